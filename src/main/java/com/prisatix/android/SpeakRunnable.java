/*
 * Background task that speaks a list of texts through a VoiceOutput: when texts exist and the
 * voice is ready, it stops any current speech, then queues each text in order in the shared
 * VoiceOutput locale.
 */
package com.prisatix.android;

import android.speech.tts.TextToSpeech;

final class SpeakRunnable implements Runnable
{
	@Override
	public final void run()
	{
		if ((texts != null) && voiceOutput.isReady())
		{
			// Stop any ongoing output before speaking the new texts
			voiceOutput.stop();
			final int length = texts.length;
			for (int index = 0; index < length; index++)
			{
				voiceOutput.speak(texts[index], TextToSpeech.QUEUE_ADD, VoiceOutput.locale);
			}
		}
	}


	private VoiceOutput voiceOutput = null;
	private final String[] texts;

	SpeakRunnable(VoiceOutput voice, final String[] texts)
	{
		super();
		this.voiceOutput = voice;
		this.texts = texts;
	}
}
