package com.belnevio.kuaishou.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 用于PhotoView大图浏览的ViewPager。PhotoView zooming can leave the pager with a pointer index
 * it no longer knows, and ViewPager then throws IllegalArgumentException ("pointerIndex out of
 * range") while intercepting; that event is not intercepted instead.
 */
public class ScalePhotoViewPager extends ViewPager {

    public ScalePhotoViewPager(Context context) {
        super(context);
    }

    public ScalePhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            PrintUtils.println(e);
            return false;
        }
    }
}
