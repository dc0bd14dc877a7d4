/*
 * Click handler that asks its SettingsScreen owner to update the background color; it keeps no
 * state beyond that reference.
 */
package com.prisatix.android;

import android.view.View;

final class BackgroundColorClickListener implements View.OnClickListener {
   private SettingsScreen owner = null;

   BackgroundColorClickListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View button) {
      this.owner.updateBackgroundColor();
   }
}
