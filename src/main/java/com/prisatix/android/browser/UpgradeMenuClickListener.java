/*
 * Table-of-contents menu handler for the upgrade button: dismisses the options menu, then opens
 * the pro package's store details page.
 */
package com.prisatix.android.browser;

import android.view.View;

final class UpgradeMenuClickListener implements View.OnClickListener {

    private TableOfContentsMenu owner;

    UpgradeMenuClickListener(TableOfContentsMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        owner.owner.openMarketDetails();
    }
}
