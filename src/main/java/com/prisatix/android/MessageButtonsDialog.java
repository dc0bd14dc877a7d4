/*
 * Dialog that shows an optional HTML message and caller-supplied buttons, in a row or a column,
 * inside a scroll view. The constructors only store their inputs and set the title; the views are
 * built in onCreate, which the platform calls when the dialog is first shown. Image tags in the
 * message are resolved from the app assets.
 */
package com.prisatix.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Shows a message and user defined buttons.
 */
public final class MessageButtonsDialog extends Dialog
{
	/**
	 * Defaults to vertical, and init only overwrites it with horizontal, so any other value passed
	 * in leaves the buttons stacked.
	 */
	private int orientation = LinearLayout.VERTICAL;

	private ScrollView scrollView = null;
	private LinearLayout contentLayout = null;
	private LinearLayout buttonLayout = null;
	private HtmlTextView messageView = null;

	private String title = null;
	private String message = null;
	private Button[] buttons = null;

	private Context context = null;

    public MessageButtonsDialog(Context context, String title, String message, Button... buttons)
    {
        super(context);
        
        // The varargs constructor always lays the buttons out side by side.
        init(context, title, message, buttons, LinearLayout.HORIZONTAL);
    }

    /**
     * Orientation arrives as a byte, so callers cast the LinearLayout constant, as VoiceOutput
     * does with (byte) LinearLayout.HORIZONTAL.
     */
    public MessageButtonsDialog(Context context, String title, String message, Button[] buttons, byte orientation)
    {
        super(context);
        
        init(context, title, message, buttons, orientation);
    }

    private void init(Context context, String title, String message, Button[] buttons, int orientation)
    {
    	this.context = context;
    	
    	this.title = title;
    	this.message = message;

    	this.buttons = buttons;
    	
    	if (orientation == LinearLayout.HORIZONTAL)
    		this.orientation = orientation;

    	if (this.title != null)
    	{
    		this.setTitle(this.title);
    	}
    }

	/** Builds the dialog layout. */
    @Override
	protected final void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        
	    // Scroll View
        // ************
        
        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
        		ViewGroup.LayoutParams.WRAP_CONTENT));


        // Layout for Content
        // ******************
        
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT));
        scrollView.addView(contentLayout);

        // Message
        // ********
        
        if ((message != null) && (message.length() > 0))
        {
	        // Use HTML support for including tags and images
	        messageView = new HtmlTextView(context);
	        // Line feeds become <br> tags before HTML parsing, which would otherwise treat them as
	        // spaces; for example, "a\nb" becomes "a<br>b".
	        messageView.setHtmlText(message.replace("\n", "<br>"), AndroidTools.getImageGetter(context.getAssets(), 0, 0), false);
	        // Padding is 15 pixels left, right and bottom, and none at the top.
	        messageView.setPadding(15, 0, 15, 15);
	        contentLayout.addView(messageView);
        }


        // Layout for Buttons
        // ******************

        if ((buttons != null) && (buttons.length > 0))
        {
        	buttonLayout = new LinearLayout(context);
        	buttonLayout.setOrientation(orientation);
        	buttonLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
        			ViewGroup.LayoutParams.WRAP_CONTENT));
	        contentLayout.addView(buttonLayout);

	        for (Button button : buttons)
	        {
		        // Null entries in the button array are skipped, so a partly filled array still
		        // works.
		        if (button != null)
		        {
		        	// Horizontal buttons get wrap-content width with weight 1.0, so they share the
		        	// row's spare width equally, while vertical buttons fill the full width.
		        	if (orientation == LinearLayout.HORIZONTAL)
		        		button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
		        				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		        	else
		        		button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
		        				ViewGroup.LayoutParams.WRAP_CONTENT));
			        				
		        	buttonLayout.addView(button);
		        }
	        }
        }
        
        // The scroll view is the root, so a long message or a tall column of buttons can scroll.
        setContentView(scrollView);
    }
}
