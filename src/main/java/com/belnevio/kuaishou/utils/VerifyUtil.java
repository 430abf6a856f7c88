/*
 * Validates mobile numbers: exactly eleven digits, the first being 1.
 */
package com.belnevio.kuaishou.utils;

import java.util.regex.Pattern;

/**
 * 输入校验工具
 */
public class VerifyUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 判断是否为手机号：11位数字，以1开头
     */
    public static boolean isMobileNO(String mobiles) {
        // A null argument throws NullPointerException.
        return MOBILE.matcher(mobiles).matches();
    }
}
