/*
 * Subclasses the platform VideoView without adding behaviour, so it can stand wherever the stock
 * player fits; each constructor passes its arguments straight to the matching super constructor.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The video player view of the video detail screen.
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
