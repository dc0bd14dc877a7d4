/*
 * Color callback that passes the chosen color straight to its SettingsScreen owner's
 * setBackgroundColor.
 */
package com.prisatix.android;

final class BackgroundColorListener implements ColorListener {
   private SettingsScreen owner = null;

   BackgroundColorListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onColorSelected(final int color) {
      this.owner.setBackgroundColor(color);
   }
}
