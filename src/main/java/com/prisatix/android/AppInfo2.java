package com.prisatix.android;

import android.content.Context;
import android.content.res.Resources;

/**
 * Caches frequently used app attributes in static fields. This class cannot be instantiated.
 */
public final class AppInfo2
{


	private static boolean initialized = false;

	private static String packageName = null;
	private static Resources resources = null;

	private AppInfo2() { }

	/**
	 * Performs initialization.
	 * 
	 * @param context The application context this app is running in.
	 */
	public static void initialize(Context context)
	{
		if (!initialized)
		{
			resources = context.getResources();
			packageName = context.getPackageName();
	
			initialized = true;
		}
	}

}
