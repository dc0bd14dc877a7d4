/*
 * Dialog button listener that opens the store page of the package named by
 * AppInfo.getProPackageName through a market: URI, then dismisses the dialog it was clicked in.
 */
package com.prisatix.android;

import android.content.Context;
import android.content.DialogInterface;

final class UpgradeAndDismissClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		AndroidTools.startViewIntent(context, "market://details?id=" + AppInfo.getProPackageName());

		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final Context context;

	UpgradeAndDismissClickListener(AbstractBasicActivity activity, final Context context)
	{
		super();
		this.activity = activity;
		this.context = context;
	}
}
