/*
 * Hides the host's options menu, reached through MainMenuBuilder, then starts SettingsActivity on
 * the host activity.
 */
package com.prisatix.android;

import android.view.View;

final class SettingsOpenListener implements View.OnClickListener {
    private MainMenuBuilder owner;

    SettingsOpenListener(MainMenuBuilder _owner) {
        this.owner = _owner;
    }

    @Override
    public final void onClick(final View v) {
        this.owner.host.optionsMenu.hide();

        SettingsActivity.start(this.owner.host.activity);
    }
}
