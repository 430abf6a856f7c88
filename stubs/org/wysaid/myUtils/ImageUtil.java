/* Stand-in for wysaid CGE's ImageUtil: the libCGE folder and saving a bitmap as a JPEG file. */
package org.wysaid.myUtils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    public static String getPath() {
        return FileUtil.getPath();
    }

    public static void saveBitmap(Bitmap bmp, String filename) {
        try {
            FileOutputStream out = new FileOutputStream(filename);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + filename, e);
        }
    }
}
