package com.prisatix.android.browser;

import android.view.View;

final class RateMenuClickListener implements View.OnClickListener {

    private TableOfContentsMenu owner;

    RateMenuClickListener(TableOfContentsMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        owner.owner.openMarketDetails();
    }
}
