package com.prisatix.android;

import android.view.View;

final class BrightnessSliderListener implements ViewClickListener {
   private com.prisatix.android.ColorPickerDialog owner = null;

   BrightnessSliderListener(final com.prisatix.android.ColorPickerDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View widget) {
      this.owner.brightness = (int)this.owner.brightnessSlider.getValue();
      this.owner.clampSliders();
   }
}
