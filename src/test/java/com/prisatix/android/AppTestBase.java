package com.prisatix.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the tests: a known start of the app's static state, starting activities as the app starts them,
 * and reading and clicking what is on the screen and in dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	/**
	 * Holds the controllers of the activities the tests start, keyed by activity, so resume can
	 * drive their lifecycle. Entries stay for the life of the class.
	 */
	private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

	@Before
	public void knownStart() throws Exception {
		// Background loads run at once; their results arrive when the main looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The next activity is the first of a program run, and no licence cache of an earlier run is held.
		setStatic(AbstractBasicActivity.class, "instanceCounter", -1);
		setStatic(AbstractBasicActivity.class, "licenseCache", null);
		AppInfo.initialize(RuntimeEnvironment.getApplication());
		// Every test starts with the same PRO package suffix.
		AppInfo.setProPackageSuffix(".pro");
		AppInitializer.initialize();
		VoiceOutput.enabled = true;
		// Stored as already shown, so every test starts past that first-run step.
		SavedPreferences.setBooleanPreference("HasFullscreenModeDialogBeenShown", true);
	}

	/**
	 * Sets a static field by reflection, private fields included. A boxed value such as an Integer
	 * is unboxed for a primitive field.
	 */
	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		final Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	protected static <T extends Activity> T start(Class<T> type, String... extras) {
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		// Extras come as key and value pairs, and a trailing key without a value is ignored: ("a",
		// "1", "b") puts only a=1.
		for (int i = 0; i + 1 < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		// setup() takes the activity through creation to resumed and visible, as a normal launch
		// does.
		final ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.put(controller.get(), controller);
		// Idling delivers posted work and background results before the test reads the screen.
		idle();
		return controller.get();
	}

	/** Pauses and resumes an activity that a test started, as when it comes back to the front. */
	protected static void resume(Activity activity) {
		controllers.get(activity).pause().resume();
		idle();
	}

	/** Starts the activity that the given one started last, with its intent. */
	protected static Activity startNext(Activity from) {
		// Takes the intent off the shadow's queue, so a second call returns the one started before
		// it, or null.
		final Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		final ActivityController<? extends Activity> controller =
				Robolectric.buildActivity(activityClass(intent), intent).setup();
		controllers.put(controller.get(), controller);
		idle();
		return controller.get();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// The class comes from the intent's component name. A class that cannot be found fails
			// the test.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts of the visible text views and buttons below the view. */
	protected static List<String> texts(View view) {
		final List<String> result = new ArrayList<>();
		collect(view, result, null);
		return result;
	}

	/**
	 * Walks the visible views depth first, skipping hidden or gone subtrees entirely. With wanted
	 * set, it returns the first TextView, buttons included, whose text equals it. Otherwise it
	 * collects the non-empty texts and returns null.
	 */
	private static View collect(View view, List<String> texts, String wanted) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView) {
			final String text = ((TextView) view).getText().toString();
			if (wanted != null && text.equals(wanted)) {
				return view;
			}
			if (texts != null && text.length() > 0) {
				texts.add(text);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final View found = collect(((ViewGroup) view).getChildAt(i), texts, wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The visible views of the type below the view. */
	protected static <T extends View> List<T> views(View view, Class<T> type) {
		final List<T> result = new ArrayList<>();
		if (view.getVisibility() == View.VISIBLE) {
			// The root itself is included when it matches the type.
			if (type.isInstance(view)) {
				result.add(type.cast(view));
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					result.addAll(views(((ViewGroup) view).getChildAt(i), type));
				}
			}
		}
		return result;
	}

	protected static List<String> screen(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** Clicks the visible view with exactly this text below the root view. */
	protected static void click(View root, String text) {
		final View view = collect(root, null, text);
		assertNotNull("no view reads '" + text + "' in " + texts(root), view);
		view.performClick();
		idle();
	}

	protected static void click(Activity activity, String text) {
		click(activity.getWindow().getDecorView(), text);
	}

	/** The dialogs that show, the one shown last first. */
	protected static List<Dialog> shownDialogs() {
		final List<Dialog> result = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				// Inserting at the front reverses the shown order, so the dialog shown last comes
				// first. Dismissed dialogs are dropped.
				result.add(0, dialog);
			}
		}
		return result;
	}

	protected static List<String> dialogTexts() {
		final List<String> result = new ArrayList<>();
		for (Dialog dialog : shownDialogs()) {
			result.addAll(texts(dialog.getWindow().getDecorView()));
		}
		return result;
	}

	/** Clicks the view with exactly this text in the dialog shown last that has one. */
	protected static void clickInDialog(String text) {
		// The dialog shown last is searched first, so a stacked dialog wins over one below it that
		// has the same text.
		for (Dialog dialog : shownDialogs()) {
			if (collect(dialog.getWindow().getDecorView(), null, text) != null) {
				click(dialog.getWindow().getDecorView(), text);
				return;
			}
		}
		throw new AssertionError("no dialog shows '" + text + "' in " + dialogTexts());
	}

	/** Opens the options menu as the menu key does. */
	protected static void openMenu(Activity activity) {
		// Only the prepare step runs, with an empty menu; the tests then look for the menu among
		// the shown dialogs.
		activity.onPrepareOptionsMenu(new RoboMenu(activity));
		idle();
	}

	/** The data of the view intent that the activity started last. */
	protected static String viewed(Activity activity) {
		// Takes the intent off the queue, like startNext, so it can be read only once.
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return intent.getDataString();
	}
}
