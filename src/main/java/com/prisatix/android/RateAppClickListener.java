/*
 * Click handler that first records in the saved preferences that the app has been rated, then
 * opens the app's store page through a market: URI with the activity's package name, and finally
 * dismisses the dialog.
 */
package com.prisatix.android;

import android.content.Context;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		SavedPreferences.setBooleanPreference("HasAppAlreadyBeenRated", true);

		AndroidTools.startViewIntent(context, "market://details?id=" + activity.getPackageName());

		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final Context context;
	private final MessageButtonsDialog dialog;

	RateAppClickListener(AbstractBasicActivity activity, final Context context, final MessageButtonsDialog dialog)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.dialog = dialog;
	}
}
