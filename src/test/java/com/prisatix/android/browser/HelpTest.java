/*
 * Checks that Help opens from a browser page and from the main screen. The help screen lists five
 * topic buttons between its two title lines and Back, and each button opens a text screen headed
 * by its own label. The help screen's menu also leads to settings.
 */
package com.prisatix.android.browser;

import android.app.Activity;

import com.prisatix.android.AppTestBase;
import com.prisatix.android.BackButtonTextActivity;
import com.prisatix.android.SettingsActivity;
import com.prisatix.android.ebook.play.william_shakespeare.a_midsummer_nights_dream.MainActivity;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HelpTest extends AppTestBase {

	@Test
	public void helpOpensItsFiveTexts() {
		final Activity page = start(BrowserActivity.class);
		openMenu(page);
		clickInDialog("Help");
		assertEquals(HelpActivity.class, startNext(page).getClass());
		final MainActivity main = start(MainActivity.class);
		openMenu(main);
		clickInDialog("Help");
		final Activity help = startNext(main);
		final List<String> buttons = List.of("Navigation", "Voice output", "About this software",
				"About the contents", "License agreement");
		assertEquals(List.of("Help", "Help and infos on this software and the contents.", "Navigation",
				"Voice output", "About this software", "About the contents", "License agreement", "Back"),
				screen(help));
		// Each expected opening is paired by index with the button at the same position in
		// buttons.
		final List<String> starts = List.of("Hide or unhide the buttons", "Start voice output:", "Copyright ©",
				"The contents are either", "NOTIFICATION: PERMISSION");
		for (int i = 0; i < buttons.size(); i++) {
			click(help, buttons.get(i));
			final Activity text = startNext(help);
			assertEquals(BackButtonTextActivity.class, text.getClass());
			// A topic text starts with its button label, a blank line and then the topic's own
			// opening words.
			assertTrue(screen(text).get(0).startsWith(buttons.get(i) + "\n\n" + starts.get(i)));
		}
		openMenu(help);
		clickInDialog("Settings");
		assertEquals(SettingsActivity.class, startNext(help).getClass());
	}
}
