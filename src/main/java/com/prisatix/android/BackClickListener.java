/*
 * Forwards each click on a view to the back handler of the screen passed in at construction.
 */
package com.prisatix.android;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private AbstractBackScreen screen;

    BackClickListener(AbstractBackScreen _screen) {
        this.screen = _screen;
    }

    @Override
    public final void onClick(final View v) {
        this.screen.onBackClick(v);
    }
}
