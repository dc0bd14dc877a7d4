/*
 * Click handler that marks the voice engine preferences as changed, clears the
 * never-try-to-install flag, and then dismisses its dialog.
 */
package com.prisatix.android;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	
	private VoiceOutput owner;
    private final MessageButtonsDialog dialog;
    
    DialogDismissListener(VoiceOutput owner, MessageButtonsDialog dialog) {
    	this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
    	VoiceOutput.setEnginePreferencesChanged();
    	VoiceOutput.setNeverTryToInstall(false);
        dialog.dismiss();
    }
}
