package com.prisatix.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Locale;

/**
 * After instantiating the VoiceOutput object, it will automatically test if the TTS resources are installed.
 * 
 * To work with the VoiceOutput object, you MUST forward the onActivityResult calls
 * from the owner Activity to the VoiceOutput instance by adding code to the related method in your activity class!
 */
public final class VoiceOutput implements TextToSpeech.OnInitListener
{
    private TextToSpeech tts = null;
	/**
	 * Static and package-visible. Once false, speak does nothing and returns SUCCESS, and isReady
	 * returns false, for every instance.
	 */
	static boolean enabled = true;
	/**
	 * Static: after any instance's onInit succeeds, every instance that still holds a tts reports
	 * ready.
	 */
	private static boolean ready = false;
	private static boolean announceOnInit = false; // useful for debugging and testing

	/**
	 * Remembers which languages have been checked.
	 * The mapping keys are instances of java.util.Locale
	 * The mapping values are either Boolean.TRUE or Boolean.FALSE
	 */
	private static HashMap<Locale, Boolean> languageSupport = new HashMap<Locale, Boolean>();

	private static Locale defaultLocale = Locale.getDefault();
	/**
	 * Captured once at class load. Locale.US covers a null default.
	 */
	static Locale locale = (VoiceOutput.defaultLocale != null) ? VoiceOutput.defaultLocale : Locale.US;

	/**
	 * Informs this VoiceOutput object about the owner activity.
	 */
	public VoiceOutput(Activity activity)
	{
		super();

		// When disabled, activity and tts stay null, so later calls do nothing or return ERROR.
		if (enabled)
		{
			this.activity = activity;
	        
	        this.tts = new TextToSpeech(activity, this);

	        // We only check if data is available here. Fix it in onActivityResult
	        final Intent intent = new Intent();
            intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
	        // Request code 0 is handled by onActivityResult. This class uses codes 0, 1 and 2, so
	        // the owner activity must not use them for its own requests.
	        activity.startActivityForResult(intent, 0);
		}
	}


	/**
	 * Returns SUCCESS when disabled, ERROR for a null text or tts, otherwise the engine's result.
	 * A null locale means VoiceOutput.locale.
	 */
	final int speak(String text, int queueMode, Locale locale)
    {
		int result;
		
		if (!enabled)
		{
        	// Do nothing
            result = TextToSpeech.SUCCESS;
		}
		else if ((text == null) || (tts == null))
        {
        	result = TextToSpeech.ERROR;
        }
        else
        {
			// Any non-zero mode adds the text to the queue, zero flushes it
    		if (queueMode != 0)
            	queueMode = TextToSpeech.QUEUE_ADD;

			if (locale == null)
				locale = VoiceOutput.locale;

	        //WARNING We must ensure the correct language before speaking of any word or phrase
	    	if (!LocaleUtils.isSameLanguage(tts.getLanguage(), locale))
	    		checkLanguage(locale);
	    	
            result = tts.speak(text, queueMode, null);
	    	
            // Reset it afterwards as defined by VoiceOutput.locale
	    	if (!LocaleUtils.isSameLanguage(tts.getLanguage(), VoiceOutput.locale))
	    		tts.setLanguage(VoiceOutput.locale);
        }
        
		return result;
    }

	/**
	 * Disables the announcement on initialization.
	 */
	public static void disableAnnounce()
	{
		announceOnInit = false;
	}

	/**
	 * Set the default locale/language for the VoiceOutput object.
	 * 
	 * @param language If this is <code>null</code>, the currently set locale will not be changed
	 */
	public static void setDefaultLocale(Locale language)
	{
		if (language != null)
			VoiceOutput.locale = language;
	}

	/**
	 * Stores a permanent option so the user can suppress getting the dialog
	 * to install TextToSpeech data.
	 * 
	 * @param enable If this is <code>true</code>, the dialog will not be displayed anymore.
	 */
	public static void setNeverTryToInstall(boolean enable)
	{
		SavedPreferences.setBooleanPreference("NeverTryToInstallTextToSpeech", enable);
	}


	/**
	 * Forgets the remembered language checks, so that the next use checks the voice data again.
	 */
	public static void setEnginePreferencesChanged()
	{
		// The next checkLanguage call queries the engine again for every locale.
		languageSupport.clear();
	}


	/**
	 * Returns the setLanguage result, or ERROR when tts or language is null or anything throws.
	 * The outcome for each locale is remembered in languageSupport.
	 */
	private int checkLanguage(final Locale language)
    {
    	int success = TextToSpeech.ERROR;
    	try
    	{
	    	if ((tts != null) && (language != null))
	    	{
		    	success = tts.isLanguageAvailable(language);
		    	// A negative availability code is returned unchanged, without changing the engine
		    	// language or the cache.
		    	if (success >= 0)
		    	{
					final int available = success;
		        	success = tts.setLanguage(language);
		    		try
		    		{
					    final Boolean l = languageSupport.get(language);
		        		// A failed setLanguage is recorded only if the locale has no entry yet. A
		        		// success always records true.
		        		if ((success < 0) && (l == null))
		        		{
		        			if (available == TextToSpeech.LANG_NOT_SUPPORTED)
			            	{
		    					languageSupport.put(language, false);
								AndroidTools.showMessageDialog(activity, language.toString(),
										Strings.translate("LanguageNotSupportedText"));
			            	}
		        			else if (available == TextToSpeech.LANG_MISSING_DATA)
		        			{
		    					languageSupport.put(language, false);
		        				AndroidTools.showMessageDialog(activity, language.toString(),
		        						Strings.translate("LanguageDataMissingText"));
		        			}
		            	else
		            	{
			            	// In this case we don't know for sure if the language is supported
		    				languageSupport.put(language, true);
		            	}
		        		}
		        		else if (success >= 0)
		            		languageSupport.put(language, true);
		    		}
		    		catch (Throwable e) { }
	    		}
	    	}
    	}
    	catch (Throwable e)
    	{
    		success = TextToSpeech.ERROR;
    	}
    	return success;
    }

    /**
     * Releases the engine when this object is collected. shutdown catches its own errors.
     */
    @Override
    protected final void finalize()
    {
    	try
    	{
            super.finalize();
            
            shutdown();
    	}
        catch (Throwable e)
        {
        	Log.e("VoiceOutput.finalize", e.getMessage());
        }
    }
    
    
	/**
	 * To be called from the onActivityResult method of the activity that will use this class.
	 */
	protected final void onActivityResult(int requestCode, int resultCode)
	{
        // Codes: 0 is the initial check from the constructor, 2 is returned by the installer from
        // installTtsData, and 1 is the recheck started after installing.
        try
        {
            switch (requestCode)
            {
                case 0:
                	// Result of the initial voice data check
        			if ((resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS))
        			{
        				checkLanguage(VoiceOutput.locale);
        			}
        			else
					{
						// Skipped once "No, don't ask again" has stored the preference, or when no
						// activity is known.
						if (!SavedPreferences.getBooleanPreference("NeverTryToInstallTextToSpeech") &&
                                (activity != null))
						{
							// Show dialog to ask if we should try to install it automatically
							final Button[] buttons = {
									new Button(activity), new Button(activity), new Button(activity) };
							// The buttons exist before the dialog so they can be passed in. Their
							// listeners are set afterwards because each listener needs the dialog.
							final MessageButtonsDialog dialog = new MessageButtonsDialog(activity,
									Strings.translate("TextToSpeechInstallationDialogTitle"),
									Strings.translate("TextToSpeechInstallationDialogText"),
									buttons, (byte) LinearLayout.HORIZONTAL);
							buttons[0].setText(Strings.translate("Yes"));
							buttons[0].setTextColor(0xff006600);
							buttons[0].setOnClickListener(new InstallVoiceDataClickListener(this, dialog));
							buttons[1].setText(Strings.translate("No, not this time"));
							buttons[1].setTextColor(0xff880000);
							buttons[1].setOnClickListener(new DialogDismissListener(this, dialog));
							buttons[2].setText(Strings.translate("No, don't ask again"));
							buttons[2].setTextColor(0xffaa0000);
							buttons[2].setOnClickListener(new DisableVoiceClickListener(this, dialog));
							dialog.show();
						}
					}
                	break;

				case 1:
					// Check again after the voice data installation
        			if ((resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS))
        			{
        				checkLanguage(VoiceOutput.locale);
        			}
					break;

				case 2:
        			// The installer's resultCode is not examined; a recheck is always attempted.
        			if (activity != null)
        			{
        				Intent intent = new Intent();
        				try
                        {
                            intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                            activity.startActivityForResult(intent, 1);
                        }
        				catch (ActivityNotFoundException e)
				        {
        					// Not available -- try again at startup then
				        }
        			}
					break;

				default:
					//	Nothing do to, this is another activity's result
					break;
				}
        }
        catch (Throwable e)
        {
        	Log.e("VoiceOutput.onActivityResult", "ERROR while initializing VoiceOutput.");
        }
	}


	public final void speakInBackground(final String[] texts)
	{
		if ((texts != null) && isReady())
		{
			// Each call starts a new thread, and each SpeakRunnable stops ongoing speech first, so
			// overlapping calls interrupt each other.
			new Thread(new SpeakRunnable(this, texts)).start();
		}
	}


    public final boolean isReady()
    {
    	if (!enabled)
    		return false;
    	
    	// Needs both the shared ready flag and this instance's own engine.
    	return ready && (tts != null);
    }

    public final void shutdown()
    {
    	try
    	{
            if (tts != null)
            {
            	tts.shutdown();
            }
            // After this, speak returns ERROR and isReady returns false, even though the static
            // ready stays true. A second call does nothing.
            tts = null;
    	}
        catch (Throwable e) { }
    }

    /**
     * Can be useful to stop text from overlapping.
     */
    public final void stop()
    {
    	if (tts != null)
    	{
    		tts.stop();
    	}
    }

	protected final void installTtsData()
	{
		if (activity != null)
		{
			final Intent intent = new Intent();
            try
            {
                intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                // The result arrives as request code 2, which starts a recheck.
                activity.startActivityForResult(intent, 2);
			}
			catch (ActivityNotFoundException e)
            {
				AndroidTools.showMessageDialog(activity,
						Strings.translate("ERROR"),
						"VoiceOutput:\n" +
					Strings.translate("Could not install TextToSpeech data.") + "\n" +
                    Strings.translate("Please try to install TextToSpeech data manually."));
            }
		}
	}


	private Activity activity = null;

	@Override
	public final void onInit(int status)
	{
    	Log.v("VoiceOutput.onInit", "***** status = " + status);

    	if (status == TextToSpeech.SUCCESS)
		{
    		// ready is only ever set to true here. A failed init leaves it unchanged.
    		ready = true;

    		// Announce voice output is available in the application language if possible
    		final Locale currentLocale = Locale.getDefault();
    		final String languageCode = currentLocale.getLanguage();
    		
    		if (announceOnInit) // useful for debugging and testing
    		{
	    		// Only English and German have a translation. Other languages announce in English
	    		// with Locale.UK.
	    		if (languageCode.equals("en") || languageCode.equals("de"))
	    			speak(Strings.translate("Voice output available") + ".", TextToSpeech.QUEUE_FLUSH, currentLocale);
	    		else // Use English if no translation is available for the current language
	    			speak("Voice output available.", TextToSpeech.QUEUE_FLUSH, Locale.UK);
    		}
		}
		else
		{
			// The error dialog needs the activity given at construction.
			if (activity != null)
			{
				AndroidTools.showMessageDialog(activity,
						Strings.translate("ERROR"),
						"VoiceOutput: " + Strings.translate("Could not initialize TextToSpeech."));
			}
		}
	}
}
