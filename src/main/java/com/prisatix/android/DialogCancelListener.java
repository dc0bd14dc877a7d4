/*
 * Cancels the color picker dialog on click without reporting any color to its listener.
 */
package com.prisatix.android;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    private ColorPickerDialog dialog;

    DialogCancelListener(final ColorPickerDialog _dialog) {
        this.dialog = _dialog;
    }

    @Override
    public final void onClick(final View v) {
        this.dialog.cancel();
    }
}
