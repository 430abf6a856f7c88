/*
 * Runs a camera preview on a CameraRecordGLSurfaceView with tap-to-focus, a flash-mode cycle,
 * camera switching and still capture. onCreate injects the views, sizes the bottom bar and records
 * this activity in the static mCurrentInstance, which onDestroy clears only if it still points
 * here. onPause stops the shared CameraInstance and releases and pauses the view; onResume resumes
 * the view. Each captured bitmap is written as a JPEG to the cache directory, and its path is
 * handed to ShowPhotoActivity, started with request code 111.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;

import org.wysaid.camera.CameraInstance;
import org.wysaid.myUtils.MsgUtil;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

public class TakePhotoActivity extends BaseActivity {
    public final static String LOG_TAG = "wysaid";


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.myGLSurfaceView)
    CameraRecordGLSurfaceView mCameraView;
    @InjectView(R.id.flashBtn)
    ImageView flashBtn;
    @InjectView(R.id.switchCameraBtn)
    ImageView switchCameraBtn;
    @InjectView(R.id.takePicBtn)
    ImageView takePicBtn;
    @InjectView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;

    // 当前闪光灯模式的下标
    private int flashIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ButterKnife.inject(this);

        // Multiplication comes before division, so a windowHeight of 1920 gives 9600/3 = 3200
        // pixels for the bar's height, with width matching the parent.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, windowHeight * 5 / 3);
        llBottomBar.setLayoutParams(linearParams);

        mCameraView.presetCameraForward(false);
        mCurrentInstance = this;

        mCameraView.setFitFullView(true);

        mCameraView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch ( event.getActionMasked() ){
                    case MotionEvent.ACTION_DOWN:
                    {
                        Log.i(LOG_TAG, String.format("Tap to focus: %g, %g", event.getX(), event.getY()));
                        // Focus coordinates are normalized by the view size, so a tap at x 540 on
                        // a 1080-wide view gives 0.5.
                        final float focusX = event.getX() / mCameraView.getWidth();
                        final float focusY = event.getY() / mCameraView.getHeight();
                        mCameraView.focusAtPoint(focusX, focusY, new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if( success )
                                    Log.e(LOG_TAG, String.format("Focus OK, pos: %g, %g", focusX, focusY) );
                                else {
                                    Log.e(LOG_TAG, String.format("Focus failed, pos: %g, %g", focusX, focusY) );
                                    // After a failed focus the camera switches to continuous video
                                    // focus, so it keeps refocusing by itself instead of staying
                                    // on the failed point.
                                    mCameraView.cameraInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                                }
                            }
                        });
                    }
                    break;
                }
                // Returning true consumes every touch event, while only ACTION_DOWN starts a focus
                // request.
                return true;
            }
        });

        // Requests a 600 by 800 picture size, the size the comment in takePictureOK refers to.
        mCameraView.setPictureSize(600, 800, true);
    }


    /**
     * getInstance returns null before onCreate and after this activity's onDestroy; the identity
     * check there keeps an older instance's destroy from clearing a newer one.
     */
    public static TakePhotoActivity mCurrentInstance = null;
    public static TakePhotoActivity getInstance() {
        return mCurrentInstance;
    }

    private void showText(final String text) {
        // Posting through the view runs the toast on the main thread, so showText can be called
        // from callbacks that are not on it.
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                MsgUtil.toastMsg(TakePhotoActivity.this, text);
            }
        });
    }


    @Override
    public void onDestroy() {
        if (mCurrentInstance == this) {
            mCurrentInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The shared camera is stopped first, then the view's resources are released and the GL
        // view is paused.
        CameraInstance.getInstance().stopCamera();
        Log.i(LOG_TAG, "activity onPause...");
        mCameraView.release(null);
        mCameraView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.onResume();
    }


    @OnClick({R.id.switchCameraBtn, R.id.takePicBtn, R.id.flashBtn})
    public void onClick(View view) {
        // The array order defines the flash cycle: auto, on, off, torch, red-eye.
        final String flashModes[] = new String[] {
                Camera.Parameters.FLASH_MODE_AUTO,
                Camera.Parameters.FLASH_MODE_ON,
                Camera.Parameters.FLASH_MODE_OFF,
                Camera.Parameters.FLASH_MODE_TORCH,
                Camera.Parameters.FLASH_MODE_RED_EYE
        };
        switch (view.getId()) {
            case R.id.switchCameraBtn:
                mCameraView.switchCamera();
                break;
            case R.id.takePicBtn:
                showText("Taking Picture...");
                mCameraView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
                    @Override
                    public void takePictureOK(final Bitmap bmp) {
                        if (bmp != null) {
                            // The picture goes to the preview as a file: a 600x800 bitmap is too
                            // large for an Intent.
                            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                            try {
                                FileOutputStream out = new FileOutputStream(file);
                                // Saves at JPEG quality 100. On an IOException it reports failure
                                // and returns without starting the preview.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.close();
                            } catch (IOException e) {
                                showText("Take picture failed!");
                                return;
                            }
                            Intent intent = new Intent(TakePhotoActivity.this, ShowPhotoActivity.class);
                            intent.putExtra("imageUrl",file.getPath());
                            startActivityForResult(intent, 111);
                            showText("Take picture success!");
                        } else {
                            showText("Take picture failed!");
                        }
                    }
                }, null, "", 1.0f, true);
                break;
            case R.id.flashBtn:
                // flashIndex starts at 0, so the first tap sets auto; after the fifth tap
                // (red-eye) the index reaches 5 and the modulo wraps it to 0.
                mCameraView.setFlashLightMode(flashModes[flashIndex++]);
                flashIndex %= flashModes.length;
                break;
        }
    }

}
