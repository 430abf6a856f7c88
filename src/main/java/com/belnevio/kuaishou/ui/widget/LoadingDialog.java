/*
 * A dialog with no title and a transparent window background, showing only a ProgressBar built in
 * code.
 */
package com.belnevio.kuaishou.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的对话框：透明背景上的一个转圈的 ProgressBar
 */
public class LoadingDialog extends Dialog {

    /**
     * cancelable decides whether Back and a touch outside close the dialog.
     */
    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        // This must run before setContentView; Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(cancelable);
        // Touch-outside closing follows the same flag as Back, so a non-cancelable dialog stays up
        // until dismissed in code.
        setCanceledOnTouchOutside(cancelable);
    }
}
