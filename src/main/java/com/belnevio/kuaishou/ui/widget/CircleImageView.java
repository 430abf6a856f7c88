/*
 * Adds nothing to ECircleImageView from the chat library. Each of the three constructors passes
 * its arguments straight on, so layouts can name this package's class.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.hyphenate.easeui.widget.ECircleImageView;

/**
 * 圆形头像：与聊天里的ECircleImageView是同一个控件
 */
public class CircleImageView extends ECircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
