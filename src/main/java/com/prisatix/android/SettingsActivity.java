package com.prisatix.android;

import android.content.Context;
import android.os.Bundle;

public final class SettingsActivity extends AbstractBasicActivity {

	public static void start(Context context) {
		ActivityLauncher.startActivityWithExtras(context, SettingsActivity.class);
	}
	
	private SettingsView settingsView = null;	
	
    @Override 
    protected final void pauseView() {
        if (this.settingsView != null) {
        	this.settingsView.pause();
        }
    } 

    @Override 
    protected final void resumeView() {
        if (this.settingsView != null) {
        	this.settingsView.resume();
        }
    }
	
	/** Called when the activity is first created. */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settingsView = new SettingsView(this);
        this.setContentView(this.settingsView);
    }
}
