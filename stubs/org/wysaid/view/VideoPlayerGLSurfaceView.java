/*
 * Stand-in for wysaid CGE's VideoPlayerGLSurfaceView: plays a video through android.media.MediaPlayer
 * with its callbacks. There is no GL renderer, so the view is a plain View that shows no picture and
 * filters are not applied. A source the player cannot open is reported through playFailed.
 */
package org.wysaid.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class VideoPlayerGLSurfaceView extends View {

    public interface PlayerInitializeCallback {
        void initPlayer(MediaPlayer player);
    }

    public interface PlayPreparedCallback {
        void playPrepared(MediaPlayer player);
    }

    public interface PlayCompletionCallback {
        void playComplete(MediaPlayer player);

        boolean playFailed(MediaPlayer mp, int what, int extra);
    }

    private MediaPlayer mPlayer;
    private PlayerInitializeCallback mPlayerInitCallback;

    public VideoPlayerGLSurfaceView(Context context) {
        super(context);
    }

    public VideoPlayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept from SurfaceView, where it orders the surface; nothing to order here. */
    public void setZOrderOnTop(boolean onTop) {
    }

    /** Kept from SurfaceView, where it orders the surface; nothing to order here. */
    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }

    public void setPlayerInitializeCallback(PlayerInitializeCallback callback) {
        mPlayerInitCallback = callback;
    }

    /**
     * Opens the video in a new player (the previous one is released), hands the player to the
     * initialize callback and prepares it; once prepared, playPrepared is called.
     */
    public void setVideoUri(Uri uri, final PlayPreparedCallback preparedCallback,
                            final PlayCompletionCallback completionCallback) {
        release();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(getContext(), uri);
        } catch (Exception e) {
            Log.e("wysaid", "Cannot open " + uri, e);
            completionCallback.playFailed(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        if (mPlayerInitCallback != null) {
            mPlayerInitCallback.initPlayer(mPlayer);
        }
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                preparedCallback.playPrepared(mp);
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completionCallback.playComplete(mp);
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return completionCallback.playFailed(mp, what, extra);
            }
        });
        mPlayer.prepareAsync();
    }

    /**
     * There is no filter engine, so the video is shown as it is.
     */
    public void setFilterWithConfig(String config) {
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
