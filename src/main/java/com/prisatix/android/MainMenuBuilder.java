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
        if (this.host.optionsMenu != null) {
        	VoiceOutput voiceOutput = ((AbstractBasicActivity)this.host.activity).getVoiceOutput();
        	if ((AppInfo.getAppType() != AppType.PRO) && AppInfo.hasProPackageName()) {
        		this.host.optionsMenu.addButton(0xffaa0000, Strings.addLanguage("UpgradeButtonText"), new UpgradeListener(this));
        	}
        	if ((this.host.textView != null) && ((voiceOutput != null) && voiceOutput.isReady()))  {
        		this.host.optionsMenu.addButton(0xff006600, Strings.addLanguage("Start Reading Aloud"), new StartReadingListener(this, voiceOutput));
        		this.host.optionsMenu.addButton(0xff880000, Strings.addLanguage("Stop Reading Aloud"), new StopReadingListener(this, voiceOutput));
        	}
        	this.host.optionsMenu.addButton(Strings.addLanguage("Settings"), new SettingsOpenListener(this));
        	this.host.optionsMenu.addButton(Strings.addLanguage("All Apps"), new SearchStoreListener(this));
        }
    }
}
