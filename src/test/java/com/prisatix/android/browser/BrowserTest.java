/*
 * Drives the e-book's browser pages through Robolectric. It covers opening an item from the table
 * of contents, stepping forward and back, tapping the picture near its top or bottom edge, hiding
 * the buttons, the info text, bookmarks, reading aloud, the voice-data install question, the saved
 * scroll offset, the wallpaper, outside links and the asset item list. Each test starts activities
 * through the AppTestBase helpers and checks the texts shown on screen or in dialogs. The private
 * helpers read the first shown text, find the first picture, send a tap at a given height and
 * answer the voice-data check that a page starts for result.
 */
package com.prisatix.android.browser;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisatix.android.AppTestBase;
import com.prisatix.android.BackButtonTextActivity;
import com.prisatix.android.SavedPreferences;
import com.prisatix.android.ScrollTextView;
import com.prisatix.android.ShadowWallpaperBitmap;
import com.prisatix.android.ebook.play.william_shakespeare.a_midsummer_nights_dream.MainActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowserTest extends AppTestBase {

	private static String shownText(Activity page) {
		// The first entry of screen(page) is taken as the page's main text, and the tests compare
		// only its start.
		return screen(page).get(0);
	}

	private static ImageView picture(Activity page) {
		return views(page.getWindow().getDecorView(), ImageView.class).get(0);
	}

	private static void tap(ImageView picture, float y) {
		final long now = SystemClock.uptimeMillis();
		// The ACTION_DOWN at x 10 and the given y is sent before the click, so the click that
		// follows carries a height. Here y 1 lands near the top edge and height minus 1 lands near
		// the bottom. idle() then lets the resulting page change finish before anything is
		// asserted.
		picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
		picture.performClick();
		idle();
	}

	@Test
	public void pageBrowserShowsItemsAndNavigates() {
		final MainActivity main = start(MainActivity.class);
		click(main, "Characters");
		final Activity page = startNext(main);
		assertEquals(BrowserActivity.class, page.getClass());
		assertTrue(shownText(page).startsWith("The Characters\n\nTheseus"));
		click(page, ">>");
		assertTrue(shownText(page).startsWith("About this edition"));
		click(page, ">>");
		assertNotNull(picture(page).getDrawable());
		// While a picture is shown, the screen holds only the four navigation buttons and no text.
		assertEquals(Arrays.asList("<<", "|<", "?", ">>"), screen(page));
		click(page, "<<");
		assertTrue(shownText(page).startsWith("About this edition"));
		click(page, "|<");
		// After |< a picture is shown again. A tap near its top leads to The Characters, and
		// further down a tap near its bottom leads to About this edition.
		tap(picture(page), 1);
		assertTrue(shownText(page).startsWith("The Characters"));
		click(page, "|<");
		tap(picture(page), picture(page).getHeight() - 1);
		assertTrue(shownText(page).startsWith("About this edition"));
		click(page, "|<");
		// The first long press hides all buttons and leaves the screen list empty. The second long
		// press brings the same four buttons back.
		picture(page).performLongClick();
		assertEquals(Arrays.asList(), screen(page));
		picture(page).performLongClick();
		assertEquals(Arrays.asList("<<", "|<", "?", ">>"), screen(page));
	}

	@Test
	public void infoShowsTheItemsInfoTextAndBackCloses() {
		// ItemIndex 1 is the Characters item, the same one opened by name in the test above, so
		// its info text is about the play's people.
		final Activity page = start(BrowserActivity.class, "ItemIndex", "1");
		click(page, "?");
		final Activity info = startNext(page);
		assertEquals(BackButtonTextActivity.class, info.getClass());
		assertEquals(Arrays.asList("Info\n\nThe people of the play: the court of Athens, the lovers, the fairies "
				+ "and the craftsmen.", "Back"), screen(info));
		click(info, "Back");
		// Back only finishes the info screen, which returns the user to the page.
		assertTrue(info.isFinishing());
	}

	@Test
	public void bookmarkIsSetAndOpenedFromBothMenus() {
		final Activity page = start(BrowserActivity.class, "ItemIndex", "2");
		openMenu(page);
		// No bookmark has been set yet, so the menu leaves out Go to Bookmark.
		assertFalse(dialogTexts().contains("Go to Bookmark"));
		clickInDialog("Set Bookmark");
		assertTrue(SavedPreferences.getBooleanPreference("HasBookmark"));
		// A page in the 04_Act_I folder is opened and its Settings entry is chosen in between. The
		// checks below still reach the introduction, so neither step moves the bookmark.
		final Activity scene = start(BrowserActivity.class, "Subdirectory", "04_Act_I");
		openMenu(scene);
		clickInDialog("Settings");

		final Activity cover = start(BrowserActivity.class);
		openMenu(cover);
		clickInDialog("Go to Bookmark");
		// The bookmark set on ItemIndex 2 reopens the introduction, from a page with no extras and
		// again from the main screen.
		assertTrue(shownText(startNext(cover)).startsWith("About this edition"));
		final MainActivity main = start(MainActivity.class);
		openMenu(main);
		clickInDialog("Go to Bookmark");
		assertTrue(shownText(startNext(main)).startsWith("About this edition"));
	}

	/**
	 * This completes the two answers a page waits for before it can speak. The last created
	 * engine's init callback receives SUCCESS, and the voice-data check the page started for
	 * result receives the given code. It must run after start(), because it takes the last engine
	 * instance and the next started-for-result intent.
	 */
	private static ShadowTextToSpeech checkVoiceData(Activity activity, int result) {
		final ShadowTextToSpeech speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
		speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, result, null);
		idle();
		return speech;
	}

	private static String spoken(ShadowTextToSpeech speech) throws InterruptedException {
		// Polls up to 100 times at 20 ms each, about 2 seconds, for spoken text to appear. It
		// returns null if nothing was spoken in that time.
		for (int i = 0; i < 100 && speech.getLastSpokenText() == null; i++) {
			Thread.sleep(20);
		}
		return speech.getLastSpokenText();
	}

	@Test
	public void readingAloudSpeaksTheShownText() throws Exception {
		ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
		ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
		final Activity page = start(BrowserActivity.class, "ItemIndex", "1");
		final ShadowTextToSpeech pageSpeech = checkVoiceData(page, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		openMenu(page);
		clickInDialog("Start Reading Aloud");
		// The shown text "The Characters\n\nTheseus" is spoken as "The Characters. Theseus", so
		// the heading's blank line becomes a full stop and a space.
		assertTrue(spoken(pageSpeech).startsWith("The Characters. Theseus, Duke of Athens"));
		openMenu(page);
		clickInDialog("Stop Reading Aloud");
		assertTrue(pageSpeech.isStopped());

		// A plain text screen given TextContent speaks that text unchanged.
		final Activity text = start(BackButtonTextActivity.class, "TextContent", "Puck speaks.");
		final ShadowTextToSpeech textSpeech = checkVoiceData(text, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		openMenu(text);
		clickInDialog("Start Reading Aloud");
		assertEquals("Puck speaks.", spoken(textSpeech));
		openMenu(text);
		clickInDialog("Stop Reading Aloud");
		assertTrue(textSpeech.isStopped());
	}

	@Test
	public void missingVoiceDataAsksToInstallUntilToldNotTo() {
		final Activity page = start(BrowserActivity.class, "ItemIndex", "1");
		checkVoiceData(page, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
		final View yes = views(shownDialogs().get(0).getWindow().getDecorView(), Button.class).get(0);
		// The dialog's first button sits in a horizontal LinearLayout, so its buttons are laid out
		// side by side.
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) yes.getParent()).getOrientation());
		// This answer leaves the preference false, so a fresh page with failing voice data asks
		// again.
		clickInDialog("No, not this time");
		assertFalse(SavedPreferences.getBooleanPreference("NeverTryToInstallTextToSpeech"));
		final Activity again = start(BrowserActivity.class, "ItemIndex", "1");
		checkVoiceData(again, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
		assertTrue(dialogTexts().contains("TextToSpeech Installation"));
		clickInDialog("No, don't ask again");
		// This answer stores true, and the install dialog is no longer shown.
		assertTrue(SavedPreferences.getBooleanPreference("NeverTryToInstallTextToSpeech"));
		assertFalse(dialogTexts().contains("TextToSpeech Installation"));
	}

	@Test
	public void savedScrollOffsetIsKept() {
		final Bundle state = new Bundle();
		state.putInt("scrollTextOffset", 120);
		// A Bundle saved with offset 120 still holds 120 after a ScrollTextView is built from it.
		new ScrollTextView(start(BackButtonTextActivity.class), state);
		assertEquals(120, state.getInt("scrollTextOffset"));
	}

	@Test
	public void wallpaperIsSetFromThePicture() {
		// With no extras the page shows a picture, which becomes the wallpaper.
		final Activity page = start(BrowserActivity.class);
		openMenu(page);
		clickInDialog("Set Wallpaper");
		assertNotNull(ShadowWallpaperBitmap.wallpaper);
	}

	@Test
	public void linksOpenTheWebAndTheMarket() {
		final MainActivity main = start(MainActivity.class);
		openMenu(main);
		clickInDialog("Remove Ads • Upgrade to PRO");
		// The upgrade link is the market details page for the package name with ".pro" appended.
		assertEquals("market://details?id=" + main.getPackageName() + ".pro", viewed(main));
		final Activity page = start(BrowserActivity.class, "ItemIndex", "2");
		openMenu(page);
		clickInDialog("Web Link");
		assertEquals("https://en.wikipedia.org/wiki/A_Midsummer_Night%27s_Dream", viewed(page));
		openMenu(page);
		clickInDialog("All Apps");
		assertEquals("market://search?q=pub:SamplePublisher", viewed(page));
	}

	@Test
	public void itemListLeavesOutInfoTextsAndWebLinks() {
		final android.content.res.AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		// With false only the three files are listed. With true the two folders follow in the same
		// numbered order.
		assertEquals(Arrays.asList("01_Cover_Page.png", "02_Characters.txt", "03_Introduction.htm"),
				Arrays.asList(ItemPageView.listItemNames(null, assets, "", false)));
		assertEquals(Arrays.asList("01_Cover_Page.png", "02_Characters.txt", "03_Introduction.htm", "04_Act_I",
				"05_Act_II"), Arrays.asList(ItemPageView.listItemNames(null, assets, "", true)));
	}
}
