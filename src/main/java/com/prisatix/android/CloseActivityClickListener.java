/*
 * View click listener that finishes the activity given at construction, closing that screen when
 * the view is clicked.
 */
package com.prisatix.android;

import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}

	private AbstractBasicActivity activity = null;

	CloseActivityClickListener(AbstractBasicActivity activity)
	{
		super();
		this.activity = activity;
	}
}
