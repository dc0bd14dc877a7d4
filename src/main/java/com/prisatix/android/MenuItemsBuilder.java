/*
 * Fills the options dialog of a text dialog with buttons, but only when the owning dialog has an
 * options menu. The upgrade and reading-aloud buttons depend on the app edition and on the voice
 * output. Settings and store search are always added.
 */
package com.prisatix.android;

import android.content.Context;

/**
 * Options menu of the text dialogs.
 */
final class MenuItemsBuilder extends AbstractDialog {

	final BaseTextDialog owner;

    public MenuItemsBuilder(BaseTextDialog owner, Context context, String title) {
    	super(context, title);
    	this.owner = owner;
    }

    @Override
    public final void populate() {
        if (this.owner.optionsMenu != null) {
        	VoiceOutput voiceOutput = ((AbstractBasicActivity)this.owner.activity).getVoiceOutput();
        	// An empty PRO suffix makes hasProPackageName false, so even a free edition then shows
        	// no upgrade button.
        	if ((AppInfo.getAppType() != AppType.PRO) && AppInfo.hasProPackageName()) {
        		addButton(0xffaa0000, Strings.translate("UpgradeButtonText"), new UpgradeMenuListener(this));
        	}
        	// A null voice output, or one not ready, leaves out both reading buttons.
        	if ((voiceOutput != null) && voiceOutput.isReady()) {
        		addButton(0xff006600, Strings.translate("Start Reading Aloud"), new StartReadingMenuListener(this, voiceOutput));
        		addButton(0xff880000, Strings.translate("Stop Reading Aloud"), new StopReadingMenuListener(this, voiceOutput));
        	}
        	addButton(Strings.translate("Settings"), new SettingsMenuListener(this));
        	addButton(Strings.translate("All Apps"), new SearchStoreMenuListener(this));
        }
    }
}
