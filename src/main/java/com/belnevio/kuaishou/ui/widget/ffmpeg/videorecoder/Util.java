package com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 录制相关的文件路径工具
 */
public class Util {

    /**
     * A new, not yet existing JPEG path in the app's picture folder (the internal files folder
     * when external storage is not available). The folder is created if needed.
     */
    public static String createImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
