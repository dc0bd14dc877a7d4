package com.prisatix.android;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix, not app code: Robolectric 4.18.1's own wallpaper shadow needs a class of SDK 36 and fails on SDK 35.
 * This one keeps the bitmap set as wallpaper, as the device's wallpaper service does. Registered for every run in
 * robolectric.properties.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperBitmap {
	/**
	 * This field is static so that tests can read the last bitmap without reaching the manager
	 * instance.
	 */
	public static Bitmap wallpaper = null;

	@Implementation
	protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
		// The crop hint, backup flag and which are ignored. The return must be non-zero, since the
		// platform uses 0 to mean failure.
		wallpaper = bitmap;
		return 1;
	}
}
