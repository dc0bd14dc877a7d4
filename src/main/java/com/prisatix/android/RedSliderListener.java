/*
 * On a slider change, stores the red slider value truncated to an int (127.9 becomes 127) in the
 * dialog and has the dialog recompute its color from all sliders.
 */
package com.prisatix.android;

import android.view.View;

final class RedSliderListener implements ViewClickListener {
    private ColorPickerDialog dialog;

    RedSliderListener(final ColorPickerDialog _dialog) {
        this.dialog = _dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.red = (int) this.dialog.redSlider.getValue();
        this.dialog.updateFromSliders();
    }
}
