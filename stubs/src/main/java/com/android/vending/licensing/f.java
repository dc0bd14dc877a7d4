package com.android.vending.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * STAND-IN for the licensing library's obfuscator of cached licence values (the library can't be had here):
 * a reversible encoding keyed by the salt, the package name and the device id.
 */
public final class f {
	private final byte[] key;

	public f(byte[] salt, String packageName, String deviceId) {
		final byte[] names = (packageName + deviceId).getBytes(StandardCharsets.UTF_8);
		key = new byte[salt.length + names.length];
		System.arraycopy(salt, 0, key, 0, salt.length);
		System.arraycopy(names, 0, key, salt.length, names.length);
	}

	private byte[] mask(byte[] data, String name) {
		final byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
		final byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			result[i] = (byte) (data[i] ^ key[i % key.length] ^ nameBytes[i % nameBytes.length]);
		}
		return result;
	}

	/** Encodes the value stored under the given name. */
	String a(String value, String name) {
		return Base64.encodeToString(mask((name + value).getBytes(StandardCharsets.UTF_8), name), Base64.NO_WRAP);
	}

	/** Decodes a value stored under the given name; fails on a value that was not encoded for it. */
	String b(String encoded, String name) {
		final String decoded = new String(mask(Base64.decode(encoded, Base64.NO_WRAP), name), StandardCharsets.UTF_8);
		if (!decoded.startsWith(name)) {
			throw new IllegalArgumentException("Value was not encoded for " + name);
		}
		return decoded.substring(name.length());
	}
}
