/*
 * Click handler that copies the full-screen check box's checked state into its SettingsScreen
 * owner's fullScreen field and applies nothing else.
 */
package com.prisatix.android;

import android.view.View;

final class CheckedChangeListener implements View.OnClickListener {
   private SettingsScreen owner = null;

   CheckedChangeListener(final SettingsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(final View checkBox) {
      this.owner.fullScreen = this.owner.fullScreenCheckBox.isChecked();
   }
}
