package com.prisatix.android;

/**
 * Passes a colour chosen in the picker on to the settings screen as the text colour.
 */
final class TextColorListener implements ColorListener {
   private SettingsScreen owner = null;

   TextColorListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onColorSelected(final int color) {
      this.owner.onTextColorChanged(color);
   }
}
