package com.android.vending.licensing;

/**
 * Callback for the result of a license check.
 */
public interface q {
	/**
	 * The only one of the three callbacks that receives a result value.
	 */
	public abstract void a(final v licenseResult);

	public abstract void e();

	public abstract void f();
}
