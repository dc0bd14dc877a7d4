/*
 * Click handler for declining voice data installation: it clears the static VoiceOutput enabled
 * flag shared by all instances, stores the never-install preference, then closes the dialog.
 */
package com.prisatix.android;

import android.view.View;

final class DisableVoiceClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		VoiceOutput.enabled = false;
		VoiceOutput.setNeverTryToInstall(true);

		dialog.dismiss();
	}


	private VoiceOutput voiceOutput = null;
	private final MessageButtonsDialog dialog;

	DisableVoiceClickListener(VoiceOutput voiceOutput, final MessageButtonsDialog dialog)
	{
		super();
		this.voiceOutput = voiceOutput;
		this.dialog = dialog;
	}
}
