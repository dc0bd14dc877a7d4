/*
 * Menu handler that closes the options menu, then passes the page text view's text chunks to be
 * spoken in the background by the voice output captured when the menu was built.
 */
package com.prisatix.android.browser;

import android.view.View;

import com.prisatix.android.VoiceOutput;

final class StartReadingClickListener implements View.OnClickListener {

    private BrowserMenu owner;
    private final VoiceOutput reader;

    StartReadingClickListener(BrowserMenu owner, VoiceOutput reader) {
        this.owner = owner;
        this.reader = reader;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        reader.speakInBackground(owner.owner.textView.getTextChunks());
    }
}
