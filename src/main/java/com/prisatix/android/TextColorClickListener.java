package com.prisatix.android;

import android.view.View;

/**
 * Asks the settings screen to update the text colour on each click.
 */
final class TextColorClickListener implements View.OnClickListener {
   private SettingsScreen owner = null;

   TextColorClickListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View button) {
      this.owner.updateTextColor();
   }
}
