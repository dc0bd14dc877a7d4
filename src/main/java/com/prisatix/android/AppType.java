/*
 * Editions; AppInfo picks PRO by package-name suffix, else FREE.
 */
package com.prisatix.android;

public enum AppType {PRO, FREE}
