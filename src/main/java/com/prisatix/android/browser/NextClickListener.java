/*
 * Bottom-bar action that moves the page to the next item, wrapping back to the first after the
 * last.
 */
package com.prisatix.android.browser;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
  
  private ItemPageView page = null;
  
  NextClickListener(ItemPageView page) {
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    page.goNext();
  }
}
