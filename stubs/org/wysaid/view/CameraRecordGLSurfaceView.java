/*
 * Stand-in for wysaid CGE's CameraRecordGLSurfaceView: the camera preview that records clips. A
 * recording leaves a real MP4 file (H.264 video of plain grey frames at the recording size, 15 fps,
 * plus a silent mono AAC track) as long as the time between startRecording and endRecording; it is
 * written with JavaCV's FFmpegFrameRecorder when the recording ends, before endRecordingOK.
 */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    private static final int FRAME_RATE = 15;
    private static final int SAMPLE_RATE = 44100;

    private String mRecordingFile;
    private long mRecordingStart;

    public CameraRecordGLSurfaceView(Context context) {
        super(context);
    }

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRecording(String recordFilename, StartRecordingCallback callback) {
        mRecordingFile = recordFilename;
        mRecordingStart = System.currentTimeMillis();
        callback.startRecordingOver(true);
    }

    /**
     * Writes the clip of the recording in progress, if any, then calls back.
     */
    public void endRecording(EndRecordingCallback callback) {
        if (mRecordingFile != null) {
            writeClip(mRecordingFile, System.currentTimeMillis() - mRecordingStart);
            mRecordingFile = null;
        }
        callback.endRecordingOK();
    }

    private void writeClip(String filename, long durationMs) {
        int frames = Math.max(1, (int) (durationMs * FRAME_RATE / 1000));
        FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(filename, mRecordWidth, mRecordHeight, 1);
        recorder.setFormat("mp4");
        recorder.setFrameRate(FRAME_RATE);
        recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
        recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
        recorder.setSampleRate(SAMPLE_RATE);
        Frame frame = new Frame(mRecordWidth, mRecordHeight, Frame.DEPTH_UBYTE, 3);
        ByteBuffer pixels = (ByteBuffer) frame.image[0];
        while (pixels.hasRemaining()) {
            pixels.put((byte) 128);
        }
        pixels.rewind();
        try {
            recorder.start();
            for (int i = 0; i < frames; i++) {
                recorder.record(frame);
            }
            recorder.recordSamples(SAMPLE_RATE, 1, ShortBuffer.allocate(frames * SAMPLE_RATE / FRAME_RATE));
            recorder.stop();
            recorder.release();
        } catch (FFmpegFrameRecorder.Exception e) {
            throw new IllegalStateException("Could not record " + filename, e);
        }
    }
}
