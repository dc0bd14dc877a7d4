/*
 * Hides the host's options menu, then opens the store details page for the package named by
 * AppInfo.getProPackageName through a market URI.
 */
package com.prisatix.android;

import android.view.View;

final class UpgradeListener implements View.OnClickListener {
    private MainMenuBuilder owner;

    UpgradeListener(final MainMenuBuilder _owner) {
        this.owner = _owner;
    }

    @Override
    public final void onClick(final View v) {
        this.owner.host.optionsMenu.hide();

        AndroidTools.startViewIntent(this.owner.host.activity, "market://details?id="+ AppInfo.getProPackageName());
    }
}
