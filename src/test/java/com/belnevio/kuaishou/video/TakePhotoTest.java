/*
 * Opens the camera screen directly and takes a picture. It then follows the preview screen started
 * for a result with request code 111, checking that its intent stays under the binder's size
 * limit. The preview must show a 600 by 800 bitmap, and its use button must set RESULT_OK.
 */
package com.belnevio.kuaishou.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.widget.ImageView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.ShowPhotoActivity;
import com.belnevio.kuaishou.ui.activity.TakePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TakePhotoActivity (nothing starts it; it is declared) and its preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoTest {

    @Test
    public void pictureIsShownAndTaken() {
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class).setup().get();
        // The click starts the preview screen for a result, read back below.
        camera.findViewById(R.id.takePicBtn).performClick();

        ShadowActivity.IntentForResult preview = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(111, preview.requestCode);
        // a phone refuses to start a screen whose Intent is over the binder's 1 MB
        Parcel parcel = Parcel.obtain();
        // Writes the intent to a parcel to measure what would cross the binder when the preview is
        // started.
        preview.intent.writeToParcel(parcel, 0);
        assertTrue(parcel.dataSize() < 1024 * 1024);
        parcel.recycle();
        // The preview is built from the captured intent, so the picture it shows arrives through
        // that intent.
        ShowPhotoActivity show = Robolectric.buildActivity(ShowPhotoActivity.class, preview.intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) show.findViewById(R.id.iv_show_photo)).getDrawable()).getBitmap();
        // the picture size the camera screen asks for
        assertEquals(600, shown.getWidth());
        assertEquals(800, shown.getHeight());
        // Accepting the photo sets RESULT_OK as the preview's result for the camera screen.
        show.findViewById(R.id.tv_photo_use).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
    }
}
