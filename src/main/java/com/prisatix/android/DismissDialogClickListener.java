/*
 * Dialog button listener that dismisses the dialog it belongs to, whichever button was pressed.
 */
package com.prisatix.android;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;

	DismissDialogClickListener(AbstractBasicActivity activity)
	{
		super();
		
		this.activity = activity;
	}
}
