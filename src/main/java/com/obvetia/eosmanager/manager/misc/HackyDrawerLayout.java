/*
 * Passes every touch event on to DrawerLayout unchanged, and only changes what happens when its
 * pointer handling throws one of two exception types.
 */
package com.obvetia.eosmanager.manager.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that survives a known framework bug: with multi-touch gestures (pinch-zooming the
 * map inside the drawer's content) the drag helper can throw an IllegalArgumentException
 * ("pointerIndex out of range") from onInterceptTouchEvent or onTouchEvent. The exception is
 * swallowed and the event treated as not handled instead of crashing the app.
 */
public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The catch also covers ArrayIndexOutOfBoundsException. Returning false from the intercept
        // leaves the gesture with the drawer's child, so a pinch on the content continues instead
        // of being taken over by the drawer.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // False here reports the event as not consumed, so it goes back up to the parent.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }
}
