package com.prisatix.android;

import android.util.Log;

/**
 * Start-up settings shared by the app's entry activities.
 */
public final class AppInitializer
{
	private AppInitializer() { }

	/**
	 * Applies the device language to the text tables.
	 */
	public static void initialize()
	{
		AbstractBasicText.updateLanguage();
	}

	public static void log(String tag, String message)
	{
		Log.d(tag, message);
	}
}
