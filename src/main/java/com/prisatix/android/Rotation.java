/*
 * Four rotation states: unrotated, then 90, 180 and 270 degrees.
 */
package com.prisatix.android;

public enum Rotation {NORMAL, TO_90, TO_180, TO_270}
