package com.prisatix.android.browser;

import android.view.View;

final class FirstActionClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    FirstActionClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final void onClick (View v) {
        owner.goToFirst();
    }
}
