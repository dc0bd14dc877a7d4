package com.prisatix.android;

import android.util.Log;

import java.util.TreeMap;

/**
 * A class for accessing localized texts in English and German.
 */
public abstract class AbstractBasicText
{
	/**
	 * English is used until applyLanguage gets a non-empty language code from LocaleUtils.
	 */
	private static String language = "en";

	/**
	 * Updates the current language.
	 */
	public static void updateLanguage()
	{
		applyLanguage();
	}

	private static void applyLanguage()
	{
		// Get the current language.
		final String currentLanguage = LocaleUtils.getLanguage();
		// An empty code keeps the previously selected language instead of switching to it.
		if (!currentLanguage.equals(""))
			language = currentLanguage;
		else
			Log.e("AbstractBasicText.setLanguage", "Can't set language!");
	}

	/**
	 * Maps a language code to its key-to-text table. The shown code only adds "en" and "de".
	 */
	private TreeMap<String, TreeMap<String, String>> texts = new TreeMap<String, TreeMap<String, String>>();

	/**
	 * Adds a language with an empty text table if it has not been added yet.
	 * 
	 * @param languageKey
	 */
	private void addLanguage(String languageKey)
	{
		try
		{
			if (languageKey != null)
			{
				if (texts.get(languageKey) == null)
				{
					TreeMap<String, String> textsForLanguage = new TreeMap<String, String>();
					texts.put(languageKey, textsForLanguage);
				}
			}
		}
		catch (Throwable e)
		{
			Log.e("AbstractBasicText.addLanguage", "Can't add language!", e);
		}
	}

	protected AbstractBasicText()
	{
		super();
		// Both tables must exist before any addText call, because addText looks them up without a
		// null check.
		addLanguage("en");
		addLanguage("de");
		// language is static, so every new instance re-reads it for all instances.
		applyLanguage();

		addText("About", "Über");
		addText("Back", "Zurück");
		addText("Cancel", "Abbrechen");
		addText("Help", "Hilfe");
		addText("Info", "Info");
		addText("OK", "OK");
		addText("Options", "Optionen");
		addText("Other Apps", "Andere Apps");
		// TreeMap keys are case-sensitive, so both capitalisations are registered separately.
		addText("Other apps", "Andere Apps");
		addText("Program Version", "Programmversion");
		addText("Program version", "Programmversion");
		addText("Release Date", "Erscheinungsdatum");
		addText("Release date", "Erscheinungsdatum");
		addText("Settings", "Einstellungen");
		addText("Start", "Start");
	}

	/**
	 * Returns the text of the given key in the current language.
	 * 
	 * @param key
	 *            If <code>key</code> is <code>null</code> the empty string is used as key.
	 * 
	 * @return If the text table of the current language cannot be accessed and the current language is not English,
	 *         the English text is tried. <br>
	 *         If that fails too, the error is written to the log but this method will not
	 *         throw an exception. <br>
	 *         If no text is found, the key is returned.
	 */
	protected final String getText(String key)
	{
		if (key == null)
			key = "";
		String value;
		try
		{
			// If the current language has no table, get returns null and the chained get throws
			// NullPointerException. The catch then tries English.
			value = texts.get(language).get(key);
		}
		catch (Throwable e)
		{
			value = null;
			if (language.compareToIgnoreCase("en") != 0)
			{
				try
				{
					value = texts.get("en").get(key);
				}
				catch (Throwable ee)
				{
					Log.e("AbstractBasicText.get", "Can't get the text resource with the key '" + key + "'!", e);
					value = key;
				}
			}
		}
		// A missing key yields the key itself, e.g. getText("Foo") returns "Foo".
		if (value == null)
			value = key;
		return value;
	}

	/**
	 * Adds a text that is its own English translation and the given German translation.
	 * 
	 * @param key
	 * @param valueInGerman
	 */
	protected final void addText(String key, String valueInGerman)
	{
		// Relies on the constructor having created the "en" and "de" tables.
		texts.get("en").put(key, key);
		texts.get("de").put(key, valueInGerman);
	}

	/**
	 * Adds a key with the given English and German translations.
	 * 
	 * @param key
	 * @param valueInEnglish
	 * @param valueInGerman
	 */
	protected final void addTranslation(String key, String valueInEnglish, String valueInGerman)
	{
		texts.get("en").put(key, valueInEnglish);
		texts.get("de").put(key, valueInGerman);
	}
}
