/*
 * Button click handler that asks the owning ItemPageView to show info on the current item.
 */
package com.prisatix.android.browser;

import android.view.View;

final class InfoClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    InfoClickListener(ItemPageView page) {
        owner = page;
    }

    public final void onClick (View v) {
        owner.showInfo();
    }
}
