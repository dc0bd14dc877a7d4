/*
 * Click handler for a browser menu that hides the options menu held by the menu's owner, then
 * opens help for that owner.
 */
package com.prisatix.android.browser;

import android.view.View;

final class HelpClickListener implements View.OnClickListener
{
	private BrowserMenu owner;

	HelpClickListener(BrowserMenu owner)
	{
		this.owner = owner;
	}

	// implements View.OnClickListener

	@Override
	public final void onClick(View v)
	{
		owner.owner.optionsMenu.hide();
		ItemPageView.openHelp(owner.owner);
	}
}
