/*
 * Click handler that dismisses the MessageButtonsDialog passed to its constructor, which also
 * takes the owning activity.
 */
package com.prisatix.android;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final MessageButtonsDialog dialog;

	DismissClickListener(AbstractBasicActivity activity, final MessageButtonsDialog dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	
}
