/*
 * Builds the table-of-contents buttons off the UI thread and attaches them afterwards.
 * onPreExecute shows the owner's loading dialog. doInBackground calls createButtons with the
 * context, subdirectory and item names. onPostExecute adds the result to the owner's content
 * layout and hides the dialog.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.os.AsyncTask;

import com.prisatix.android.Button;

/**
 * Asynchronous / background loader task for the buttons of a table of contents
 */
final class ButtonsLoadTask extends AsyncTask<Object, Integer, Button[]> {

    private TableOfContentsView owner;

    ButtonsLoadTask(TableOfContentsView owner) {
        this.owner = owner;
    }

    private static Button[] loadButtons(Object... params) {
        Button[] buttons = null;
        // Expects context, subdirectory and item-name array in that order; fewer than three
        // params, or any thrown error, yields null, which addButtons ignores.
        if (params != null && params.length > 2) {
            try {
                buttons = TableOfContentsView.createButtons(
                        (Context) params[0],
                        (String) params[1],
                        (String[]) params[2]);
            } catch (Throwable e) {
            }
        }
        return buttons;
    }

    protected final Button[] doInBackground(Object... params) {
        return loadButtons(params);
    }

    protected final void onPostExecute(Button[] result) {
        TableOfContentsView.addButtons(owner.contentLayout, result);
        owner.hideLoadingDialog();
    }

    protected final void onPreExecute() {
        owner.showLoadingDialog();
    }
}
