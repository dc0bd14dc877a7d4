package com.prisatix.android;

public interface IndexListener {
	public void onIndexSelected(final int index);
}
