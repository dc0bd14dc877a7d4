package com.prisatix.android.browser;

import android.view.View;

final class FirstClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    FirstClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final void onClick (View v) {
        owner.goToFirst();
    }
}
