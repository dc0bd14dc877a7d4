/*
 * Click handler that opens the store page for the activity's package and then finishes the
 * activity; the package name is passed through LocaleUtils.orDefault, with an empty string as its
 * second argument, before being added to the URI.
 */
package com.prisatix.android;

import android.content.Context;
import android.view.View;

final class RateWithPackageClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v)
	{
		AndroidTools.startViewIntent(context, "market://details?id=" + LocaleUtils.orDefault(activity.getPackageName(), ""));

		activity.finish();
	}


	private AbstractBasicActivity activity = null;
	private final Context context;

	RateWithPackageClickListener(AbstractBasicActivity activity, final Context context)
	{
		super();
		this.activity = activity;
		this.context = context;
	}
}
