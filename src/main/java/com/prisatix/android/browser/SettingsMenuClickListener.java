/*
 * Table-of-contents menu handler that dismisses the options menu, then opens the settings screen
 * through the view's openSettings method.
 */
package com.prisatix.android.browser;

import android.view.View;

final class SettingsMenuClickListener implements View.OnClickListener {

    private TableOfContentsMenu owner;

    SettingsMenuClickListener(TableOfContentsMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        owner.owner.openSettings();
    }
}
