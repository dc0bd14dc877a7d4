/*
 * Loads an item's text asset on a background thread and hands it to the ItemPageView for display.
 * onPreExecute switches the page to TEXT mode, clears and rewinds the text view, and shows a load
 * dialog. doInBackground reads the asset and converts it to HTML when its path is not HTML.
 * onPostExecute shows the text, or an error heading with display mode NONE, then dismisses the
 * dialog.
 */
package com.prisatix.android.browser;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.prisatix.android.LocaleUtils;

/**
 * Asynchronous / background loader task for contents
 */
final class PageLoadTask extends AsyncTask<Object, Integer, String[]> {

    private ItemPageView owner;

    PageLoadTask(ItemPageView owner) {
        this.owner = owner;
    }

    protected final String[] doInBackground(Object... params) {
        String[] ret = null;
        if (params != null && params.length >= 4) {
            // Result slots: 0 holds the string to display, 1 the asset path, 2 the text as read.
            ret = new String[3];
            // 1. assets
            AssetManager assets = (AssetManager) params[0];
            // 2. assetPath
            ret[1] = (String) params[1];
            // 3. content string
            String assetText = ItemPageView.readAssetText(
                    assets,
                    ret[1],
                    ((Integer) params[2]).intValue(),
                    (String) params[3]);
            ret[0] = assetText;
            ret[2] = assetText;
            // Assets whose path is not HTML are converted with toHtml; HTML assets are used as
            // read, so slots 0 and 2 then hold the same string.
            if (! LocaleUtils.isHtmlPath(ret[1])) {
                ret[0] = LocaleUtils.toHtml(assetText);
            }
        }
        return ret;
    }

    protected final void onPostExecute(String[] result) {
        if (result != null && result.length >= 3) {
            if (result[0] != null) {
                // in result[2] is the non-html string
                owner.displayText(result[0], false);
            }
            else {
                // A null display string is replaced by a visible error heading, and the display
                // mode is set to NONE.
                owner.displayText("<h1>ERROR</h1>", false);
                owner.setDisplayMode(ContentType.NONE);
            }
            owner.dismissLoadAlertDialog();
        }
    }

    protected final void onPreExecute() {
        // Without a text view nothing is prepared and no load dialog is shown.
        if (owner.textView != null) {
            owner.setDisplayMode(ContentType.TEXT);
            // empty text view
            owner.textView.setHtmlText("", null, false);
            owner.textView.setScrollTextOffset(0);
            owner.showLoadAlertDialog();
        }
    }
}
