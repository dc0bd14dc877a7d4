package com.prisatix.android;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Implements a customizable dialog. The dialog is not displayed until the {@code show()} method has been called.
 */
public abstract class AbstractDialog
{
	private String title = "";
	private Context context = null;
	private Dialog dialog = null;

	private ArrayList<Button> buttons = new ArrayList<Button>();

	/**
	 * Display the dialog.
	 */
	public final void show()
	{
		// Cleared on every show, so buttons from an earlier populate call are not added twice.
		buttons.clear();
		
		populate();

	    AndroidTools.showDialogWithButtons(context, dialog, title, buttons);
	}

	/**
	 * Add the buttons of the dialog here, e.g. via {@code addButton()}.
	 * Called each time before the dialog is displayed.
	 */
	public abstract void populate();

	/**
	 * With a null context no Dialog is created, so dismiss and hide would throw
	 * NullPointerException. A null title keeps the empty default.
	 */
	public AbstractDialog(Context context, String title)
	{
		super();

		if (context != null)
		{
			this.context = context;
			dialog = new Dialog(context, android.R.style.Theme_Dialog);

			if (title != null)
				this.title = title;
		}
	}

	/**
	 * Creates and adds a new colored button.
	 * 
	 * @param color
	 *            The text color, see {@code android.graphics.Color}
	 * @param caption
	 *            Expects the language dependent already translated text for your dialog
	 * @param listener
	 *            The event listener that will be fired when the button is clicked
	 */
	protected final void addButton(int color, String caption, View.OnClickListener listener)
	{
		// Buttons are built with the context given to the constructor.
		buttons.add(AndroidTools.createColoredButton(context, color, caption, listener));
	}

	/**
	 * Creates and adds a new button.
	 * 
	 * @param caption
	 *            Expects the language dependent already translated text for your dialog
	 * @param listener
	 *            The event listener that will be fired when the button is clicked
	 */
	protected final void addButton(String caption, View.OnClickListener listener)
	{
		buttons.add(AndroidTools.createButton(context, caption, listener));
	}

	/**
	 * Call this if you want to close the dialog within the button click event.
	 */
	public final void dismiss()
	{
		// dialog is null when the constructor received a null context.
		dialog.dismiss();
	}

	/**
	 * Hides the dialog without dismissing it.
	 */
	public final void hide()
	{
		dialog.hide();
	}
}
