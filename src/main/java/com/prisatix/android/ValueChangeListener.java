package com.prisatix.android;

import android.view.View;

final class ValueChangeListener implements ViewClickListener {
    private ColorPickerDialog dialog;

    ValueChangeListener(final ColorPickerDialog _dialog) {
        this.dialog = _dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.red = (int) this.dialog.redSlider.getValue();
        this.dialog.updateFromSliders();
    }
}
