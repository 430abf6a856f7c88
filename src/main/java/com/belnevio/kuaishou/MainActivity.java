/*
 * Drives a test screen whose buttons run audio and video file operations on fixed paths under
 * Constants.BASE_VIDEO_PATH. The pause button splits an MP4 into its audio and video tracks
 * through getAudio. The start button sums two raw 16-bit sample files through mixFiles,
 * completeStreams and saveToFile, and the other buttons forward to a VoiceRecordUtils set up in
 * onCreate. The mux overloads attach audio tracks to a video with mp4parser and write both a plain
 * and a fragmented MP4, while the no-argument mux copies frames with JavaCV after loading the
 * FFmpeg native libraries. record captures microphone samples until the isRecording field is
 * cleared.
 */
package com.belnevio.kuaishou;

import android.app.Activity;
import android.content.res.Resources;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.coremedia.iso.boxes.Container;
import com.belnevio.kuaishou.ui.util.ShortUtils;
import com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder.FFmpegFrameRecorder;
import com.belnevio.kuaishou.utils.VoiceRecordUtils;
import com.getkeepsafe.relinker.ReLinker;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.builder.FragmentedMp4Builder;
import com.googlecode.mp4parser.authoring.builder.SyncSampleIntersectFinderImpl;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Frame;

public class MainActivity extends Activity implements View.OnClickListener {

    private Button startButton, playButton, endButton, pauseButton,continueButton;
    /**
     * Loop condition for record(): it is set true once capture starts, and the capture loop keeps
     * reading until something clears it, so record() blocks its calling thread meanwhile.
     */
    private boolean isRecording = false; // 设置正在录制的状态
    private Object tmpObject = new Object();

    /**
     * File name shared by VoiceRecordUtils (through initvoiceRecord) and record(), which places it
     * under the AudioRecorder folder of external storage.
     */
    String voiceNameDefine = new String ("voiceRecordOne.pcm");

    private VoiceRecordUtils voiceRecordUtils;

    /**
     * When false, mux() opens its recorder with zero audio channels and asks the grabber for no
     * audio frames.
     */
    boolean AUDIO_ENABLED = true;

    /**
     * Fixed path prefixes: mixFiles reads base + "_last.pcm" and base2 + "_last.pcm", and the
     * pause button and mux() derive their files from base.
     */
    String base = Constants.BASE_VIDEO_PATH + "1476196731919";
    String base2 = Constants.BASE_VIDEO_PATH + "1476196744757";

    SoundPool soundPool = new SoundPool(2,AudioManager.STREAM_MUSIC,100);// 最多创建2个音轨, STREAM_MUSIC音频流
    HashMap<Integer, Integer> soundPoolMap = new HashMap<>();

    /**
     * Filled by getAudio, which clears both lists first, so their contents only reflect the last
     * source file split.
     */
    List<Track> audioTracks = new ArrayList<>();
    List<Track> videoTracks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sticker);

        startButton = (Button) findViewById(R.id.start_bt);
        playButton = (Button) findViewById(R.id.play_bt);
        endButton = (Button) findViewById(R.id.end_bt);
        pauseButton = (Button) findViewById(R.id.pause_bt);
        continueButton = (Button) findViewById(R.id.continue_bt);

        // Initialised with the same file name record() uses, before any listener is attached, so
        // no click can reach it unset.
        voiceRecordUtils = new VoiceRecordUtils();
        voiceRecordUtils.initvoiceRecord(voiceNameDefine);

        startButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        endButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    /**
     * Adds up to two audio tracks to the video, each taken as track 0 of its own file, and writes
     * the result twice. An empty path skips that track, while a null path throws inside the try
     * and the method returns false. curAudioFile becomes track id 1 tagged eng and lastAudioFile
     * track id 2 tagged deu, both with volume 0.0. Returns true only when both writes finish; if
     * only the fragmented write fails, outputFile is already written yet false is returned.
     */
    public boolean mux(String videoFile, String lastAudioFile, String curAudioFile, String outputFile){
        boolean result = false;
        try {
            Movie countVideo = MovieCreator.build(videoFile);
            if (!curAudioFile.equals("")) {
                Movie countAudioEnglish = MovieCreator.build(curAudioFile);
                Track audioTrackEnglish = countAudioEnglish.getTracks().get(0);
                audioTrackEnglish.getTrackMetaData().setLanguage("eng");//language ISO-639-2/T language code
                audioTrackEnglish.getTrackMetaData().setVolume(0.0f);
                audioTrackEnglish.getTrackMetaData().setTrackId(1);
                countVideo.addTrack(audioTrackEnglish);
            }
            if (!lastAudioFile.equals("")) {
                Movie countAudioDeutsch = MovieCreator.build(lastAudioFile);
                Track audioTrackDeutsch = countAudioDeutsch.getTracks().get(0);
                audioTrackDeutsch.getTrackMetaData().setLanguage("deu");
                audioTrackDeutsch.getTrackMetaData().setVolume(0.0f);
                audioTrackDeutsch.getTrackMetaData().setTrackId(2);
                countVideo.addTrack(audioTrackDeutsch);
            }

            // DefaultMp4Builder lays out a non-fragmented file, and the stream is closed in
            // finally even when writeContainer throws.
            Container out = new DefaultMp4Builder().build(countVideo);
            FileOutputStream fos = new FileOutputStream(new File(outputFile));
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }

            // Additionally write a fragmented MP4 copy
            String fragmentedMp4FileName = Constants.BASE_VIDEO_PATH + System.currentTimeMillis() + ".mp4";
            // The fragmented copy goes to BASE_VIDEO_PATH under a millisecond-time name, not to
            // outputFile, and its path is not returned to the caller.
            FragmentedMp4Builder hlsBuilder = new FragmentedMp4Builder();
            hlsBuilder.setFragmenter(new SyncSampleIntersectFinderImpl(countVideo, null , -1));
            out = hlsBuilder.build(countVideo);
            fos = new FileOutputStream(new File(fragmentedMp4FileName));
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same two-output flow as the four-argument overload, but with one audio track tagged deu that
     * keeps its own track id and volume metadata.
     */
    public boolean mux(String videoFile,String curAudioFile, String outputFile){
        boolean result = false;
        try {
            Movie countVideo = MovieCreator.build(videoFile);
            if (!curAudioFile.equals("")) {
                Movie countAudioEnglish = MovieCreator.build(curAudioFile);
                Track audioTrackEnglish = countAudioEnglish.getTracks().get(0);
                audioTrackEnglish.getTrackMetaData().setLanguage("deu");//language ISO-639-2/T language code
                countVideo.addTrack(audioTrackEnglish);
            }

            Container out = new DefaultMp4Builder().build(countVideo);
            FileOutputStream fos = new FileOutputStream(new File(outputFile));
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }

            // Additionally write a fragmented MP4 copy
            String fragmentedMp4FileName = Constants.BASE_VIDEO_PATH + System.currentTimeMillis() + ".mp4";
            FragmentedMp4Builder hlsBuilder = new FragmentedMp4Builder();
            hlsBuilder.setFragmenter(new SyncSampleIntersectFinderImpl(countVideo, null , -1));
            out = hlsBuilder.build(countVideo);
            fos = new FileOutputStream(new File(fragmentedMp4FileName));
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Behaves like the three-argument mux; only the parameter name differs.
     */
    public boolean muxLast(String videoFile, String lastAudioFile, String outputFile){
        boolean result = false;
        try {
            Movie countVideo = MovieCreator.build(videoFile);
            if (!lastAudioFile.equals("")) {
                Movie countAudioDeutsch = MovieCreator.build(lastAudioFile);
                Track audioTrackDeutsch = countAudioDeutsch.getTracks().get(0);
                audioTrackDeutsch.getTrackMetaData().setLanguage("deu");
                countVideo.addTrack(audioTrackDeutsch);
            }
            Container out = new DefaultMp4Builder().build(countVideo);
            FileOutputStream fos = new FileOutputStream(new File(outputFile));
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }

            // Additionally write a fragmented MP4 copy
            String fragmentedMp4FileName = Constants.BASE_VIDEO_PATH + System.currentTimeMillis() + ".mp4";
            FragmentedMp4Builder hlsBuilder = new FragmentedMp4Builder();
            hlsBuilder.setFragmenter(new SyncSampleIntersectFinderImpl(countVideo, null , -1));
            out = hlsBuilder.build(countVideo);
            fos = new FileOutputStream(new File(fragmentedMp4FileName));
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Pads the shorter list with zero samples at its end until both sizes match, changing the
     * caller's lists in place. For example, sizes 5 and 3 give a difference of 2, so two zeros are
     * appended to music2. Equal sizes leave both lists untouched.
     */
    private void completeStreams(final List<Short> music1, final List<Short> music2) {
        int difference = Math.abs(music1.size() - music2.size());
        if (difference != 0) {
            if (music1.size() > music2.size()) {
                for (int i = 0; i < difference; i++) {
                    music2.add((short) 0);
                }
            } else {
                for (int i = 0; i < difference; i++) {
                    music1.add((short) 0);
                }
            }
        }
    }

    /**
     * Unboxes each element in order into a new array of the same length; a null element would
     * throw NullPointerException.
     */
    private short[] buildShortArray(final List<Short> shortList) {
        short[] shorts = new short[shortList.size()];
        for (int i = 0; i < shortList.size(); i++) {
            shorts[i] = shortList.get(i);
        }
        return shorts;
    }

    /**
     * Output length follows the first list after padding, which is the longer of the two files.
     * Each output sample is the sum of both files' samples.
     */
    private void mixFiles(){
        try {
            File m1File = new File(base + "_last.pcm");
            short[] m1 = ShortUtils.sampleToShortArray(m1File,true);
            // Each file is copied into a boxed list so completeStreams can append padding before
            // the sum.
            List<Short> music1 = new ArrayList<>();
            for (Short s : m1){
                music1.add(s);
            }

            File m2File = new File(base2 + "_last.pcm");
            short[] m2 = ShortUtils.sampleToShortArray(m2File,true);
            List<Short> music2 = new ArrayList<>();
            for (Short s : m2){
                music2.add(s);
            }

            completeStreams(music1, music2);
            short[] music1Array = buildShortArray(music1);
            short[] music2Array = buildShortArray(music2);

            short[] output = new short[music1Array.length];
            Log.e("outputlength",""+output.length);
            for (int i = 0; i < output.length; i++) {

                // Dividing by 32768 maps -32768..32767 onto -1.0 up to just below 1.0, so the clip
                // bounds below match the short range. Example: 20000 and 20000 give 0.6104 +
                // 0.6104 = 1.2207, which is clipped to 32767/32768 and scales back to 32767;
                // -20000 twice clips to -1.0 and becomes -32768.
                float samplef1 = music1Array[i] / 32768.0f;
                float samplef2 = music2Array[i] / 32768.0f;

                float mixed = samplef1 + samplef2;
                // Hard clipping
                if (mixed > 32767 / 32768.0f) mixed = 32767 / 32768.0f;
                if (mixed < -1.0f) mixed = -1.0f;
                short outputSample = (short) (mixed * 32768.0f);
                output[i] = outputSample;
            }
            saveToFile(output);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes two bytes per sample, so 10300 samples become 20600 bytes. The name is the current
     * time in ms under BASE_VIDEO_PATH, so each call makes a new file.
     */
    private void saveToFile(short[] output) {
        try {
            // getBytes with asc=false puts the low byte first, so the file is little-endian:
            // sample 0x1234 is stored as 0x34 then 0x12.
            byte[] date = new byte[output.length * 2];
            byte[] bytes;
            for (int i = 0; i < output.length; i++) {
                bytes= getBytes(output[i],false);
                date[i*2] = bytes[0];
                date[i*2+1] = bytes[1];
            }
            String pcmFileName = Constants.BASE_VIDEO_PATH + System.currentTimeMillis() + ".pcm";
            FileOutputStream fos = new FileOutputStream(pcmFileName);
            try {
                fos.write(date);
            } finally {
                fos.close();
            }
        } catch (Resources.NotFoundException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    } catch (Exception e){

        }
    }

    /**
     * Copies every frame of base + "_only.mp4" into a new MP4 of size VIDEO_WIDTH x VIDEO_HEIGHT
     * at the source frame rate. The FFmpeg native libraries and their JNI wrappers are loaded
     * first through ReLinker, whose recursively() mode also loads each library's dependencies,
     * because the grabber and recorder need them before start().
     */
    private void mux() {
        final ReLinker.Logger logger = new ReLinker.Logger() {
            @Override
            public void log(String message) {
                Log.v("HODOR", "(hold the door) " + message);
            }
        };

        ReLinker.log(logger).recursively().loadLibrary(this, "avcodec");
        ReLinker.log(logger).recursively().loadLibrary(this, "avdevice");
        ReLinker.log(logger).recursively().loadLibrary(this, "avfilter");
        ReLinker.log(logger).recursively().loadLibrary(this, "avformat");
        ReLinker.log(logger).recursively().loadLibrary(this, "avutil");
        ReLinker.log(logger).recursively().loadLibrary(this, "jniavcodec");
        ReLinker.log(logger).recursively().loadLibrary(this, "jniavdevice");
        ReLinker.log(logger).recursively().loadLibrary(this, "jniavfilter");
        ReLinker.log(logger).recursively().loadLibrary(this, "jniavformat");
        ReLinker.log(logger).recursively().loadLibrary(this, "jniavutil");
        ReLinker.log(logger).recursively().loadLibrary(this, "jnipostproc");
        ReLinker.log(logger).recursively().loadLibrary(this, "jniswresample");
        ReLinker.log(logger).recursively().loadLibrary(this, "jniswscale");
        ReLinker.log(logger).recursively().loadLibrary(this, "postproc");
        ReLinker.log(logger).recursively().loadLibrary(this, "swresample");
        ReLinker.log(logger).recursively().loadLibrary(this, "swscale");

        FFmpegFrameGrabber vg1 = null;
        FFmpegFrameRecorder recorder = null;
        String newPath = null;
        try {
            int channels = 1;
            if (!AUDIO_ENABLED) {
                channels = 0;
            }
            vg1 = new FFmpegFrameGrabber(base + "_only.mp4");

            vg1.start();

            newPath = Constants.BASE_VIDEO_PATH + System.currentTimeMillis() + ".mp4";

            recorder = new FFmpegFrameRecorder(newPath, Constants.VIDEO_WIDTH, Constants.VIDEO_HEIGHT, channels);

            recorder.setFormat("mp4");

            // Reads the rate from the started grabber, so this must follow vg1.start().
            recorder.setFrameRate(vg1.getFrameRate());

            recorder.start();

            Frame frame;
            // Audio frames are requested only when AUDIO_ENABLED; grabFrame returns null at the
            // end of input, which ends the loop.
            while ((frame = vg1.grabFrame(AUDIO_ENABLED, true, true, false)) != null) {
                recorder.record(frame);
            }

            recorder.stop();
            vg1.stop();
        } catch (Exception e) {
            // On any failure both ends are stopped, each in its own try so that one failing stop
            // does not skip the other, and the partial output file is deleted.
            e.printStackTrace();
            try {
                if (recorder != null) recorder.stop();
            } catch (Exception ignored) {
            }
            try {
                if (vg1 != null) vg1.stop();
            } catch (Exception ignored) {
            }
            if (newPath != null) new File(newPath).delete();
        }
    }

    /**
     * short to byte; asc=true gives the high byte first
     */
    public byte[] getBytes(short s, boolean asc) {
        byte[] buf = new byte[2];
        // The loop shifts s right 8 bits per byte. With asc the low byte lands in buf[1] and the
        // high byte in buf[0], so 0x1234 gives {0x12, 0x34}; otherwise it gives {0x34, 0x12}. The
        // shift is arithmetic, so -2 (0xFFFE) without asc gives {0xFE, 0xFF}.
        if (asc) {
            for (int i = buf.length - 1; i >= 0; i--) {
                buf[i] = (byte) (s & 0x00ff);
                s >>= 8;
            }
        } else {
            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) (s & 0x00ff);
                s >>= 8;
            }
        }
        return buf;
    }


    @Override
    public void onClick(View v) {
        // Each button maps to one action, and end and continue also change which buttons are
        // enabled.
        switch (v.getId()) {
            // Mixing runs on the UI thread, reading and writing whole files before the click
            // returns.
            case R.id.start_bt:
                mixFiles();
                break;
            case R.id.play_bt://play
                voiceRecordUtils.playRecord();
                break;
            case R.id.end_bt://end
                voiceRecordUtils.endRecord();
                // Disables end, pause and continue and enables start; play is left as it is.
                endButton.setEnabled(false);
                pauseButton.setEnabled(false);
                continueButton.setEnabled(false);
                startButton.setEnabled(true);
                break;
            case R.id.pause_bt:
                // With base ending in digits, the last dot is the one before mp4, so lastAudioPath
                // becomes base + "_last1.pcm"; getAudio writes an MP4 container there despite the
                // extension.
                String videoPath = base + ".mp4";
                String lastAudioPath = videoPath.substring(0, videoPath.lastIndexOf(".")) + "_last" + "1.pcm";
                String videoOnlyPath = base + "_only1.mp4";
                getAudio(videoPath,lastAudioPath,videoOnlyPath);
                break;
            case R.id.continue_bt://continue
                voiceRecordUtils.continueRecord();
                // Leaves pause and end as the only enabled buttons among the four it touches.
                continueButton.setEnabled(false);
                startButton.setEnabled(false);
                pauseButton.setEnabled(true);
                endButton.setEnabled(true);
                break;
            default:
                break;
        }
    }

    public void record() {
        int frequence = 11025;//录制频率，可以为8000hz或者16000hz，44100hz等，越高声音质量越好
        int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;//录制声道数，CHANNEL_IN_MONO与CHANNEL_IN_STEREO。其中CHANNEL_IN_MONO是可以保证在所有设备能够正常运行的。
        int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;//录制编码格式
        File file = null;

        //判断是否存在录音文件，存在则删除
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/AudioRecorder/" + voiceNameDefine);
        // An existing file is deleted and recreated empty, so a new recording does not keep old
        // samples; when none exists, FileOutputStream below creates it, provided the folder
        // exists.
        if (file != null) {
            if (file.exists()) {
                file.delete();  //删除
                try {
                    file.createNewFile();   // 创建文件
                } catch (IOException e) {
                    // A failed re-creation aborts record() with IllegalStateException instead of
                    // returning.
                    throw new IllegalStateException("Failed to create" + file.toString());
                }
            }
        }

        //录制输出流

        OutputStream os;
        try {
            os = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(os);
            DataOutputStream dos = new DataOutputStream(bos);

            // getMinBufferSize returns a byte count, and the same number is used both for
            // AudioRecord and as the length of the short buffer.
            int buffersize = AudioRecord.getMinBufferSize(frequence, channelConfiguration, audioEncoding); //设置缓冲区大小，使用最小缓冲区

            final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, frequence, channelConfiguration, audioEncoding, buffersize);
            short[] buffer = new short[buffersize];

            try {
                audioRecord.startRecording();
                isRecording = true;
                //Loop for read data, until boolean isRecording set false
                while (isRecording) {
                    // read returns how many shorts it stored; a negative error code makes the for
                    // loop write nothing and the outer loop try again.
                    int bufferReadResult = audioRecord.read(buffer, 0, buffer.length);
                    for (int i = 0; i < bufferReadResult; i++) {
                        // DataOutputStream writes each short high byte first, the opposite order
                        // to saveToFile.
                        dos.writeShort(buffer[i]);//short
                    }
                }
                audioRecord.stop();
            } finally {
                audioRecord.release();
                dos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("AudioRecord", "Recording Failed");
            e.printStackTrace();
        }
    }

    /**
     * Splits sourcePath by handler type: sound tracks are concatenated with AppendTrack into one
     * audio-only MP4 at targetAudioPath, and video tracks into one video-only MP4 at
     * targetVideoPath. An empty targetVideoPath skips the video output, and a file with no track
     * of a kind writes nothing for that kind.
     */
    private void getAudio(String sourcePath, String targetAudioPath, String targetVideoPath) {
        audioTracks.clear();
        videoTracks.clear();
        try {
            Movie movie = MovieCreator.build(sourcePath);

            for (Track t : movie.getTracks()) {
                // "soun" and "vide" are the MP4 handler types for audio and video; tracks with any
                // other handler are ignored.
                if (t.getHandler().equals("soun")) {
                    audioTracks.add(t);
                }
                if (t.getHandler().equals("vide")) {
                    videoTracks.add(t);
                }
            }

            Movie resultAudio = new Movie();
            Movie resultVideo = new Movie();

            if (!audioTracks.isEmpty()) {
                resultAudio.addTrack(new AppendTrack(audioTracks
                        .toArray(new Track[audioTracks.size()])));
                Container out = new DefaultMp4Builder().build(resultAudio);
                // A failed audio write is caught here, so the video output is still attempted.
                try {
                    FileChannel fc = new RandomAccessFile(targetAudioPath, "rw").getChannel();
                    try {
                        out.writeContainer(fc);
                    } finally {
                        fc.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!videoTracks.isEmpty() && !targetVideoPath.equals("")) {
                resultVideo.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
                Container out = new DefaultMp4Builder().build(resultVideo);
                try {
                    FileChannel fc = new RandomAccessFile(targetVideoPath, "rw").getChannel();
                    try {
                        out.writeContainer(fc);
                    } finally {
                        fc.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
