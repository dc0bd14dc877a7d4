package com.prisatix.android;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host fix, not app code: Robolectric 4.18.1 lists the files of nested asset folders under their paths
 * ("04_Act_I/01_Scene_1.txt") where Android lists the folder ("04_Act_I"). This shadow lists the direct
 * children, as a device does. Registered for every run in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetDirectoryList extends ShadowArscAssetManager14 {

	@Implementation
	protected static String[] nativeList(long pointer, String path) throws IOException {
		// The listing from ShadowArscAssetManager10 can hold nested paths such as
		// "04_Act_I/01_Scene_1.txt".
		final String[] names = ShadowArscAssetManager10.nativeList(pointer, path);
		// A null listing is passed on as null rather than turned into an empty array.
		if (names == null) {
			return null;
		}
		// The set keeps first-seen order and drops repeats, so "04_Act_I/01_Scene_1.txt" and
		// "04_Act_I/02_Scene_2.txt" both give a single "04_Act_I".
		final LinkedHashSet<String> children = new LinkedHashSet<>();
		for (String name : names) {
			children.add(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
		}
		return children.toArray(new String[0]);
	}
}
