/*
 * Slider callback that copies the blue slider's value, truncated to int, into the picker, then
 * lets updateFromSliders recompute the color, preview and brightness.
 */
package com.prisatix.android;

import android.view.View;

final class BlueSliderListener implements ViewClickListener {
   private ColorPickerDialog owner = null;

   BlueSliderListener(final ColorPickerDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View widget) {
      this.owner.blue = (int)owner.blueSlider.getValue();
      this.owner.updateFromSliders();
   }
}
