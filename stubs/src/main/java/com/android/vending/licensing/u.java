package com.android.vending.licensing;

/**
 * STAND-IN for the licensing library's licence responses (the library can't be had here).
 */
public enum u {
	LICENSED, NOT_LICENSED
}
