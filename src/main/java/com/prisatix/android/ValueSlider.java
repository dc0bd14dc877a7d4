/*
 * Maps a float value in a configurable range onto SeekBar progress and back, handling touches
 * itself rather than through SeekBar. setRange fixes the bounds and a snapping step, works out how
 * much value one progress unit is worth, and places the current value. setValue clamps the value,
 * snaps it and converts it to progress. Progress resolution is the view width minus 20 pixels,
 * taken at the first touch after layout; until then the default of 980 units applies. Each down or
 * move touch sets the value from the finger's x position and notifies the listener.
 */
package com.prisatix.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

public final class ValueSlider extends SeekBar {

	/**
	 * Pixels reserved at the ends of the track: the usable width is the view width minus this, and
	 * touches are shifted left by half of it, 10 pixels.
	 */
	private final static int TOUCH_POINT_RANGE = 20;

	

	/**
	 * Runs after the field initializers, so maxProgress here is 980, derived from the default
	 * width of 1000.
	 */
	public ValueSlider(Context context) {
		super(context);
		this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(this.layoutParams);
		setMax(this.maxProgress);
		setVisibility(View.VISIBLE);
		setPadding(10, 0, 10, 0);
		setHapticFeedbackEnabled(true);
		setEnabled(true);
	}

	/**
	 * @return the value
	 */
	public final float getValue() {
		return value;
	}

	/**
	 * @param newValue the value to set
	 */
	public final void setValue(float newValue) {
		// Clamps into [minValue, maxValue], then snaps interior values to the nearest multiple of
		// step counted from zero, not from minValue; values at either bound stay exact. Example:
		// range 0 to 2, step 0.5 and 980 units: 1.3 snaps to 1.5, and progress becomes round(1.5 /
		// (2/980)) = 735.
		this.value = LocaleUtils.clamp(newValue, this.minValue, this.maxValue);
		if ((this.step > 1e-15f) && (this.value > this.minValue) && (this.value < this.maxValue)) {
			this.value = Math.round(this.value / this.step) * this.step;
		}
		// A zero stepSize comes from an empty range or from zero progress units, and the bar is
		// then shown full.
		if (this.stepSize > 1e-15f) {
			this.progress = Math.round((this.value - this.minValue) / this.stepSize);
		}
		else {
			this.progress = this.maxProgress; 
		}
		// The final clamp keeps the value passed to setProgress within 0 to maxProgress, whatever
		// the rounding produced.
		this.progress = LocaleUtils.clamp(this.progress, 0, this.maxProgress);
		setProgress(this.progress);
	}

	/**
	 * @param currentValue the value to set
	 * @param minValue the minimum value to set
	 * @param maxValue the maximum value to set
	 */
	public final void setRange(float currentValue, float minValue, float maxValue, float step) {
		// Accepts the bounds in either order and swaps them if needed; a step of 0 or less turns
		// snapping off.
		this.minValue = Math.min(minValue, maxValue);
		this.maxValue = Math.max(minValue, maxValue);
		this.range = this.maxValue - this.minValue;
		this.step = step;
		// maxProgress is an int, so this only tests that it is positive. stepSize is the value
		// covered by one progress unit: for example, a range of 2 over 980 units gives about
		// 0.00204.
		if (this.maxProgress > 1e-15f) {
			this.stepSize = this.range / this.maxProgress; 
		}
		else {
			this.stepSize = 0.0f;
		}
		// Re-places the current value within the new bounds; onTouchEvent also calls setRange to
		// rescale after measuring the width.
		setValue(currentValue);
	}
	
	/**
	 * @param listener the listener to set
	 */
	public final void setListener(ViewClickListener listener) {
		this.listener = listener;
	}

	/* (non-Javadoc)
	 * @see android.widget.AbsSeekBar#onTouchEvent(android.view.MotionEvent)
	 */
	@Override public final boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves a touch on a disabled slider unconsumed.
		if (!isEnabled()) {
			return false;
		}
		// The width is known only after layout, so the first touch that finds a positive width
		// sets the progress resolution. For example, a width of 480 gives maxProgress 460, and
		// setRange then recomputes stepSize for it.
		if (!this.initialized) {
			this.width = getWidth();
			if (this.width <= 0) {
				this.width = getMeasuredWidth();
			}
			if (this.width > 0) {
				this.maxProgress = this.width - TOUCH_POINT_RANGE;
				this.setMax(this.maxProgress);
				this.setRange(this.value, this.minValue, this.maxValue, this.step);
				this.initialized = true;
			}
		}
		// Touches that arrive before any width has been measured are not consumed.
		if (!this.initialized) {
			return false;
		}
		final int action = event.getAction();
		if ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_MOVE)) {
			// Converts the finger's x position to progress by subtracting 10 pixels, so x = 250
			// gives progress 240 and any x under 10 gives 0. setValue then snaps the value, which
			// can move progress away from that point.
			this.progress = Math.round(event.getX()) - TOUCH_POINT_RANGE/2;
			this.progress = LocaleUtils.clamp(this.progress, 0, this.maxProgress);
			setValue(this.minValue + (this.progress * this.stepSize));
			// The listener fires on every down and move event, not on release.
			if (this.listener != null) {
				this.listener.onClick(this);
			}
		}
		// Every event, release included, is consumed here, and SeekBar's own touch handling is
		// never called.
		return true;
	}

	private boolean initialized = false;
	private boolean enabled = true;
	private float value = 1.0f;
	private float minValue = 0.0f;
	private float maxValue = 1.0f;
	/**
	 * Field initializers run in textual order, so range starts at 1.0 and step at 0.005; the first
	 * setRange call replaces them.
	 */
	private float range = this.maxValue - this.minValue;
	private float step = this.range * 0.005f;

	private ViewGroup.LayoutParams layoutParams = null;

	/**
	 * Default width, used until a real width is measured at the first touch.
	 */
	private int width = 1000;
	private int maxProgress = this.width - TOUCH_POINT_RANGE;
	private int progress = this.maxProgress;
	/**
	 * Equals 1.0 / 980 with the defaults above.
	 */
	private float stepSize = this.range / this.maxProgress;
	
	private ViewClickListener listener = null;
}
