package com.prisatix.android;

import android.view.View;

final class ViewClickListener2 implements View.OnClickListener {
    private AbstractBackScreen screen;

    ViewClickListener2(AbstractBackScreen _screen) {
        this.screen = _screen;
    }

    @Override
    public final void onClick(final View v) {
        this.screen.onBackClick(v);
    }
}
