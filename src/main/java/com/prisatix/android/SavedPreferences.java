/*
 * Wraps one private preferences file named "SavedPreferences", opened through the context that
 * AppInfo stores. Each getter and setter fetches that file afresh. Getters hand their default on
 * to SharedPreferences, so a missing key and a missing context give the same answer. Each setter
 * writes one key with commit.
 */
package com.prisatix.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's shared preferences. Before AppInfo has a context, the getters give their defaults
 * and the setters do nothing.
 */
public final class SavedPreferences
{
	private SavedPreferences() { }

	/**
	 * Not cached, so a context that AppInfo.initialize sets later is used on the next call.
	 */
	private static SharedPreferences getPreferences()
	{
		return (AppInfo.context == null) ? null
				: AppInfo.context.getSharedPreferences("SavedPreferences", Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor edit()
	{
		final SharedPreferences preferences = getPreferences();
		return (preferences == null) ? null : preferences.edit();
	}

	/**
	 * Returns false both when no context exists and when the key was never stored.
	 */
	public static boolean getBooleanPreference(String key)
	{
		final SharedPreferences preferences = getPreferences();
		return (preferences != null) && preferences.getBoolean(key, false);
	}

	public static void setBooleanPreference(String key, boolean value)
	{
		// commit writes to storage before it returns, and its success flag is not checked.
		final SharedPreferences.Editor editor = edit();
		if (editor != null)
			editor.putBoolean(key, value).commit();
	}

	public static int getIntPreference(String key, int defaultValue)
	{
		final SharedPreferences preferences = getPreferences();
		return (preferences == null) ? defaultValue : preferences.getInt(key, defaultValue);
	}

	public static void setIntPreference(String key, int value)
	{
		final SharedPreferences.Editor editor = edit();
		if (editor != null)
			editor.putInt(key, value).commit();
	}

	public static String getStringPreference(String key, String defaultValue)
	{
		final SharedPreferences preferences = getPreferences();
		return (preferences == null) ? defaultValue : preferences.getString(key, defaultValue);
	}

	public static void setStringPreference(String key, String value)
	{
		final SharedPreferences.Editor editor = edit();
		if (editor != null)
			editor.putString(key, value).commit();
	}

	/**
	 * The only float preference is "TextSizeFactor": with none stored it is 1.25.
	 */
	public static float getFloatPreference(String key)
	{
		final SharedPreferences preferences = getPreferences();
		// The default is 1.25 whatever key is asked for.
		return (preferences == null) ? 1.25F : preferences.getFloat(key, 1.25F);
	}

	public static void setFloatPreference(String key, float value)
	{
		final SharedPreferences.Editor editor = edit();
		if (editor != null)
			editor.putFloat(key, value).commit();
	}
}
