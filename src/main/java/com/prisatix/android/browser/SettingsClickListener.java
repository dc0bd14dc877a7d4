/*
 * Menu item action that closes the options menu, then stores the page's internal bookmark and
 * opens the settings screen.
 */
package com.prisatix.android.browser;

import android.view.View;

/** Listener class for menu item click action. */
final class SettingsClickListener implements View.OnClickListener {
  private BrowserMenu owner = null;
  
  SettingsClickListener(BrowserMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.optionsMenu.dismiss();
    ItemPageView.openSettingsWithBookmark(owner.owner);
  }
}
