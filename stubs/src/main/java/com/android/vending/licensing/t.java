package com.android.vending.licensing;

import android.content.Context;

/**
 * STAND-IN for the licensing library's checker and the licence server behind it, which can't be had here.
 * This licence server always refuses: every check answers NOT_LICENSED, so the callback gets f(), never e().
 */
public final class t {
	private final o policy;

	public t(Context context, o policy, String publicKey) {
		this.policy = policy;
	}

	/** Asks the licence server and answers through the callback. */
	public void a(q callback) {
		policy.a(u.NOT_LICENSED);
		if (policy.b()) {
			callback.e();
		} else {
			callback.f();
		}
	}

	/** Ends the check; the answer is never pending. */
	public void a() {
	}
}
