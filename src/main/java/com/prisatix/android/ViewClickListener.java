package com.prisatix.android;

import android.view.View;

/**
 * Click callback for slider widgets, used by the slider and color listeners instead of
 * View.OnClickListener.
 */
public interface ViewClickListener {
   /**
    * Callback for clicks on a slider widget.
    *
    * @param widget the widget that had been clicked on
    */
   void onClick(View widget);
}
