/*
 * View click listener that finishes the activity held by the given BaseOkCancelDialog screen.
 */
package com.prisatix.android;

import android.view.View;

final class FinishScreenClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		screen.activity.finish();
	}

	private BaseOkCancelDialog screen = null;

	FinishScreenClickListener(BaseOkCancelDialog screen)
	{
		super();
		this.screen = screen;
	}
}
