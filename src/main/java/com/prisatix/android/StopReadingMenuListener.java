/*
 * Hides the options menu of the MenuItemsBuilder's owner, then calls stop on the voice output
 * passed in at construction.
 */
package com.prisatix.android;

import android.view.View;

final class StopReadingMenuListener implements View.OnClickListener {
    private MenuItemsBuilder owner;
    private final VoiceOutput callback;

    StopReadingMenuListener(MenuItemsBuilder _owner, final VoiceOutput _callback) {
        this.owner = _owner;
        this.callback = _callback;
    }

    @Override
    public final void onClick(final View v) {
        this.owner.owner.optionsMenu.hide();
        this.callback.stop();
    }
}
