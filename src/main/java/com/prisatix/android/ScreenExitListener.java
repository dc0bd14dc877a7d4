/*
 * Closes the owning BackButtonTextScreen's activity when the bound view is clicked.
 */
package com.prisatix.android;

import android.view.View;

final class ScreenExitListener implements View.OnClickListener {
    private BackButtonTextScreen screen;

    ScreenExitListener(BackButtonTextScreen _screen) {
        this.screen = _screen;
    }

    @Override
    public final void onClick(final View v) {
        this.screen.finishActivity();
    }
}
