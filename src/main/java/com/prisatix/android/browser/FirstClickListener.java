/*
 * Button click handler that sends the owning ItemPageView back to its first item through
 * goToFirst.
 */
package com.prisatix.android.browser;

import android.view.View;

final class FirstClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    FirstClickListener(ItemPageView page) {
        owner = page;
    }

    public final void onClick (View v) {
        owner.goToFirst();
    }
}
