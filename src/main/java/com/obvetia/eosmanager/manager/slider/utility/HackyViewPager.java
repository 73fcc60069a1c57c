/*
 * Passes touch handling to ViewPager unchanged, except that in both touch methods it catches the
 * two exception types its pointer handling can throw.
 */
package com.obvetia.eosmanager.manager.slider.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that survives a known framework bug: with multi-touch gestures inside a page the
 * pager's drag handling can throw an IllegalArgumentException ("pointerIndex out of range") from
 * onInterceptTouchEvent or onTouchEvent. The exception is swallowed and the event treated as not
 * handled instead of crashing the app.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False from the intercept leaves the gesture with the page's own views. False from
        // onTouchEvent reports the event as not consumed, so it goes back to the pager's parent.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }
}
