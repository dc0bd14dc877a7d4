package com.prisatix.android;

import android.view.View;

final class ScreenExitListener implements View.OnClickListener {
    private SettingsScreen2 screen;

    ScreenExitListener(SettingsScreen2 _screen) {
        this.screen = _screen;
    }

    @Override
    public final void onClick(final View v) {
        this.screen.finishActivity();
    }
}
