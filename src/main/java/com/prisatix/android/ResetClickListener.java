/*
 * Click handler that calls resetSettings on its SettingsScreen owner; the screen decides what a
 * reset does.
 */
package com.prisatix.android;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
   private SettingsScreen owner = null;

   ResetClickListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View button) {
      this.owner.resetSettings();
   }
}
