package com.prisatix.android.browser;

import android.view.View;

final class FourthActionClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    FourthActionClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final void onClick (View v) {
        owner.tapNavigate();
    }
}
