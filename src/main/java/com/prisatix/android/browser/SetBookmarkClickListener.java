/*
 * Click handler for a browser menu that hides the options menu held by the menu's owner, then has
 * that owner save a bookmark.
 */
package com.prisatix.android.browser;

import android.view.View;

final class SetBookmarkClickListener implements View.OnClickListener
{
	private BrowserMenu owner;

	SetBookmarkClickListener(BrowserMenu owner) {
		this.owner = owner;
	}

	// implements View.OnClickListener

	@Override
	public final void onClick(View v)
	{
		owner.owner.optionsMenu.hide();
		owner.owner.saveBookmark();
	}
}
