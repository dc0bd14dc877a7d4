package com.prisatix.android;

/**
 * Static values only; the private constructor prevents instances. userAgent is null when
 * http.agent is unset.
 */
public final class TestFlags
{
	/** The device's HTTP user agent. */
	public static final String userAgent = System.getProperty("http.agent");

	private TestFlags() { }
}
