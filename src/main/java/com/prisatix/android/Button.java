/*
 * Button that centers its text, ends over-long labels with an ellipsis and enlarges the text by a
 * quarter, applying this after each constructor.
 */
package com.prisatix.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

public class Button extends android.widget.Button {

	public Button(Context context) {
		super(context);
		applyStyle(this);
	}

	public Button(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle(this);
	}

	public Button(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle(this);
	}
	
	private static void applyStyle(android.widget.Button button) {
		button.setGravity(Gravity.CENTER);
		button.setEllipsize(TextUtils.TruncateAt.END);
		// The size is read back in pixels, so a 16px label becomes 20px.
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, button.getTextSize()*1.25f);
	}
}
