/*
 * Slider callback that copies the green slider's value, truncated to int, into the picker, then
 * lets updateFromSliders recompute the color, preview and brightness.
 */
package com.prisatix.android;

import android.view.View;

final class GreenSliderListener implements ViewClickListener {
   private ColorPickerDialog owner = null;

   GreenSliderListener(final ColorPickerDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View widget) {
      this.owner.green = (int)owner.greenSlider.getValue();
      this.owner.updateFromSliders();
   }
}
