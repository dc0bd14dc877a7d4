/*
 * Checks the table-of-contents screens. It covers the book's item list and cover picture, the
 * one-time full-screen question with both answers, a folder's own list, the ad banner in the free
 * edition and its absence in the pro one, German texts on a German device, and the missing-data
 * report for an unknown folder. The full-screen flag and the pro suffix are set directly between
 * starts to pick which case is shown.
 */
package com.prisatix.android.browser;

import android.app.Activity;
import android.widget.ImageView;

import com.prisatix.android.AbstractBasicActivity;
import com.prisatix.android.AppInfo;
import com.prisatix.android.AppTestBase;
import com.prisatix.android.SavedPreferences;
import com.prisatix.android.ebook.play.william_shakespeare.a_midsummer_nights_dream.MainActivity;

import java.util.Arrays;

import adnetwork.AdBanner;
import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TableOfContentsTest extends AppTestBase {

	@Test
	public void startShowsTheBookAndAsksForFullScreenOnce() {
		// Clearing the flag makes this start ask the full-screen question.
		SavedPreferences.setBooleanPreference("HasFullscreenModeDialogBeenShown", false);
		final MainActivity activity = start(MainActivity.class);
		assertEquals(Arrays.asList("A Midsummer Night's Dream", "Cover Page", "Characters", "Introduction",
				"› Act I", "› Act II"), screen(activity));
		assertNotNull(views(activity.getWindow().getDecorView(), ImageView.class).get(0).getDrawable());
		clickInDialog("Yes");
		assertTrue(AbstractBasicActivity.isFullscreenMode());

		final Activity browserStart = start(com.prisatix.android.browser.MainActivity.class);
		// The browser package's own start screen shows the same list as the book's main screen.
		// The question has already been answered, so it is not asked again.
		assertEquals(screen(activity), screen(browserStart));
		assertFalse(dialogTexts().contains("Full-Screen Mode"));
		clickInDialog("Close");
		// The flag is cleared again, so the next start asks once more and the No answer can be
		// checked.
		SavedPreferences.setBooleanPreference("HasFullscreenModeDialogBeenShown", false);
		start(MainActivity.class);
		clickInDialog("No");
		assertFalse(AbstractBasicActivity.isFullscreenMode());
	}

	@Test
	public void folderOpensItsOwnTableOfContents() {
		final MainActivity main = start(MainActivity.class);
		click(main, "› Act I");
		final Activity act = startNext(main);
		assertEquals(TableOfContentsActivity.class, act.getClass());
		// A folder's title line puts the book title and the folder name on two lines.
		assertEquals(Arrays.asList("A Midsummer Night's Dream\nAct I", "Scene 1", "Scene 2"), screen(act));
	}

	@Test
	public void freeEditionShowsTheBannerAndProEditionNone() {
		final MainActivity free = start(MainActivity.class);
		assertEquals(1, views(free.getWindow().getDecorView(), AdBanner.class).size());
		assertTrue(dialogTexts().contains("Ad (YOUR_PUBLISHER_ID)"));
		clickInDialog("Close");

		// With the suffix set to _dream, this start counts as the pro edition and shows neither
		// the banner nor the ad dialog.
		AppInfo.setProPackageSuffix("_dream");
		final MainActivity pro = start(MainActivity.class);
		assertEquals(0, views(pro.getWindow().getDecorView(), AdBanner.class).size());
		assertFalse(dialogTexts().contains("Ad (YOUR_PUBLISHER_ID)"));
	}

	@Test
	@Config(qualifiers = "de")
	public void germanDeviceReadsGerman() {
		final MainActivity main = start(MainActivity.class);
		assertTrue(screen(main).contains("Startseite"));
		openMenu(main);
		assertTrue(dialogTexts().containsAll(Arrays.asList("Hilfe", "Einstellungen", "Alle Apps")));
		clickInDialog("Hilfe");
		final Activity help = startNext(main);
		assertTrue(screen(help).containsAll(Arrays.asList("Hilfe", "Sprachausgabe", "Zurück")));
		click(main, "Characters");
		final Activity page = startNext(main);
		assertTrue(screen(page).get(0).startsWith("Die Personen"));
	}

	@Test
	public void missingDataIsReported() {
		// An unknown folder makes both the table of contents and the browser report MISSING DATA.
		start(TableOfContentsActivity.class, "Subdirectory", "missing");
		assertTrue(dialogTexts().contains("MISSING DATA"));
		clickInDialog("OK");
		start(BrowserActivity.class, "Subdirectory", "missing");
		assertTrue(dialogTexts().contains("MISSING DATA"));
	}
}
