/*
 * Stand-in for wysaid CGE's CGENativeLibrary: the native image filters. There is no filter engine, so
 * a filtered bitmap is left as it was.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public static void filterImage_MultipleEffectsWriteBack(Bitmap bmp, String config, float intensity) {
    }
}
