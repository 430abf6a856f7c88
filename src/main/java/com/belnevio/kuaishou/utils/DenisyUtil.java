/*
 * Converts dp values to pixels with the system-wide display density and reads an activity's
 * current display size in pixels.
 */
package com.belnevio.kuaishou.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕密度与尺寸工具
 */
public class DenisyUtil {

    /**
     * dp转px，四舍五入。Uses the system density, so no Context is needed.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 3dp at
        // density 1.5 gives 4.5 + 0.5, cast to 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽高(px)：[0]为宽，[1]为高
     */
    public static int[] decodeDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
