/*
 * Stand-in for ReLinker's ReLinkerInstance: loadLibrary hands each FFmpeg library name (with or
 * without the "jni" prefix of its JNI wrapper) to JavaCPP's Loader, which loads the library, its
 * JNI wrapper and their dependencies. postproc is not part of FFmpeg 8 (the build on the class
 * path), so there is nothing to load for it. JavaCPP's avdevice (capture devices, which the app
 * does not use; JavaCV's grabber and recorder go on without it too) needs system libraries a host
 * may not have (PulseAudio's libpulse; on arm64 also libxcb and ALSA): when it cannot be loaded,
 * that is logged and loading goes on. Any other name is not known to this stand-in.
 */
package com.getkeepsafe.relinker;

import android.content.Context;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avdevice;
import org.bytedeco.ffmpeg.global.avfilter;
import org.bytedeco.ffmpeg.global.avformat;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.ffmpeg.global.swresample;
import org.bytedeco.ffmpeg.global.swscale;
import org.bytedeco.javacpp.Loader;

public class ReLinkerInstance {

    private final ReLinker.Logger logger;

    ReLinkerInstance(ReLinker.Logger logger) {
        this.logger = logger;
    }

    /**
     * JavaCPP's loader always loads dependencies first.
     */
    public ReLinkerInstance recursively() {
        return this;
    }

    public void loadLibrary(Context context, String library) {
        String name = library.startsWith("jni") ? library.substring(3) : library;
        Class<?> presets;
        switch (name) {
            case "avcodec":
                presets = avcodec.class;
                break;
            case "avdevice":
                presets = avdevice.class;
                break;
            case "avfilter":
                presets = avfilter.class;
                break;
            case "avformat":
                presets = avformat.class;
                break;
            case "avutil":
                presets = avutil.class;
                break;
            case "swresample":
                presets = swresample.class;
                break;
            case "swscale":
                presets = swscale.class;
                break;
            case "postproc":
                logger.log(library + " is not part of this FFmpeg, nothing to load");
                return;
            default:
                throw new UnsatisfiedLinkError("No library " + library);
        }
        logger.log("Loading " + library + " with JavaCPP");
        try {
            Loader.load(presets);
        } catch (LinkageError e) {
            if (presets != avdevice.class) {
                throw e;
            }
            logger.log(library + " could not be loaded, going on without it: " + e);
            return;
        }
        logger.log(library + " was loaded");
    }
}
