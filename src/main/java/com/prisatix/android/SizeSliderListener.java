/*
 * Slider callback that passes the size slider's value, without truncation, to its SettingsScreen
 * owner's onTextSizeChanged.
 */
package com.prisatix.android;

import android.view.View;

final class SizeSliderListener implements ViewClickListener {
   private SettingsScreen owner = null;

   SizeSliderListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View widget) {
      this.owner.onTextSizeChanged(this.owner.sizeSlider.getValue());
   }
}
