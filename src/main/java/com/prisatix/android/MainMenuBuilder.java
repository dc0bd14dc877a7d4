/*
 * Dialog whose populate call fills the host screen's options menu with buttons, each given a
 * translated label and a listener that holds this builder.
 */
package com.prisatix.android;

import android.content.Context;

final class MainMenuBuilder extends AbstractDialog {
	
	final BackButtonTextScreen host;
	
    public MainMenuBuilder(BackButtonTextScreen host, Context context, String title) {
    	super(context, title);
    	this.host = host;
    }

    @Override
    public final void populate() {
        // Nothing is added when the host has no options menu.
        if (this.host.optionsMenu != null) {
        	VoiceOutput voiceOutput = ((AbstractBasicActivity)this.host.activity).getVoiceOutput();
        	// The upgrade entry appears only when the app type is not PRO and hasProPackageName
        	// returns true.
        	if ((AppInfo.getAppType() != AppType.PRO) && AppInfo.hasProPackageName()) {
        		this.host.optionsMenu.addButton(0xffaa0000, Strings.translate("UpgradeButtonText"), new UpgradeListener(this));
        	}
        	// The reading controls need both a text view to read and a voice output that reports
        	// ready, and both buttons share that one VoiceOutput.
        	if ((this.host.textView != null) && ((voiceOutput != null) && voiceOutput.isReady()))  {
        		this.host.optionsMenu.addButton(0xff006600, Strings.translate("Start Reading Aloud"), new StartReadingListener(this, voiceOutput));
        		this.host.optionsMenu.addButton(0xff880000, Strings.translate("Stop Reading Aloud"), new StopReadingListener(this, voiceOutput));
        	}
        	// Settings and All Apps are added whenever the menu exists.
        	this.host.optionsMenu.addButton(Strings.translate("Settings"), new SettingsOpenListener(this));
        	this.host.optionsMenu.addButton(Strings.translate("All Apps"), new SearchStoreListener(this));
        }
    }
}
