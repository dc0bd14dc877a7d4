/*
 * Static lists of test device ids, user agents and countries, each read from RemoteConfig under a
 * named entry with a built-in default array, plus a flag saying whether the current user agent is
 * in the test list. All of these are fixed once, at class initialization.
 */
package com.prisatix.android;

public abstract class TestConfig {
	
	private final static String[] defaultUserAgents = { 
		"Dalvik/1.2.0 (Linux; U; Android 2.2.2; LG-P990 Build/FRG83G)",
		"Dalvik/1.4.0 (Linux; U; Android 2.3.3; GT-I9000 Build/GINGERBREAD)"
	};
	
	private final static String[] defaultCountries = { "at" };
	
	private final static String[] defaultAndroidIds = {
		"0123456789abcdef",
		"fedcba9876543210"
	};
	
	public final static String[] testAndroidIds = RemoteConfig.getStringArray("test_android_ids", defaultAndroidIds);

	/**
	 * Must stay above testUserAgentsEnabled, because static fields initialize in textual order and
	 * that flag reads this array.
	 */
	private static String[] testUserAgents = RemoteConfig.getStringArray("test_user_agents", defaultUserAgents);
	
	public final static String[] testCountries = RemoteConfig.getStringArray("test_countries", defaultCountries);

	// true if the current user agent is one of the test user agents
	public final static boolean testUserAgentsEnabled = ArrayUtils.contains(testUserAgents, TestFlags.userAgent);
}
