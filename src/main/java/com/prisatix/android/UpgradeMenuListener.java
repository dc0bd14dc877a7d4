/*
 * Reached through MenuItemsBuilder, it hides the owner's options menu and opens the store details
 * page for AppInfo.getProPackageName.
 */
package com.prisatix.android;

import android.view.View;

final class UpgradeMenuListener implements View.OnClickListener {
    private MenuItemsBuilder owner;

    UpgradeMenuListener(MenuItemsBuilder _owner) {
        this.owner = _owner;
    }

    @Override
    public final void onClick(final View v) {
        this.owner.owner.optionsMenu.hide();

        AndroidTools.startViewIntent(this.owner.owner.activity, "market://details?id="+ AppInfo.getProPackageName());
    }
}
