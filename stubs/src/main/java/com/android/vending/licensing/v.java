package com.android.vending.licensing;

/**
 * STAND-IN for the licensing library's application error codes (the library can't be had here). The stand-in
 * licence server answers every check, so no error is ever reported.
 */
public enum v {
}
