/*
 * Full-screen activity that shows a caption and text, passed in through intent extras, as HTML
 * inside a BackButtonTextScreen. start packs both strings into extras under fixed keys, and
 * onCreate reads them back with empty defaults. Layout, state and the options menu are all
 * forwarded to that screen once it exists.
 */
package com.prisatix.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

/**
 * Shows a text with an optional caption as HTML.
 */
public final class BackButtonTextActivity extends AbstractBasicActivity {
	/**
	 * The extra keys here must match the ones read in onCreate.
	 */
	public static void start(Context context, String caption, String text) {
		AndroidTools.startActivityWithExtras(context, BackButtonTextActivity.class, "TextCaption", caption, "TextContent", text);
	}
	
	private BackButtonTextScreen contentView = null;

	@Override
	protected final void refreshLayout() {
		if (contentView != null) {
			contentView.relayout();
		}
	}

	@Override
	public final void refreshState() {
		if (contentView != null) {
			contentView.applyPreferences();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		// Must be set before super.onCreate, which creates the voice output only when this flag is
		// true.
		useVoiceOutput = true;
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		final String caption = AndroidTools.getStringExtra(intent, "TextCaption", "");
		String content = AndroidTools.getStringExtra(intent, "TextContent", "");
		// A non-empty caption becomes an h4 heading placed before the text, so "Help" and "x" give
		// "<h4>Help</h4>x".
		if (caption != null && caption.length() > 0) {
			content = "<h4>" + caption + "</h4>" + content;
		}
		contentView = new BackButtonTextScreen(this, content, savedInstanceState);
		setContentView(contentView);
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Returns true so the menu is always displayed; the screen decides what to show in it.
		super.onPrepareOptionsMenu(menu);
		if (contentView != null) {
			contentView.showOptionsMenu();
		}
		return true;
	}
}
