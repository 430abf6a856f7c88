/*
 * Measures and empties cache folders on disk: cleanCustomCache deletes a folder's contents
 * depth-first, while getCacheSize sums file lengths recursively through getFolderSize and turns
 * that byte count into short text through getFormatSize.
 */
package com.belnevio.kuaishou.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小计算与清理
 */
public class DataCleanManager {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /**
     * 清除目录下的所有内容，目录本身保留(图片缓存还要继续使用它)
     */
    public static void cleanCustomCache(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Emptying the subfolder first lets the delete below remove it, since File.delete
                // refuses a folder that still holds entries.
                cleanCustomCache(file);
            }
            file.delete();
        }
    }

    /**
     * 目录(或文件)的大小，格式化为 "0B"、"512B"、"1.2KB"、"3.5MB" 这样的文字，保留一位小数
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    private static long getFolderSize(File file) throws Exception {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        // Each unit step divides by 1024, e.g. 1536 bytes gives 1.5KB and 3670016 bytes gives 3584
        // KB, then 3.5MB; the index stops at TB, so larger sizes stay in TB.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + UNITS[unit];
    }
}
