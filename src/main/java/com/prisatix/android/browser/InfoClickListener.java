package com.prisatix.android.browser;

import android.view.View;

final class InfoClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    InfoClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final void onClick (View v) {
        owner.showInfo();
    }
}
