/*
 * Opens a separate text activity for one help topic: each click passes the caption and body
 * captured at construction to BackButtonTextActivity.start, using the stored context rather than
 * the clicked view's.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.view.View;

import com.prisatix.android.BackButtonTextActivity;

final class TextPageClickListener implements View.OnClickListener {

    private HelpPage owner = null;
    private final Context context;
    private final String title;
    private final String message;

    TextPageClickListener(HelpPage owner, Context context,
            String title, String message) {
        this.owner = owner;
        this.context = context;
        this.title = title;
        this.message = message;
    }

    public final void onClick(View v) {
        BackButtonTextActivity.start(context, title, message);
    }
}
