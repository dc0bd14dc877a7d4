/*
 * Callback that receives the color chosen in a color picker.
 */
package com.prisatix.android;

public interface ColorListener {
	public void onColorSelected(final int color);
}
