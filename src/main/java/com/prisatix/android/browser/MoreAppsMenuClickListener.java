/*
 * Table-of-contents menu handler for the All Apps entry: dismisses the options menu, then opens
 * the store search through openMarketSearch.
 */
package com.prisatix.android.browser;

import android.view.View;

final class MoreAppsMenuClickListener implements View.OnClickListener {

    private TableOfContentsMenu owner;

    MoreAppsMenuClickListener(TableOfContentsMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        owner.owner.openMarketSearch();
    }
}
