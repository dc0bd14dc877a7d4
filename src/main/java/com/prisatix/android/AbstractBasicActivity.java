/*
 * Base for the app's activities. In onCreate it sets the window's title and screen mode from a
 * saved preference, can create voice output, and runs a license check when AppInfo reports a PRO
 * build. On the first instance it also counts program runs, which drive a rating reminder and, for
 * other builds, a periodic no-Internet upgrade prompt. The license checker gets this activity as
 * its q callback, and a, e and f show dialogs or write the outcome into licenseCache under
 * licensePrefKey. Subclasses supply refreshLayout and refreshState, which onResume and
 * configuration changes call.
 */
package com.prisatix.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import com.android.vending.licensing.f;
import com.android.vending.licensing.j;
import com.android.vending.licensing.o;
import com.android.vending.licensing.q;
import com.android.vending.licensing.t;
import com.android.vending.licensing.u;
import com.android.vending.licensing.v;

/**
 * Base activity that handles the screen mode, the orientation sensor, the
 * license check and the user rating reminder.
 */
public abstract class AbstractBasicActivity extends Activity implements
		SensorEventListener, q {
	/**
	 * Both this and licensePrefKey come from u.NOT_LICENSED, so the cache key and the default
	 * value looked up under it are the same text.
	 */
	private static final String notLicensedString = u.NOT_LICENSED
			.toString();
	private static final String licensePrefKey = notLicensedString;
	// Salt for the license cache obfuscator (replace with random values)
	private static final byte[] licenseSalt = { 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private static Object sensorLock = new Object();
	private static boolean fullscreenDialogShown = SavedPreferences
			.getBooleanPreference("HasFullscreenModeDialogBeenShown");
	/**
	 * Static and starting at -1, so the first instance created in the process gets instanceId 0;
	 * later instances get 1, 2 and so on until the process is killed in onDestroy.
	 */
	private static int instanceCounter = -1;
	private static int programRuns = SavedPreferences.getIntPreference(
			"NumberOfProgramRuns", 1);
	/**
	 * Both reminder settings are read once when the class loads, so a change in RemoteConfig takes
	 * effect only in a new process.
	 */
	private static int ratingReminderInterval = RemoteConfig.getInt(
			"user_rating_reminder_interval", 10);
	private static int firstRatingReminderRun = RemoteConfig.getInt(
			"program_run_of_first_user_rating_reminder", 50);
	/**
	 * Static and created lazily in onCreate, so every activity in the process shares one codec and
	 * one cache, built with the first instance's androidId.
	 */
	private static f licenseKeyCodec = null;
	private static j licenseCache = null;
	private Object stateLock = new Object();
	private String androidId = null;
	private int instanceId = (++instanceCounter);
	protected boolean useVoiceOutput = false;
	private boolean sensorsEnabled = false;
	private int screenRotation = 0;
	private SensorManager sensorManager = null;
	private Rotation orientation = Rotation.NORMAL;
	private VoiceOutput voiceOutput = null;
	private AssetManager assetManager = null;
	private t licenseChecker = null;

	/**
	 * Does nothing unless sensors are enabled and the rotation actually changes, so screenRotation
	 * is only rewritten on a real switch; any rotation without its own case maps to 0 degrees.
	 */
	private void setOrientation(Rotation value) {
		if (sensorsEnabled && value != orientation) {
			orientation = value;
			switch (this.orientation) {
			case NORMAL:
			default:
				screenRotation = 0;
				break;
			case TO_90:
				screenRotation = 90;
				break;
			case TO_180:
				screenRotation = 180;
				break;
			case TO_270:
				screenRotation = 270;
				break;
			}
		}
	}

	public static void setFullscreenMode(boolean value) {
		SavedPreferences.setBooleanPreference("UseFullscreenMode", value);
	}

	/**
	 * Unlike the static programRuns, this reads the stored count each time, with 0 as the default.
	 */
	public static int getRunCount() {
		return SavedPreferences.getIntPreference("NumberOfProgramRuns", 0);
	}

	public static boolean isFullscreenMode() {
		return SavedPreferences.getBooleanPreference("UseFullscreenMode");
	}

	public final VoiceOutput getVoiceOutput() {
		return voiceOutput;
	}

	protected abstract void refreshLayout();

	protected abstract void refreshState();

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (voiceOutput != null) {
				voiceOutput.onActivityResult(requestCode, resultCode);
			}
		} catch (Throwable e) {
			Log.e(AbstractBasicActivity.class.getSimpleName()
					+ ".onActivityResult", e.getMessage(), e);
		}
	}

	/**
	 * Only the layout is rebuilt on a configuration change; the subclass keeps its state.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		refreshLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Set AppInfo context
			AppInfo.initialize(this);
			// Get Android device ID
			if (androidId == null) {
				// Read only once per instance; the value is passed to the license codec below.
				androidId = Secure.getString(getContentResolver(),
						Secure.ANDROID_ID);
			}
			// Show a dialog that informs the user about fullscreen mode
			fullscreenDialogShown = SavedPreferences
					.getBooleanPreference("HasFullscreenModeDialogBeenShown");
			// The flag is saved before the dialog is built, so the question appears at most once
			// even if building or showing the dialog throws.
			if (!fullscreenDialogShown) {
				SavedPreferences.setBooleanPreference(
						"HasFullscreenModeDialogBeenShown", true);
				fullscreenDialogShown = true;
				// Ask the user which screen mode to use
				try {
					final Button yes = new Button(this);
					final Button no = new Button(this);
					final MessageButtonsDialog dialog = new MessageButtonsDialog(this,
							Strings.translate("FullScreenModeDialogTitle"),
							Strings.translate("FullScreenModeDialogText"), yes, no);
					yes.setText(Strings.translate("Yes"));
					yes.setTextColor(0xff006600);
					yes.setOnClickListener(new EnableAndDismissClickListener(
							this, dialog));
					no.setText(Strings.translate("No"));
					no.setTextColor(0xff880000);
					no.setOnClickListener(new DisableAndDismissClickListener(
							this, dialog));
					dialog.show();
				} catch (Throwable e) {
					Log.e(AbstractBasicActivity.class.getSimpleName()
							+ ".showFullScreenModeDialog", e.getMessage(), e);
				}
			}
			// The voice output is created here, so subclasses must set useVoiceOutput before
			// calling super.onCreate.
			synchronized (stateLock) {
				if (useVoiceOutput) {
					voiceOutput = new VoiceOutput(this);
				}
				// Determine the preferred screen mode
				final boolean fullscreen = SavedPreferences
						.getBooleanPreference("UseFullscreenMode");
				// Set the screen mode
				try {
					// requestFeature works only before content is added, so this has to run inside
					// onCreate before a subclass calls setContentView; otherwise the exception is
					// caught and only logged here.
					final Window window = getWindow();
					if (window != null) {
						window.requestFeature(Window.FEATURE_NO_TITLE);
						if (fullscreen) {
							window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
						} else {
							window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
									WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
						}
					}
				} catch (Throwable e) {
					Log.e(AbstractBasicActivity.class.getSimpleName()
							+ ".fullscreen", e.getMessage(), e);
				}
				// Set orientation sensor
				if (sensorsEnabled) {
					try {
						sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
					} catch (Exception e) {
						Log.e(AbstractBasicActivity.class.getSimpleName()
								+ ".initializeSensors", e.getMessage(), e);
					}
				}
				// Set title
				setTitle(AppInfo.getAppLabel());
				// Set assets
				assetManager = getAssets();
			}
			// Check app license
			if (AppInfo.getAppType() == AppType.PRO
					&& AppInfo.getAppType() == AppType.PRO) {
				try {
					// The codec and cache are built once per process and reused by later
					// instances; the cache reads a private preferences file named
					// LicensePreferencesCache.
					if (licenseKeyCodec == null) {
						licenseKeyCodec = new f(licenseSalt,
								getPackageName(), androidId);
					}
					if (licenseCache == null) {
						final SharedPreferences sharedPreferences = getSharedPreferences(
								"LicensePreferencesCache", Context.MODE_PRIVATE);
						licenseCache = new j(sharedPreferences,
								licenseKeyCodec);
					}
					final String cachedLicense = licenseCache.b(licensePrefKey,
							notLicensedString);
					// An online check runs whenever a connection exists, or whenever the cached
					// status is not the LICENSED string. Only the case of no connection plus a
					// cached LICENSED skips it, so a device already marked licensed keeps working
					// offline.
					final boolean connectionAvailble = AndroidTools
							.hasInternetConnection(this);
					/*
					 * Check the license online if the app has Internet access
					 * or if the license status found in the cache is not
					 * LICENSED.
					 */
					if (connectionAvailble
							|| cachedLicense.equals(u.LICENSED
									.toString()) == false) {
						// One checker per activity instance, released again in onDestroy.
						if (licenseChecker == null) {
							final o licensePolicy = new o(
									this, licenseKeyCodec);
							licenseChecker = new t(
									this,
									licensePolicy,
									"YOUR_BASE64_ENCODED_PUBLIC_KEY");
						}
						// Check the app license
						licenseChecker.a(this);
					}
				} catch (Throwable e) {
					Log.e(AbstractBasicActivity.class.getSimpleName()
							+ ".checkLicense", e.getMessage(), e);
				}
			}
			/*
			 * Count the app runs and show a user rating reminder dialog after a
			 * certain number of app runs, unless the app has already been
			 * rated.
			 */
			if (instanceCounter == 0) {
				// A missing count defaults to -1, so the very first run stores 0; a stored 49
				// becomes 50.
				final int newProgramRuns = (instanceCounter == 0) ? 1 + SavedPreferences
						.getIntPreference("NumberOfProgramRuns", -1) : 0;
				SavedPreferences.setIntPreference("NumberOfProgramRuns",
						newProgramRuns);
				programRuns = newProgramRuns;
				// With the defaults of first run 50 and interval 10, the reminder appears on runs
				// 50, 60, 70 and so on. Run 55 gives (55 - 50) % 10 = 5, so no dialog; runs below
				// 50 never show it, and once the user reports a rating it stops.
				if (programRuns >= firstRatingReminderRun
						&& (programRuns - firstRatingReminderRun)
								% ratingReminderInterval == 0
						&& SavedPreferences.getBooleanPreference(
								"HasAppAlreadyBeenRated") == false) {
					try {
						final Button rate = new Button(this);
						final Button later = new Button(this);
						final Button already = new Button(this);
						final MessageButtonsDialog dialog = new MessageButtonsDialog(this,
								Strings.translate("Thank you for using this app")
										+ "!", Strings.translate(
										"PleaseRateThisAppText").replace(
										"PROGRAM_RUNS", "" + programRuns), rate,
								later, already);
						rate.setText(Strings.translate("Yes, I rate it now"));
						rate.setTextColor(0xff006600);
						rate.setOnClickListener(new RateAppClickListener(this, this,
								dialog));
						later.setText(Strings.translate("Maybe later"));
						later.setTextColor(0xff000088);
						later.setOnClickListener(new DismissClickListener(this,
								dialog));
						already.setText(Strings
								.translate("No, I have already rated it"));
						already.setTextColor(0xff880000);
						already.setOnClickListener(new AlreadyRatedClickListener(this,
								dialog));
						dialog.setCancelable(false);
						dialog.show();
					} catch (Throwable e) {
						Log.e(AbstractBasicActivity.class.getSimpleName()
								+ ".showUserRatingReminderDialog", e.getMessage(), e);
					}
				}
				/*
				 * For non-PRO editions with Internet and network state
				 * permissions, it is checked whether the app has Internet
				 * access. If not, this AlertDialog offers an upgrade.
				 */
				if (AppInfo.getAppType() != AppType.PRO
						&& AppInfo.hasInternetPermission()
						&& AppInfo.hasNetworkStatePermission()) {
					/*
					 * Every 5th program run, check if network access is possible.
					 */
					if (programRuns % 5 == 0) {
						// With the check every fifth run, runs 5, 10, 15 and so on test
						// connectivity, and the dialog appears only when the test fails.
						final boolean connectionAvailble = AndroidTools
								.hasInternetConnection(this);
						if (!connectionAvailble) {
							try {
								final MessageDialog messageDialog = new MessageDialog(
										this,
										Strings.translate("No Internet Access"),
										Strings.translate("NoInternetAccessText"));
								messageDialog.setButton(
										DialogInterface.BUTTON_POSITIVE,
										Strings.translate("OK"),
										new DismissDialogClickListener(this));
								messageDialog.setButton(
										DialogInterface.BUTTON_NEGATIVE,
										Strings.translate("Upgrade"),
										new UpgradeAndDismissClickListener(this,
												this));
								messageDialog.show();
							} catch (Throwable e) {
								Log.e(AbstractBasicActivity.class.getSimpleName()
										+ ".showInternetAccessAlertDialog",
										e.getMessage(), e);
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			Log.e(AbstractBasicActivity.class.getSimpleName() + ".onCreate",
					e.getMessage(), e);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Shut down the voice output
			if (voiceOutput != null) {
				voiceOutput.shutdown();
			}
			// Stop checking the app license
			if (licenseChecker != null) {
				licenseChecker.a();
			}
		} catch (Throwable e) {
			Log.e(AbstractBasicActivity.class.getSimpleName() + ".onDestroy",
					e.getMessage(), e);
		}
		super.onDestroy();
		// Only the first instance ends the process, and only when it is finishing for good rather
		// than being recreated. This also resets the static counters and the shared license
		// objects.
		if (instanceId == 0 && isFinishing()) {
			Process.killProcess(Process.myPid());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here and registering in onResume keeps sensor updates limited to while the
		// activity is in the foreground.
		if (sensorsEnabled) {
			sensorManager.unregisterListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
		}
		// Stop the voice output
		if (voiceOutput != null) {
			voiceOutput.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// State is applied before layout, so the layout sees the current preferences.
		refreshState();
		refreshLayout();
		if (sensorsEnabled) {
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (sensorsEnabled) {
			synchronized (sensorLock) {
				switch (event.sensor.getType()) {
				case Sensor.TYPE_ORIENTATION: {
					// For an orientation sensor, values[1] is the pitch and values[2] is the roll,
					// both in degrees.
					float x = event.values[1];
					float y = event.values[2];
					// A pitch beyond ±90 is folded back and negated: 150 becomes -30 and then 30,
					// and -120 becomes 60 and then -60.
					if (Math.abs(x) > 90f) {
						x = (x > 90f) ? x - 180f : (x < -90f) ? x + 180f : x;
						x *= -1;
					}
					// A rotation is chosen only when its axis passes 10 degrees and outweighs the
					// other axis. For example, x = -40 and y = 5 give NORMAL, and y = 30 and x = 5
					// give TO_90. Near-flat readings leave the orientation unchanged.
					if (orientation != Rotation.NORMAL && x < -10f
							&& x < (-1 * Math.abs(y))) {
						setOrientation(Rotation.NORMAL);
					} else if (orientation != Rotation.TO_90 && y > 10f
							&& y > Math.abs(x)) {
						setOrientation(Rotation.TO_90);
					} else if (orientation != Rotation.TO_270 && y < -10f
							&& y < (-1 * Math.abs(x))) {
						setOrientation(Rotation.TO_270);
					} else if (orientation != Rotation.TO_180 && x > 10f
							&& x > Math.abs(y)) {
						setOrientation(Rotation.TO_180);
					}
					break;
				}
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public final void a(v result) {
		// Shows no dialog for an activity already finishing; the OK button's listener is given the
		// activity.
		if (isFinishing() == false) {
			final String errorMessage = result.toString();
			try {
				final AlertDialog licenseCheckErrorDialog = new AlertDialog.Builder(this)
						.setTitle(Strings.translate("License checking error"))
						.setMessage(errorMessage)
						.setPositiveButton(Strings.translate("OK"), new FinishClickListener(this)).create();
				licenseCheckErrorDialog.show();
			} catch (Throwable e) {
				Log.e(AbstractBasicActivity.class.getSimpleName()
						+ ".showLicenseDialog", e.getMessage(), e);
			}
		}
	}

	@Override
	public final void e() {
		// Writes the LICENSED text under the shared key, so the next onCreate can skip the online
		// check when offline.
		if (licenseCache != null) {
			licenseCache.a(licensePrefKey, u.LICENSED.toString());
			licenseCache.a();
		}
	}

	@Override
	public final void f() {
		// Stores NOT_LICENSED first, so a later offline start still runs a check instead of
		// trusting an old LICENSED value.
		if (licenseCache != null) {
			licenseCache.a(licensePrefKey, u.NOT_LICENSED.toString());
			licenseCache.a();
		}
		if (isFinishing() == false) {
			/*
			 * Shows a dialog offering to buy the app, to install the free
			 * edition or to exit.
			 */
			try {
				// The dialog cannot be cancelled, so the user must choose to buy, install the free
				// edition or exit.
				final Button find = new Button(this);
				final Button yes = new Button(this);
				final Button no = new Button(this);
				final MessageButtonsDialog dialog = new MessageButtonsDialog(this,
						Strings.translate("App not licensed") + "!",
						Strings.translate("AppNotLicensedText"), find, yes, no);
				find.setText(Strings.translate("Buy this app"));
				find.setTextColor(0xff006600);
				find.setOnClickListener(new RateAndFinishClickListener(this,
						this));
				yes.setText(Strings.translate("Install FREE edition"));
				yes.setTextColor(0xff000088);
				yes.setOnClickListener(new RateWithPackageClickListener(this,
						this));
				no.setText(Strings.translate("Exit"));
				no.setTextColor(0xffaa0000);
				no.setOnClickListener(new CloseActivityClickListener(this));
				dialog.setCancelable(false);
				dialog.show();
			} catch (Throwable e) {
				Log.e(AbstractBasicActivity.class.getSimpleName()
						+ ".showLicenseDialog", e.getMessage(), e);
			}
		}
	}
}
