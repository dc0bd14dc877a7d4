package com.prisatix.android;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An AlertDialog with a title and a message; the caller adds the buttons.
 */
public final class MessageDialog extends AlertDialog
{
	public MessageDialog(Context context, String title, String message)
	{
		super(context);
		setTitle(title);
		setMessage(message);
	}
}
