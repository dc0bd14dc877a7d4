package com.prisatix.android;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   private SettingsScreen owner = null;

   DismissClickListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View button) {
      this.owner.updateBackgroundColor();
   }
}
