/*
 * Builds the options dialog shown over an ItemPageView by adding one button per available action.
 * Each button's listener holds this menu so it can reach the page view through the owner field.
 * populate adds buttons to owner.optionsMenu rather than to this instance directly, and does
 * nothing while that field is null. Which buttons appear depends on the app edition, whether a
 * bookmark was saved, whether voice output is ready, and whether the page offers a wallpaper or
 * web link.
 */
package com.prisatix.android.browser;

import android.content.Context;

import com.prisatix.android.AbstractDialog;
import com.prisatix.android.AppInfo;
import com.prisatix.android.AppType;
import com.prisatix.android.SavedPreferences;
import com.prisatix.android.VoiceOutput;

/**
 * Application menu dialog
 */
final class BrowserMenu extends AbstractDialog {

    /**
     * Package-visible so the listeners can reach the page view and its optionsMenu through it.
     */
    final ItemPageView owner;

    public BrowserMenu(ItemPageView owner, Context context, String title) {
        super(context, title);
        this.owner = owner;
    }

    public final void populate() {
        if (owner.optionsMenu != null) {

            // The upgrade entry appears only in a non-PRO build that still has a pro package name
            // to point to.
            boolean canHaveProFeatures = (
                    AppType.PRO != AppInfo.getAppType()) &&
                    AppInfo.hasProPackageName();
            if (canHaveProFeatures) {
                owner.optionsMenu.addButton(0xffaa0000,
                    Translations.translate("UpgradeButtonText"),
                    new UpgradeClickListener(this));
            }

            // Go to Bookmark is offered only after a bookmark was saved, while Set Bookmark is
            // always added.
            if (SavedPreferences.getBooleanPreference("HasBookmark")) {
                owner.optionsMenu.addButton(0xff000088,
                        Translations.translate("Go to Bookmark"),
                        new GoToBookmarkClickListener(this));
            }
            owner.optionsMenu.addButton(0xff440044,
                    Translations.translate("Set Bookmark"),
                    new SetBookmarkClickListener(this));

            // Read once so the start and stop listeners are given the same voice output.
            VoiceOutput voiceOutput = owner.voiceOutput;

            // Reading aloud needs a text view, a ready voice output and text currently shown;
            // start and stop are always added as a pair.
            if (owner.textView != null && voiceOutput != null &&
                voiceOutput.isReady() && owner.isTextShown()) {

                owner.optionsMenu.addButton(0xff006600,
                    Translations.translate("Start Reading Aloud"),
                    new StartReadingClickListener(this, voiceOutput));
                owner.optionsMenu.addButton(0xff880000,
                    Translations.translate("Stop Reading Aloud"),
                    new StopReadingClickListener(this, voiceOutput));
            }

            owner.optionsMenu.addButton(Translations.translate("Help"),
                    new HelpClickListener(this));
            owner.optionsMenu.addButton(Translations.translate("Settings"),
                    new SettingsClickListener(this));

            if (owner.hasWallpaper()) {
                owner.optionsMenu.addButton(
                        Translations.translate("Set Wallpaper"),
                        new WallpaperClickListener(this));
            }
            if (owner.hasWebLink()) {
                owner.optionsMenu.addButton(
                        Translations.translate("Web Link"),
                        new WebLinkClickListener(this));
            }

            owner.optionsMenu.addButton(Translations.translate("All Apps"),
                    new MarketClickListener(this));
        }
    }
}
