package com.belnevio.kuaishou.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A Dialog with the given theme (R.style.WinDialog, R.style.DialogStyleBottom); callers set the
 * content view and look up its views through getWindow().
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme) {
        super(context, theme);
    }
}
