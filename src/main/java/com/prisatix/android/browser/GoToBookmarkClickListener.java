/*
 * Item-browser menu handler that closes the options menu first, then restores the saved bookmark
 * on the page view.
 */
package com.prisatix.android.browser;

import android.view.View;

final class GoToBookmarkClickListener implements View.OnClickListener {

    private BrowserMenu owner;

    GoToBookmarkClickListener(BrowserMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        owner.owner.restoreBookmark();
    }
}
