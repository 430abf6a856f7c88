/*
 * Handles local picture files: getAlbumDir yields the shared Pictures/kuaishou folder, getNewPath
 * builds a fresh file name inside it keeping a path's extension, save byte-copies one file to
 * another, and resize shrinks or grows a bitmap to fit a box. getNewPath calls getAlbumDir, so any
 * call may create that folder.
 */
package com.belnevio.kuaishou.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 本地图片工具：相册目录、上传用的新文件名、复制与缩放
 */
public class ImageUtil {

    private static final String ALBUM_NAME = "kuaishou";

    /**
     * 应用的图片目录(Pictures/kuaishou)，不存在时创建
     */
    public static File getAlbumDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 新的图片路径：相册目录下一个不重复的文件名，保留原路径的扩展名。
     * For example "/mnt/sdcard/love_temp.png" gives "<album>/3f2a…c9.png". Every call gives a new
     * name, so it also serves as the object name of an upload.
     */
    public static String getNewPath(String path) {
        // Cutting at the last slash first keeps a dot in a folder name from being taken as the
        // extension; a name without a dot gets no extension.
        String name = path.substring(path.lastIndexOf("/") + 1);
        int dot = name.lastIndexOf(".");
        String ext = dot >= 0 ? name.substring(dot) : "";
        // The UUID without dashes is 32 hex characters.
        return getAlbumDir() + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
    }

    /**
     * 把图片文件src复制到dst。A failure is only logged, and dst may then be missing.
     */
    public static void save(String src, String dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream and len holds the bytes actually read, so a short
            // last chunk is written at its true length.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            PrintUtils.println(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                PrintUtils.println(e);
            }
        }
    }

    /**
     * 等比缩放到不超过maxWidth x maxHeight的最大尺寸，e.g. 600x400 into 300x300 gives 300x200.
     */
    public static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The smaller ratio keeps both sides within the box; a ratio above 1 enlarges, e.g. 100x50
        // into 300x300 scales by 3 to 300x150.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // Math.max keeps each side at least one pixel, e.g. 1000x1 into 100x100 scales by 0.1 and
        // the height rounds to 0, then becomes 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
