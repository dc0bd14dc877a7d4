/*
 * Item-browser menu handler for the upgrade button: dismisses the options menu, then opens the pro
 * package's store page through ItemPageView.openMarketDetails.
 */
package com.prisatix.android.browser;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {

    private BrowserMenu owner;

    UpgradeClickListener(BrowserMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        ItemPageView.openMarketDetails(owner.owner);
    }
}
