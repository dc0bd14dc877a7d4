package com.prisatix.android;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
   private SettingsScreen owner = null;

   ApplyClickListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View button) {
      this.owner.resetSettings();
   }
}
