/*
 * Builds the options dialog for a table-of-contents screen by adding buttons to owner.optionsMenu.
 * Each listener keeps this menu so it can reach the view's open methods. The upgrade button
 * appears only in a non-PRO build that has a pro package name, and the bookmark button only after
 * one was saved. Help, Settings and All Apps are always added, in that order. Nothing is added
 * while optionsMenu is null.
 */
package com.prisatix.android.browser;

import android.content.Context;

import com.prisatix.android.AbstractDialog;
import com.prisatix.android.AppInfo;
import com.prisatix.android.AppType;
import com.prisatix.android.SavedPreferences;

/**
 * Application menu dialog for showing a table of contents / list of items
 */
final class TableOfContentsMenu extends AbstractDialog {

    /**
     * Package-visible so the menu listeners can reach the view through it.
     */
    final TableOfContentsView owner;

    public TableOfContentsMenu(
            TableOfContentsView owner, Context context, String title) {
        super(context, title);
        this.owner = owner;
    }

    public final void populate() {
        if (owner.optionsMenu != null) {

            boolean canHaveProFeatures = (
                    AppType.PRO != AppInfo.getAppType()) &&
                    AppInfo.hasProPackageName();
            if (canHaveProFeatures) {
                owner.optionsMenu.addButton(0xffaa0000,
                    Translations.translate("UpgradeButtonText"), 
                    new UpgradeMenuClickListener(this));
            }

            if (SavedPreferences.getBooleanPreference("HasBookmark")) {
                owner.optionsMenu.addButton(0xff000088,
                        Translations.translate("Go to Bookmark"), 
                        new BookmarkMenuClickListener(this));
            }
            owner.optionsMenu.addButton(Translations.translate("Help"), 
                    new HelpMenuClickListener(this));
            owner.optionsMenu.addButton(Translations.translate("Settings"), 
                    new SettingsMenuClickListener(this));
            owner.optionsMenu.addButton(Translations.translate("All Apps"), 
                    new MoreAppsMenuClickListener(this));
        }
    }
}
