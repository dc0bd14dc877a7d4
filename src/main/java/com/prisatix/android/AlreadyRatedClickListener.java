/*
 * Click handler that stores in the saved preferences that the app has already been rated, then
 * dismisses the dialog it was given.
 */
package com.prisatix.android;

import android.view.View;

final class AlreadyRatedClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		SavedPreferences.setBooleanPreference("HasAppAlreadyBeenRated", true);

		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final MessageButtonsDialog dialog;

	AlreadyRatedClickListener(AbstractBasicActivity activity, final MessageButtonsDialog dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}
}
