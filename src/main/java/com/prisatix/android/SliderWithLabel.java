package com.prisatix.android;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * This class combines the ValueSlider and the TextView class and provides convenient methods to display
 * also a text label and/or the current value of the slider.
 */
public final class SliderWithLabel extends LinearLayout
{
	private boolean showValue = true;

	private String text = null;
	private String format = "%f";

	private HtmlTextView label = null;

	private ValueSlider slider = null;

	private ViewClickListener changeListener = null;

	public SliderWithLabel(Context context, String text, String format, boolean showValue)
	{
		super(context);

		this.text = (text != null) ? text : "";
		// A format shorter than two characters cannot hold a conversion, so "%f" is used instead.
		this.format = ((format != null) && (format.length() >= 2)) ? format : "%f";
		this.showValue = showValue;

    	this.setOrientation(LinearLayout.VERTICAL);

		this.label = new HtmlTextView(this.getContext());
	    this.label.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
	    this.label.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(label);

    	this.slider = new ValueSlider(this.getContext());
	    this.slider.setListener(new SliderClickForwarder(this));
        this.addView(slider);

	    // label and slider must both exist before this call.
	    updateLabel();
	}


	private void updateLabel()
	{
		// The value follows text with no separator, e.g. "Size: " with "%.1f" and value 2.5 gives
		// "Size: 2.5". format must accept a float; "%d" would throw
		// IllegalFormatConversionException.
		if (showValue && (label != null) && (slider != null))
			label.setText(String.format("%s" + format, text, slider.getValue()));
		else
			label.setText(text);
	}


	public final float getValue()
	{
		return slider.getValue();
	}

	public final void setValue(float value)
	{
		// The label is refreshed, but the change listener is not called for programmatic changes.
		this.slider.setValue(value);
		updateLabel();
	}


	public final void setRange(float newMinValue, float newMaxValue, float newMinProgress, float newMaxProgress)
	{
		this.slider.setRange(newMinValue, newMaxValue, newMinProgress, newMaxProgress);
		updateLabel();
	}


	public final void setSliderColor(int color)
	{
		this.slider.setBackgroundColor(color);
	}

	/**
	 * To be fired from e.g. an on click listener related to the internal slider object
	 *  to notify this object about the slider value change.
	 */
    protected final void notifyChange(View view)
    {
    	// The listener runs before the label refresh, so during the callback the label still shows
    	// the old value.
    	if (changeListener != null)
    		changeListener.onClick(view);

        updateLabel();
    }


    /**
     * This listener is notified whenever {@link #notifyChange(View)} is called.
     * 
     * @param listener
     */
    public final void setChangeListener(ViewClickListener listener)
    {
    	this.changeListener = listener;
    }


	public final void setLabelSize(float size)
	{
		label.setTextScale(size);
	}


	public final void setLabelColor(int color)
	{
		label.setTextColor(color);
	}
}
