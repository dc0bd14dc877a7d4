/*
 * Two-value setting for tab handling, NONE or REPLACE_TAB_WITH_EMPTY_LINE, with no behavior
 * attached here.
 */
package com.prisatix.android;

public enum TabReplaceMode {
	NONE,
	REPLACE_TAB_WITH_EMPTY_LINE
}
