package com.belnevio.kuaishou.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 录音工具：用AudioRecord录制16位单声道PCM(11025Hz，低字节在前)到
 * AudioRecorder/&lt;文件名&gt;，用AudioTrack播放。Each continueRecord appends a new piece to the
 * same file until endRecord; initvoiceRecord starts a new, empty file.
 */
public class VoiceRecordUtils {

    private static final String TAG = "VoiceRecordUtils";

    private static final int SAMPLE_RATE = 11025;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private File recordFile;

    /**
     * The RecorderState code, shared by the UI thread and the recording thread. SUCCESS means no
     * recording is running, PRESS that one has been asked for and RECORDING that the microphone
     * is being read.
     */
    private final AtomicInteger state = new AtomicInteger(RecorderState.SUCCESS.getIntValue());

    /**
     * 设置录音文件：外部存储AudioRecorder目录下的fileName，已存在的旧录音被删除
     */
    public void initvoiceRecord(String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "AudioRecorder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        recordFile = new File(dir, fileName);
        if (recordFile.exists()) {
            recordFile.delete();
        }
    }

    /**
     * 开始/继续录音，追加到录音文件。Does nothing while a recording is already running.
     */
    public void continueRecord() {
        if (!state.compareAndSet(RecorderState.SUCCESS.getIntValue(), RecorderState.PRESS.getIntValue())) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }).start();
    }

    /**
     * 结束录音。The recording thread finishes the piece it is reading and closes the file.
     */
    public void endRecord() {
        state.set(RecorderState.SUCCESS.getIntValue());
    }

    /**
     * 播放录音文件(在后台线程)，播放到文件当前的结尾
     */
    public void playRecord() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                play();
            }
        }).start();
    }

    private synchronized void record() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, ENCODING);
        AudioRecord audioRecord = null;
        OutputStream os = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, ENCODING, bufferSize);
            os = new BufferedOutputStream(new FileOutputStream(recordFile, true));
            byte[] buffer = new byte[bufferSize];
            audioRecord.startRecording();
            // Fails if endRecord came first; the loop is then skipped.
            state.compareAndSet(RecorderState.PRESS.getIntValue(), RecorderState.RECORDING.getIntValue());
            while (RecorderState.mapIntToValue(state.get()) == RecorderState.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A negative count is an error code; nothing is written for it.
                if (read > 0) {
                    os.write(buffer, 0, read);
                }
            }
            audioRecord.stop();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            // IllegalStateException: the microphone could not be opened (no permission, busy).
            Log.e(TAG, "Recording failed", e);
            // On a normal end endRecord has already set SUCCESS, and a new continueRecord may
            // have moved on since, so the state is only reset here.
            state.set(RecorderState.SUCCESS.getIntValue());
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    PrintUtils.println(e);
                }
            }
        }
    }

    private void play() {
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, ENCODING);
        AudioTrack audioTrack = null;
        InputStream in = null;
        try {
            in = new FileInputStream(recordFile);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_MONO, ENCODING, bufferSize, AudioTrack.MODE_STREAM);
            byte[] buffer = new byte[bufferSize];
            audioTrack.play();
            int len;
            while ((len = in.read(buffer)) > 0) {
                audioTrack.write(buffer, 0, len);
            }
            audioTrack.stop();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.e(TAG, "Playing failed", e);
        } finally {
            if (audioTrack != null) {
                audioTrack.release();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    PrintUtils.println(e);
                }
            }
        }
    }
}
