/*
 * Click handler for the table-of-contents menu's bookmark button: it dismisses the options menu
 * first, then asks the view to open the saved bookmark.
 */
package com.prisatix.android.browser;

import android.view.View;

final class BookmarkMenuClickListener implements View.OnClickListener {

    private TableOfContentsMenu owner;

    BookmarkMenuClickListener(TableOfContentsMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        owner.owner.openBookmark();
    }
}
