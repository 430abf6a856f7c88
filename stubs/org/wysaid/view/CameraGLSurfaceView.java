/*
 * Stand-in for wysaid CGE's CameraGLSurfaceView: the camera preview. There is no device camera and no
 * GL renderer: the view is a plain View that paints a grey "preview" under the clear colour, takes
 * plain grey pictures and reports the camera as opened and focused.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import org.wysaid.camera.CameraInstance;

public class CameraGLSurfaceView extends View {

    public interface OnCreateCallback {
        void createOver(boolean success);
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    /** The grey of every preview frame and picture. */
    static final int FRAME_COLOR = Color.rgb(128, 128, 128);

    protected int mRecordWidth = 480;
    protected int mRecordHeight = 640;
    protected int mPictureWidth = 480;
    protected int mPictureHeight = 640;
    protected boolean mIsCameraBackForward = true;

    private OnCreateCallback mOnCreateCallback;
    private int mClearColor = Color.TRANSPARENT;

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetCameraForward(boolean isBackForward) {
        mIsCameraBackForward = isBackForward;
    }

    public void presetRecordingSize(int width, int height) {
        mRecordWidth = width;
        mRecordHeight = height;
    }

    public void setFitFullView(boolean fit) {
    }

    /** Kept from SurfaceView, where it orders the surface; nothing to order here. */
    public void setZOrderOnTop(boolean onTop) {
    }

    /** Kept from SurfaceView, where it orders the surface; nothing to order here. */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }

    /**
     * The callback is told the camera was opened once the view is attached to a window.
     */
    public void setOnCreateCallback(OnCreateCallback callback) {
        mOnCreateCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mOnCreateCallback != null) {
            mOnCreateCallback.createOver(true);
        }
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
        mPictureWidth = width;
        mPictureHeight = height;
    }

    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback focusCallback) {
        focusCallback.onAutoFocus(true, null);
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            callback.releaseOK();
        }
    }

    /**
     * There is no flash to set.
     */
    public boolean setFlashLightMode(String mode) {
        return false;
    }

    public void switchCamera() {
        mIsCameraBackForward = !mIsCameraBackForward;
    }

    public void setClearColor(float r, float g, float b, float a) {
        mClearColor = Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
        invalidate();
    }

    /**
     * Hands over a plain grey picture of the picture size, at once.
     */
    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutterCallback, String config,
                            float intensity, boolean isFrontMirror) {
        Bitmap bmp = Bitmap.createBitmap(mPictureWidth, mPictureHeight, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(FRAME_COLOR);
        callback.takePictureOK(bmp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(FRAME_COLOR);
        canvas.drawColor(mClearColor);
    }
}
