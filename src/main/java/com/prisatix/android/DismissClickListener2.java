package com.prisatix.android;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}


	private AbstractBasicActivity activity = null;
	private final MessageDialog2 dialog;

	DismissClickListener2(AbstractBasicActivity activity, final MessageDialog2 dialog)
	{
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	
}
