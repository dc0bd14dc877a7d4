package com.prisatix.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Caches frequently used app attributes in static fields. This class cannot be instantiated.
 */
public final class AppInfo
{


	private static boolean initialized = false;

	private static String packageName = null;
	private static Resources resources = null;
	// The application context, also used by SavedPreferences
	static Context context = null;
	private static String proPackageSuffix = ".pro";

	private AppInfo() { }

	/**
	 * Performs initialization.
	 * 
	 * @param context The application context this app is running in.
	 */
	public static void initialize(Context context)
	{
		AppInfo.context = context.getApplicationContext();
		if (!initialized)
		{
			resources = context.getResources();
			packageName = context.getPackageName();
	
			initialized = true;
		}
	}

	public static String getAppPackageName()
	{
		return packageName;
	}

	/**
	 * Returns the application label from the manifest.
	 */
	public static String getAppLabel()
	{
		return (context == null) ? null
				: context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static AppType getAppType()
	{
		return (hasProPackageName() && packageName != null && packageName.endsWith(proPackageSuffix)) ? AppType.PRO : AppType.FREE;
	}

	public static void setProPackageSuffix(String suffix)
	{
		proPackageSuffix = LocaleUtils.orDefault(suffix, "");
	}

	public static boolean hasProPackageName()
	{
		return proPackageSuffix.length() > 0;
	}

	/**
	 * Returns the package of the PRO edition: this package plus the suffix, or this package when it is PRO.
	 */
	public static String getProPackageName()
	{
		return (getAppType() == AppType.PRO) ? packageName : packageName + proPackageSuffix;
	}

	public static boolean hasWallpaperPermission()
	{
		return hasPermission(android.Manifest.permission.SET_WALLPAPER);
	}

	public static boolean hasInternetPermission()
	{
		return hasPermission(android.Manifest.permission.INTERNET);
	}

	public static boolean hasNetworkStatePermission()
	{
		return hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE);
	}

	private static boolean hasPermission(String permission)
	{
		return context != null && context.getPackageManager().checkPermission(permission, packageName)
				== PackageManager.PERMISSION_GRANTED;
	}
}
