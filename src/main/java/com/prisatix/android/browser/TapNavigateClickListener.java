package com.prisatix.android.browser;

import android.view.View;

final class TapNavigateClickListener implements View.OnClickListener {
    
    private ItemPageView owner;
    
    TapNavigateClickListener(ItemPageView activity) {
        owner = activity;
    }

    public final void onClick (View v) {
        owner.tapNavigate();
    }
}
