/*
 * Activity that shows a SettingsScreen as its whole content and forwards the base class's layout
 * and state refresh hooks to it.
 */
package com.prisatix.android;

import android.content.Context;
import android.os.Bundle;

public final class SettingsActivity extends AbstractBasicActivity {

	/**
	 * Launches this activity through AndroidTools from any context.
	 */
	public static void start(Context context) {
		AndroidTools.startActivityWithExtras(context, SettingsActivity.class);
	}
	
	/**
	 * Null until onCreate runs, so both refresh hooks do nothing when called before then.
	 */
	private SettingsScreen settingsView = null;	
	
    @Override 
    protected final void refreshLayout() {
        if (this.settingsView != null) {
        	this.settingsView.relayout();
        }
    } 

    @Override 
    protected final void refreshState() {
        if (this.settingsView != null) {
        	this.settingsView.applyPreferences();
        }
    }
	
	/** Called when the activity is first created. */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settingsView = new SettingsScreen(this);
        this.setContentView(this.settingsView);
    }
}
