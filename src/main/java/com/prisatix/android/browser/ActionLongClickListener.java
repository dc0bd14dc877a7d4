package com.prisatix.android.browser;

import android.view.View;

final class ActionLongClickListener implements View.OnLongClickListener {
    
    private ItemPageView owner;
    
    ActionLongClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final boolean onLongClick(View v) {
        return owner.handleLongPress();
    }
}
