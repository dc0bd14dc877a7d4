/*
 * Click handler that lets the owning ItemPageView navigate in response to a tap, through
 * tapNavigate.
 */
package com.prisatix.android.browser;

import android.view.View;

final class TapNavigateClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    TapNavigateClickListener(ItemPageView page) {
        owner = page;
    }

    public final void onClick (View v) {
        owner.tapNavigate();
    }
}
