/*
 * Table-of-contents menu handler that dismisses the options menu, then opens the help screen
 * through the view's openHelp method.
 */
package com.prisatix.android.browser;

import android.view.View;

final class HelpMenuClickListener implements View.OnClickListener {

    private TableOfContentsMenu owner;

    HelpMenuClickListener(TableOfContentsMenu owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        owner.owner.optionsMenu.dismiss();
        owner.owner.openHelp();
    }
}
