package com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder;

/**
 * The app's recorder. JavaCV's FFmpegFrameRecorder already has everything the callers use
 * (start, stop, record(Frame), setFormat, setFrameRate), so only the constructors are declared.
 */
public class FFmpegFrameRecorder extends org.bytedeco.javacv.FFmpegFrameRecorder {

    public FFmpegFrameRecorder(String filename, int imageWidth, int imageHeight) {
        super(filename, imageWidth, imageHeight);
    }

    public FFmpegFrameRecorder(String filename, int imageWidth, int imageHeight, int audioChannels) {
        super(filename, imageWidth, imageHeight, audioChannels);
    }
}
