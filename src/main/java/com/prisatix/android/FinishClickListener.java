/*
 * A dialog button listener that finishes the given activity, whichever button it is attached to.
 */
package com.prisatix.android;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}


	private AbstractBasicActivity activity = null;

	FinishClickListener(AbstractBasicActivity activity)
	{
		super();
		this.activity = activity;
	}
}
