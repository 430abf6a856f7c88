package com.belnevio.kuaishou.utils;

import java.io.File;

/**
 * 文件操作工具
 */
public class FileUtils {

    /**
     * 重命名文件。An existing file at the target is replaced where the platform allows it; returns
     * false when the rename failed.
     */
    public static boolean renameFile(String from, String to) {
        return new File(from).renameTo(new File(to));
    }
}
