/*
 * On click, reports the dialog's current color to its listener when one is set, then dismisses the
 * dialog; with a null listener it only closes.
 */
package com.prisatix.android;

import android.view.View;

final class DialogOkListener implements View.OnClickListener {
    private ColorPickerDialog dialog;

    DialogOkListener(final ColorPickerDialog _dialog) {
        this.dialog = _dialog;
    }

    @Override
    public final void onClick(final View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onColorSelected(this.dialog.color);
        }
        
        this.dialog.dismiss();
    }
}
