/*
 * Button click handler that moves the owning ItemPageView to the previous item through goPrevious.
 */
package com.prisatix.android.browser;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    PreviousClickListener(ItemPageView page) {
        owner = page;
    }

    public final void onClick (View v) {
        owner.goPrevious();
    }
}
