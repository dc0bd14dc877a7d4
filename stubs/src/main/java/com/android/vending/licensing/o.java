package com.android.vending.licensing;

import android.content.Context;

/**
 * STAND-IN for the licensing library's policy (the library can't be had here): it keeps the licence server's
 * last response and allows access only for LICENSED.
 */
public final class o {
	private u lastResponse = u.NOT_LICENSED;

	public o(Context context, f obfuscator) {
	}

	void a(u response) {
		lastResponse = response;
	}

	boolean b() {
		return lastResponse == u.LICENSED;
	}
}
