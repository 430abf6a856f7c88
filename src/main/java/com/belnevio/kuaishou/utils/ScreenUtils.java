/*
 * Looks up the platform's status bar height dimension by name and returns it in pixels for the
 * current screen.
 */
package com.belnevio.kuaishou.utils;

import android.content.Context;

/**
 * 屏幕相关工具
 */
public class ScreenUtils {

    /**
     * 状态栏高度(px)，取系统的status_bar_height尺寸；没有该资源时为0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when no such resource exists.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
