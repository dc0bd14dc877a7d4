/*
 * Slider callback that truncates the padding slider's value to an int and passes it to its
 * SettingsScreen owner's onTextPaddingChanged.
 */
package com.prisatix.android;

import android.view.View;

final class PaddingSliderListener implements ViewClickListener {
   private SettingsScreen owner = null;

   PaddingSliderListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View widget) {
      this.owner.onTextPaddingChanged((int)this.owner.paddingSlider.getValue());
   }
}
