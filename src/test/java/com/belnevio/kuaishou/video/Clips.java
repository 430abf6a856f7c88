package com.belnevio.kuaishou.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Tiny test clips made and read with JavaCV, and the media framework Robolectric lacks. */
final class Clips {

    static final int SIZE = 64;
    static final int FPS = 8;
    static final int RATE = 44100;

    private Clips() {
    }

    /** A file name in the app's files folder. */
    static String file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getAbsolutePath();
    }

    /**
     * A 64x64 mp4 at 8 fps, frame i filled with colors[i] (0xRRGGBB), with a mono AAC track of a
     * tone when sound is set. The player and the frame retriever are told about it.
     */
    static String make(String name, int[] colors, boolean sound) throws Exception {
        String path = file(name);
        FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(path, SIZE, SIZE, sound ? 1 : 0);
        recorder.setFormat("mp4");
        recorder.setFrameRate(FPS);
        // isoparser's builder (the editor splits clips with it) loses a track of one key frame
        recorder.setGopSize(4);
        recorder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
        recorder.setAudioCodec(avcodec.AV_CODEC_ID_AAC);
        recorder.setSampleRate(RATE);
        recorder.start();
        for (int color : colors) {
            Frame frame = new Frame(SIZE, SIZE, Frame.DEPTH_UBYTE, 3);
            ByteBuffer bgr = (ByteBuffer) frame.image[0];
            while (bgr.hasRemaining()) {
                bgr.put((byte) color).put((byte) (color >> 8)).put((byte) (color >> 16));
            }
            bgr.rewind();
            recorder.record(frame);
        }
        if (sound) {
            short[] tone = new short[colors.length * RATE / FPS];
            for (int i = 0; i < tone.length; i++) {
                tone[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / RATE));
            }
            recorder.recordSamples(RATE, 1, ShortBuffer.wrap(tone));
        }
        recorder.stop();
        recorder.release();
        known(path);
        return path;
    }

    /** Tells Robolectric's MediaPlayer the clip's length and its frame retriever the first frame. */
    static void known(String path) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(path);
        grabber.start();
        int ms = (int) (grabber.getLengthInTime() / 1000);
        Bitmap first = new AndroidFrameConverter().convert(grabber.grabImage()).copy(Bitmap.Config.ARGB_8888, false);
        grabber.stop();
        grabber.release();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(ms, 0));
        // the retriever's getFrameAtTime() asks for time 1
        ShadowMediaMetadataRetriever.addFrame(path, 1, first);
    }

    /** The colour (0xRRGGBB) at x, y of every picture in the file. */
    static List<Integer> colorsAt(String path, int x, int y) throws Exception {
        List<Integer> colors = new ArrayList<>();
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(path);
        grabber.start();
        Frame frame;
        while ((frame = grabber.grabImage()) != null) {
            ByteBuffer bgr = (ByteBuffer) frame.image[0];
            int at = y * frame.imageStride + x * 3;
            colors.add((bgr.get(at + 2) & 0xff) << 16 | (bgr.get(at + 1) & 0xff) << 8 | (bgr.get(at) & 0xff));
        }
        grabber.stop();
        grabber.release();
        return colors;
    }

    /** Whether two colours are alike after encoding. */
    static boolean near(int a, int b) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs((a >> shift & 0xff) - (b >> shift & 0xff)) > 24) {
                return false;
            }
        }
        return true;
    }

    /** The number of pictures and of sound samples FFmpeg decodes from the file. */
    static int[] decoded(String path) throws Exception {
        int[] counts = new int[2];
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(path);
        grabber.start();
        Frame frame;
        while ((frame = grabber.grab()) != null) {
            if (frame.image != null) {
                counts[0]++;
            }
            if (frame.samples != null) {
                counts[1] += frame.samples[0].limit();
            }
        }
        grabber.stop();
        grabber.release();
        return counts;
    }

    /** The file's length in ms. */
    static long length(String path) throws Exception {
        FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(path);
        grabber.start();
        long ms = grabber.getLengthInTime() / 1000;
        grabber.stop();
        grabber.release();
        return ms;
    }

    /** The sound tracks of the mp4. */
    static int soundTracks(String path) throws Exception {
        Movie movie = MovieCreator.build(path);
        int n = 0;
        for (Track track : movie.getTracks()) {
            if (track.getHandler().equals("soun")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Lets background work finish and the main looper's clock run (delayed messages included)
     * until the condition holds, for at most twenty seconds.
     */
    static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
