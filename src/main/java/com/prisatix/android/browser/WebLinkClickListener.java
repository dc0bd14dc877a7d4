/*
 * Menu item action that closes the options menu, then opens the current item's web link if it has
 * one.
 */
package com.prisatix.android.browser;

import android.view.View;

/** Listener class for menu item click action. */
final class WebLinkClickListener implements View.OnClickListener {
  private BrowserMenu owner = null;
  
  WebLinkClickListener(BrowserMenu owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.owner.optionsMenu.dismiss();
    owner.owner.openWebLink();
  }
}
