/*
 * Adapter that forwards a click to its SliderWithLabel's notifyChange, passing along the widget
 * that was clicked.
 */
package com.prisatix.android;

import android.view.View;

final class SliderClickForwarder implements ViewClickListener {
   private SliderWithLabel slider = null;

   SliderClickForwarder(final SliderWithLabel slider) {
      this.slider = slider;
   }

   @Override
   public final void onClick(final View widget) {
      this.slider.notifyChange(widget);
   }
}
