/*
 * Click handler that switches fullscreen mode on through the static setter on
 * AbstractBasicActivity, then dismisses the message dialog supplied at construction.
 */
package com.prisatix.android;

import android.view.View;

final class EnableAndDismissClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		AbstractBasicActivity.setFullscreenMode(true);

		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final MessageButtonsDialog dialog;

	EnableAndDismissClickListener(AbstractBasicActivity activity, final MessageButtonsDialog dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
}
