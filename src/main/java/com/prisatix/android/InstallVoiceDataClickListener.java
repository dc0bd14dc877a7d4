/*
 * Click handler for accepting voice data installation: it asks the VoiceOutput to start the
 * install activity, then dismisses the message dialog.
 */
package com.prisatix.android;

import android.view.View;

final class InstallVoiceDataClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		voiceOutput.installTtsData();
		
		dialog.dismiss();
	}


	private VoiceOutput voiceOutput = null;
	private final MessageButtonsDialog dialog;

	InstallVoiceDataClickListener(VoiceOutput voiceOutput, final MessageButtonsDialog dialog)
	{
		super();
		this.voiceOutput = voiceOutput;
		this.dialog = dialog;
	}
}
