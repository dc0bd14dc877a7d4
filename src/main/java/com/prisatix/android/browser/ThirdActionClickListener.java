package com.prisatix.android.browser;

import android.view.View;

final class ThirdActionClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    ThirdActionClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final void onClick (View v) {
        owner.showInfo();
    }
}
