package com.prisatix.android;

import android.view.View;

final class RateClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		SavedPreferences.setBooleanPreference("HasAppAlreadyBeenRated", true);

		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final MessageDialog2 dialog;

	RateClickListener(AbstractBasicActivity activity, final MessageDialog2 dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
}
