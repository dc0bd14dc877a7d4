/*
 * Drives the settings screen through its interface under Robolectric. The flow opens it from the
 * main activity's menu, picks colors, moves sliders and toggles full-screen mode, then either
 * stores or cancels. It checks the saved preferences and the main screen afterwards. Two more
 * tests call the color picker's brightness clamping and the value slider's rounding directly.
 */
package com.prisatix.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prisatix.android.ebook.play.william_shakespeare.a_midsummer_nights_dream.MainActivity;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTestBase {

	/** Touches the slider at the given fraction of its width. */
	private static void slide(ValueSlider slider, float fraction) {
		final long now = SystemClock.uptimeMillis();
		// Fraction 0 touches at x 10 and fraction 1 at width minus 10, keeping the touch 10 pixels
		// inside each end. The y position is fixed at 5.
		slider.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10 + fraction * (slider.getWidth() - 20), 5, 0));
		idle();
	}

	/**
	 * Returns the current color of the first visible text view whose text matches exactly, and
	 * fails with that text when none does.
	 */
	private static int textColor(Activity activity, String text) {
		for (TextView view : views(activity.getWindow().getDecorView(), TextView.class)) {
			if (view.getText().toString().equals(text)) {
				return view.getCurrentTextColor();
			}
		}
		throw new AssertionError(text);
	}

	@Test
	public void settingsChangeTheScreensWhenStored() {
		final MainActivity main = start(MainActivity.class);
		openMenu(main);
		clickInDialog("Settings");
		final Activity settings = startNext(main);
		assertEquals(SettingsActivity.class, settings.getClass());
		assertTrue(screen(settings).containsAll(List.of("Text Size Factor: 1.250", "Text Padding: 0")));

		click(settings, "Text Color");
		// shownDialogs lists the most recently shown dialog first, so this is the color picker
		// just opened.
		final List<ValueSlider> picker = views(shownDialogs().get(0).getWindow().getDecorView(), ValueSlider.class);
		assertEquals(4, picker.size());
		// Starting from white, moving the first slider to its low end leaves red 0 with green and
		// blue at 255, which is cyan.
		slide(picker.get(0), 0);
		assertTrue(dialogTexts().containsAll(List.of("Red: 0", "Green: 255", "Blue: 255")));
		// Cancel must leave the screen's text color white.
		clickInDialog("Cancel");
		assertEquals(Color.WHITE, textColor(settings, "Settings"));
		click(settings, "Text Color");
		slide(picker.get(0), 0);
		clickInDialog("OK");
		assertEquals(Color.CYAN, textColor(settings, "Settings"));
		click(settings, "Background Color");
		clickInDialog("OK");

		final List<ValueSlider> sliders = views(settings.getWindow().getDecorView(), ValueSlider.class);
		// Both sliders at their high end give the largest values: factor 2.000 and padding 20.
		slide(sliders.get(0), 1);
		slide(sliders.get(1), 1);
		assertTrue(screen(settings).containsAll(List.of("Text Size Factor: 2.000", "Text Padding: 20")));
		click(settings, "Full-Screen Mode");
		assertTrue(views(settings.getWindow().getDecorView(), CheckBox.class).get(0).isChecked());
		// OK both finishes the screen and stores every changed value, which the next asserts read
		// back.
		click(settings, "OK");
		assertTrue(settings.isFinishing());
		assertEquals(Color.CYAN, SavedPreferences.getIntPreference("TextColor", 0));
		assertEquals(2.0F, SavedPreferences.getFloatPreference("TextSizeFactor"), 0.001F);
		assertEquals(20, SavedPreferences.getIntPreference("TextPadding", 0));
		assertTrue(AbstractBasicActivity.isFullscreenMode());
		// Resuming the main activity makes it show the stored cyan text color.
		resume(main);
		assertEquals(Color.CYAN, textColor(main, "A Midsummer Night's Dream"));

		final Activity again = start(SettingsActivity.class);
		// Reset changes only what the screen shows, so Cancel keeps the stored cyan.
		click(again, "Reset All Settings");
		assertEquals(Color.WHITE, textColor(again, "Settings"));
		assertTrue(screen(again).contains("Text Size Factor: 1.250"));
		click(again, "Cancel");
		assertEquals(Color.CYAN, SavedPreferences.getIntPreference("TextColor", 0));
		// With full-screen mode on, Reset unchecks the box and OK stores the mode as off.
		AbstractBasicActivity.setFullscreenMode(true);
		final Activity reset = start(SettingsActivity.class);
		click(reset, "Reset All Settings");
		assertFalse(views(reset.getWindow().getDecorView(), CheckBox.class).get(0).isChecked());
		click(reset, "OK");
		assertFalse(AbstractBasicActivity.isFullscreenMode());
	}

	@Test
	public void colourPickerShiftsBrightnessWithinTheRange() {
		final int[] chosen = { 0 };
		// The one-element array lets the lambda keep the value that the dialog reports.
		final ColorPickerDialog dialog = new ColorPickerDialog(start(SettingsActivity.class), "Colour",
				0, index -> chosen[0] = index);
		// The expected numbers add the missing 30 as 10 per channel with red stopping at 255. That
		// gives 255+110+15 = 380, which also becomes the brightness.
		dialog.setColor(Color.rgb(250, 100, 5));
		dialog.brightness = 385;
		dialog.clampSliders();
		assertEquals(Color.rgb(255, 110, 15), dialog.color);
		assertEquals(380, dialog.brightness);
		// Asking for 0 ends at a color whose channels sum to 128, and the brightness is set to
		// that sum.
		dialog.brightness = 0;
		dialog.clampSliders();
		assertEquals(Color.rgb(128, 0, 0), dialog.color);
		assertEquals(128, dialog.brightness);
		clickInDialog("OK");
		assertEquals(Color.rgb(128, 0, 0), chosen[0]);
	}

	@Test
	public void valueSliderRoundsToItsStepWithinItsRange() {
		final ValueSlider slider = new ValueSlider(start(SettingsActivity.class));
		// The test expects 1.2344 rounded to 1.234 at the 0.001 step. It also expects 5 to be
		// clamped to 2.0 at the top progress and -1 to 0.5 at progress 0.
		slider.setRange(1.2344F, 2.0F, 0.5F, 0.001F);
		assertEquals(1.234F, slider.getValue(), 0.00001F);
		slider.setValue(5.0F);
		assertEquals(2.0F, slider.getValue(), 0.0F);
		assertEquals(slider.getMax(), slider.getProgress());
		slider.setValue(-1.0F);
		assertEquals(0.5F, slider.getValue(), 0.0F);
		assertEquals(0, slider.getProgress());
	}
}
