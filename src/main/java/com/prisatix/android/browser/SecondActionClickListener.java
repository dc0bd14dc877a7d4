package com.prisatix.android.browser;

import android.view.View;

final class SecondActionClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    SecondActionClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final void onClick (View v) {
        owner.goPrevious();
    }
}
