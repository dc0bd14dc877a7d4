/*
 * Click handler that switches fullscreen mode off through the static setter on
 * AbstractBasicActivity, then dismisses the message dialog passed to the constructor.
 */
package com.prisatix.android;

import android.view.View;

final class DisableAndDismissClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		AbstractBasicActivity.setFullscreenMode(false);

		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final MessageButtonsDialog dialog;

	DisableAndDismissClickListener(AbstractBasicActivity activity, final MessageButtonsDialog dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
}
