package com.android.vending.licensing;

import android.content.SharedPreferences;

/**
 * STAND-IN for the licensing library's licence cache (the library can't be had here): values are kept encoded
 * by the obfuscator in the given preferences.
 */
public final class j {
	private final SharedPreferences preferences;
	private final f obfuscator;
	private SharedPreferences.Editor editor = null;

	public j(SharedPreferences preferences, f obfuscator) {
		this.preferences = preferences;
		this.obfuscator = obfuscator;
	}

	/** Reads and decodes a value: the default when absent or unreadable. */
	public String b(String key, String defaultValue) {
		final String stored = preferences.getString(key, null);
		if (stored == null) {
			return defaultValue;
		}
		try {
			return obfuscator.b(stored, key);
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/** Stores an encoded value until {@link #a()} commits it. */
	public void a(String key, String value) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putString(key, obfuscator.a(value, key));
	}

	/** Commits the stored values. */
	public void a() {
		if (editor != null) {
			editor.commit();
			editor = null;
		}
	}
}
