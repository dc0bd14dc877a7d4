package com.prisatix.android;

final class BackgroundColorListener implements IndexListener {
   private SettingsScreen owner = null;

   BackgroundColorListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onIndexSelected(final int index) {
      this.owner.setBackgroundColor(index);
   }
}
