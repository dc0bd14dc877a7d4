/*
 * Checks the dialogs the main activity opens at start. These are the rating reminder by run
 * number, the free edition's upgrade offer without internet, HTML in dialog messages and the PRO
 * edition's licence failure. startRun sets the run number before each start by resetting the
 * instance counter and storing the count of earlier runs.
 */
package com.prisatix.android;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.vending.licensing.f;
import com.android.vending.licensing.j;
import com.prisatix.android.ebook.play.william_shakespeare.a_midsummer_nights_dream.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartUpDialogsTest extends AppTestBase {

	/** Starts the app as its run with the given number. */
	private static MainActivity startRun(int run) throws Exception {
		// knownStart resets the counter once per test, so each further start in the same test
		// needs it again.
		setStatic(AbstractBasicActivity.class, "instanceCounter", -1);
		// Storing run - 1 earlier runs makes this start run number run; for example, startRun(50)
		// stores 49.
		SavedPreferences.setIntPreference("NumberOfProgramRuns", run - 1);
		return start(MainActivity.class);
	}

	@Test
	public void ratingReminderAtRunFiftyAndEveryTenthAfter() throws Exception {
		final String question = "Thank you for using this app!";
		// Run 49 shows no reminder and run 50 does.
		startRun(49);
		assertFalse(dialogTexts().contains(question));
		startRun(50);
		assertTrue(dialogTexts().contains(question));
		clickInDialog("Maybe later");
		assertFalse(dialogTexts().contains(question));
		assertFalse(SavedPreferences.getBooleanPreference("HasAppAlreadyBeenRated"));
		// After "Maybe later", run 55 is off the tenth-run rhythm and shows nothing.
		startRun(55);
		assertFalse(dialogTexts().contains(question));
		final MainActivity sixtieth = startRun(60);
		clickInDialog("Yes, I rate it now");
		// Rating now opens the store page of this package and sets the rated flag.
		assertEquals("market://details?id=" + sixtieth.getPackageName(), viewed(sixtieth));
		assertTrue(SavedPreferences.getBooleanPreference("HasAppAlreadyBeenRated"));
		// The rated flag keeps run 70 quiet, and clearing it brings the reminder back at run 80.
		startRun(70);
		assertFalse(dialogTexts().contains(question));
		SavedPreferences.setBooleanPreference("HasAppAlreadyBeenRated", false);
		startRun(80);
		clickInDialog("No, I have already rated it");
		assertTrue(SavedPreferences.getBooleanPreference("HasAppAlreadyBeenRated"));
	}

	@Test
	public void freeEditionWithoutInternetOffersTheUpgradeEveryFifthRun() throws Exception {
		// A null active network makes the app see no connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Run 4 shows no internet notice, while run 5 does.
		startRun(4);
		assertFalse(dialogTexts().contains("No Internet Access"));
		startRun(5);
		assertTrue(dialogTexts().contains("No Internet Access"));
		clickInDialog("OK");
		assertFalse(dialogTexts().contains("No Internet Access"));
		final MainActivity tenth = startRun(10);
		clickInDialog("Upgrade");
		// The upgrade opens the store page of this package plus the ".pro" suffix set in
		// knownStart.
		assertEquals("market://details?id=" + tenth.getPackageName() + ".pro", viewed(tenth));
	}

	@Test
	public void dialogMessageIsShownAsHtml() {
		final MainActivity main = start(MainActivity.class);
		new MessageButtonsDialog(main, "Puck", "<b>Lord</b>, what fools\n\nthese mortals be!", new Button(main)).show();
		// The bold tags are rendered rather than shown, so the visible text lacks them but keeps
		// the blank line.
		assertTrue(dialogTexts().contains("Lord, what fools\n\nthese mortals be!"));
	}

	@Test
	public void proEditionIsNotLicensed() {
		// getAppType reports PRO when the package name ends with the suffix, so this makes the app
		// under test count as the PRO edition.
		AppInfo.setProPackageSuffix("_dream");
		final MainActivity pro = start(MainActivity.class);
		assertTrue(dialogTexts().containsAll(List.of("App not licensed!", "Buy this app", "Install FREE edition",
				"Exit")));
		final j cache = new j(pro.getSharedPreferences("LicensePreferencesCache", Context.MODE_PRIVATE),
				new f(new byte[20], pro.getPackageName(), null));
		assertEquals("NOT_LICENSED", cache.b("NOT_LICENSED", "none"));
		// Exit must finish the activity.
		clickInDialog("Exit");
		assertTrue(pro.isFinishing());
	}
}
