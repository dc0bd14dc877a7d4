/*
 * Launches the main activity once in Robolectric with native graphics and prints the visible texts
 * of its window and of each dialog still showing. It also draws the window into a PNG file. It
 * uses no shared test base and asserts nothing, so it only reports what the start produces.
 */
package com.prisatix.android;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisatix.android.ebook.play.william_shakespeare.a_midsummer_nights_dream.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: launches the e-book MainActivity, prints the texts on the screen and in the dialogs that opened,
 * and saves a picture of the window as target/start.png. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Background tasks run on the calling thread, so their work is done before the looper is
		// idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling delivers the results posted during start and shows any dialogs queued by it.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen:");
		print(activity.getWindow().getDecorView());
		// The list can also hold dialogs already closed, so only those still showing are printed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("Dialog:");
				print(dialog.getWindow().getDecorView());
			}
		}
		final View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height would make
		// createBitmap throw.
		final Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The target folder must already exist, or opening the stream fails; the try block closes
		// the file.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE
				&& ((TextView) view).getText().length() > 0) {
			// Line breaks are printed as " / " so that each text stays on one output line.
			System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " / "));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
