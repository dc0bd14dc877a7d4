/*
 * Forwards long clicks on a view to the owning ItemPageView's handleLongPress and returns its
 * result as the consumed flag.
 */
package com.prisatix.android.browser;

import android.view.View;

final class ActionLongClickListener implements View.OnLongClickListener {
    
    private ItemPageView owner;
    
    ActionLongClickListener(ItemPageView page) {
        owner = page;
    }

    public final boolean onLongClick(View v) {
        return owner.handleLongPress();
    }
}
