package com.prisatix.android;

/**
 * Configuration values kept in SavedPreferences under their keys, else the defaults.
 */
public final class RemoteConfig
{
	private RemoteConfig() { }

	public static int getInt(String key, int defaultValue)
	{
		return SavedPreferences.getIntPreference(key, defaultValue);
	}

	/**
	 * A string array is kept as one comma-separated string.
	 */
	public static String[] getStringArray(String key, String[] defaultValue)
	{
		final String value = SavedPreferences.getStringPreference(key, null);
		return (value == null) ? defaultValue : value.split(",");
	}
}
