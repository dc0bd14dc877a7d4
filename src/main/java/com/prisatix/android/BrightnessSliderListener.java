/*
 * Slider callback that stores the brightness slider's value, truncated to int, then calls
 * clampSliders, which shifts all three channels toward it within 0..255.
 */
package com.prisatix.android;

import android.view.View;

final class BrightnessSliderListener implements ViewClickListener {
   private ColorPickerDialog owner = null;

   BrightnessSliderListener(final ColorPickerDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View widget) {
      this.owner.brightness = (int)this.owner.brightnessSlider.getValue();
      this.owner.clampSliders();
   }
}
