/*
 * Forwards every touch event, with its view, to the owning ItemPageView's handleTouch, whose
 * result tells Android whether the event was consumed.
 */
package com.prisatix.android.browser;

import android.view.MotionEvent;
import android.view.View;

final class ActionTouchListener implements View.OnTouchListener {
    
    private ItemPageView owner;
    
    ActionTouchListener(ItemPageView page) {
        owner = page;
    }

    public final boolean onTouch(View v, MotionEvent m) {
        return owner.handleTouch(v, m);
    }
}
