/*
 * Stand-in for wysaid CGE's FileUtil: the libCGE working folder. It lies under the app's external
 * files folder (found through the application), or under java.io.tmpdir when there is no application
 * yet; it is created when missing.
 */
package org.wysaid.myUtils;

import android.content.Context;

import com.belnevio.kuaishou.MyApplication;

import java.io.File;

public class FileUtil {

    public static String getPath() {
        Context context = MyApplication.getInstance();
        File base = context != null ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = new File(base, "libCGE");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
