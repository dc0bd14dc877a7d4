package com.prisatix.android;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		activity.activity.finish();
	}

	private BaseOkCancelDialog activity = null;

	FinishClickListener2(BaseOkCancelDialog activity)
	{
		super();
		this.activity = activity;
	}
}
