/*
 * Screen that shows a fixed HTML text on a transparent background inside the inherited content
 * layout, with an options menu titled with the translated "Options". The text colour comes from
 * the saved "TextColor" preference, white by default, and padding changes reach the text view
 * through onTextPaddingChanged.
 */
package com.prisatix.android;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;

/**
 * Shows a static HTML text using an HtmlTextView.
 */
public abstract class BaseTextDialog extends AbstractBackScreen
{
	protected HtmlTextView textView = null;
	MenuItemsBuilder optionsMenu = null;


	public BaseTextDialog(final Activity activity, final String title, final String html)
	{
		super(activity, title);

        this.textView = new HtmlTextView(activity);
        this.textView.setBackgroundColor(Color.TRANSPARENT);
        this.textView.setTextColor(SavedPreferences.getIntPreference("TextColor", Color.WHITE));
        this.textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
        this.textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT));
        this.textView.setHtmlText(html, null, true); // we always want to see something in the info dialog
        
        this.contentLayout.addView(textView);


        optionsMenu = new MenuItemsBuilder(this, this.activity, Strings.translate("Options"));
	}

	@Override
	public void onTextPaddingChanged(int padding)
	{
		super.onTextPaddingChanged(padding);

		// textView is null until this constructor's body creates it, so a call arriving earlier
		// only updates the superclass.
		if (this.textView != null)
			this.textView.setPadding(padding, padding, padding, padding);
	}


	public final void showOptionsMenu()
	{
		// optionsMenu is created as the constructor's last step, so the check covers calls made
		// before then.
		if (optionsMenu != null)
			optionsMenu.show();
	}


	/**
	 * Returns the displayed text, or <code>null</code> if there is no text view.
	 */
    public final String[] getTexts()
    {
    	// The result holds the text currently in the view, not the HTML string passed in.
    	String[] texts = null;

        // TextView
        if (textView != null)
        	texts = new String[] { textView.getText().toString() };

		return texts;
    }
}
