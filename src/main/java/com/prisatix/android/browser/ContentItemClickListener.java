/*
 * Handles a tap on one table-of-contents entry. A readable file opens the browser at that item's
 * page index with text offset 0. Any other entry opens a nested table of contents for the
 * subdirectory formed by joining the path and the item name.
 */
package com.prisatix.android.browser;

import android.content.Context;
import android.view.View;

import com.prisatix.android.AndroidTools;
import com.prisatix.android.LocaleUtils;

final class ContentItemClickListener implements View.OnClickListener {

    private final boolean isFile;
    private final Context context;
    private final String path;
    /**
     * Counts only the readable files before this entry, so it differs from the entry's list
     * position whenever non-file entries come earlier.
     */
    private final int pageIndex;
    private final String itemName;

    ContentItemClickListener(boolean isFile,
            Context context, String path, int pageIndex, String itemName) {
        this.isFile = isFile;
        this.context = context;
        this.path = path;
        this.pageIndex = pageIndex;
        this.itemName = itemName;
    }

    public final void onClick(View v) {
        if (this.isFile) {
            BrowserActivity.launch(
                    this.context, path, this.pageIndex, 0);
        }
        else {
            AndroidTools.startActivityWithExtras(
                    this.context,
                    TableOfContentsActivity.class,
                    "Subdirectory",
                    LocaleUtils.joinPath(path, itemName));
        }
    }
}
