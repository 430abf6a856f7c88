package com.belnevio.kuaishou.utils;

import android.util.Log;

/**
 * 异常输出工具
 */
public class PrintUtils {

    private static final String TAG = "PrintUtils";

    /**
     * Logs the exception with its stack trace at error level.
     */
    public static void println(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
