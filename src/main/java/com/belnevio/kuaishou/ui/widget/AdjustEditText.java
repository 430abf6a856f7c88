/*
 * Text field that adds no behaviour of its own: each constructor passes its arguments to the
 * matching EditText constructor, so it can be built in code or inflated from layout XML.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AdjustEditText extends EditText {

    public AdjustEditText(Context context) {
        super(context);
    }

    public AdjustEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * The four-argument super constructor exists only from API level 21, so calling this one on
     * older devices fails.
     */
    public AdjustEditText(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
    }
}
