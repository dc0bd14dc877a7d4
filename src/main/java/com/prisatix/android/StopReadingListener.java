/*
 * Hides the host's options menu, reached through MainMenuBuilder, then calls stop on the voice
 * output given at construction.
 */
package com.prisatix.android;

import android.view.View;

final class StopReadingListener implements View.OnClickListener {
    private MainMenuBuilder owner;
    private final VoiceOutput callback;

    StopReadingListener(MainMenuBuilder _owner, final VoiceOutput _callback) {
        this.owner = _owner;
        this.callback = _callback;
    }

    @Override
    public final void onClick(final View v) {
        this.owner.host.optionsMenu.hide();
        this.callback.stop();
    }
}
