package com.prisatix.android;

import android.view.View;

final class FinishScreenClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		activity.activity.finish();
	}

	private BaseOkCancelDialog activity = null;

	FinishScreenClickListener(BaseOkCancelDialog activity)
	{
		super();
		this.activity = activity;
	}
}
