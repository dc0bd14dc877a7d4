/*
 * Hides the options menu of the MenuItemsBuilder's owner, then starts SettingsActivity from that
 * owner's activity.
 */
package com.prisatix.android;

import android.view.View;

final class SettingsMenuListener implements View.OnClickListener {
    private MenuItemsBuilder owner;

    SettingsMenuListener(MenuItemsBuilder _owner) {
        this.owner = _owner;
    }

    @Override
    public final void onClick(final View v) {
        this.owner.owner.optionsMenu.hide();

        SettingsActivity.start(this.owner.owner.activity);
    }
}
