package com.prisatix.android;

final class SecondaryIntListener implements IndexListener {
   private SettingsScreen owner = null;

   SecondaryIntListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onIndexSelected(final int index) {
      this.owner.onTextColorChanged(index);
   }
}
