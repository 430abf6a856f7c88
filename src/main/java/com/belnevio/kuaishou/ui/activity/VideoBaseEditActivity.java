/*
 * Edit screen for a recorded clip: it plays the clip with a live filter preview, plays the clip's
 * original audio and an optional dubbed voice through a SoundPool with separate volume sliders,
 * and records the dub in pausable segments through a camera recording view. onCreate splits the
 * input into a video-only file and an audio file, which is loaded as soundPoolMap key 1. A
 * finished dub is joined, its audio is extracted and it is loaded as key 2. On confirm, a dub is
 * muxed with the video and the original audio, and a chosen filter is burnt in frame by frame
 * before the share screen opens.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.coremedia.iso.boxes.Container;
import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.MyFilterLayout;
import com.belnevio.kuaishou.ui.widget.TextMoveLayout;
import com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder.FFmpegFrameRecorder;
import com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder.ProgressView;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.FileUtils;
import com.belnevio.kuaishou.utils.Mp4ParserUtils;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.builder.FragmentedMp4Builder;
import com.googlecode.mp4parser.authoring.builder.SyncSampleIntersectFinderImpl;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameGrabber;
import org.bytedeco.javacv.FrameRecorder;
import org.wysaid.camera.CameraInstance;
import org.wysaid.myUtils.MsgUtil;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;
import org.wysaid.view.VideoPlayerGLSurfaceView;

public class VideoBaseEditActivity extends BaseActivity{


    private static final String TAG="VideoBaseEditActivity";

    @InjectView(R.id.videoGLSurfaceView)
    VideoPlayerGLSurfaceView videoGLSurfaceView;//视频的播放画面

    @InjectView(R.id.glviewFrameLayout)
    FrameLayout glviewFrameLayout;
    @InjectView(R.id.ll_filters)
    LinearLayout llFilters;//滤镜筛选布局
    @InjectView(R.id.hsv_filters)
    HorizontalScrollView hsvFilters;//滤镜筛选布局
    @InjectView(R.id.tv_original_txt)
    TextView tvOriginalTxt;//原声的标题
    @InjectView(R.id.sb_original)
    SeekBar sbOriginal;//原声的音量大小
    @InjectView(R.id.tvl_original)
    TextMoveLayout tvlOriginal;
    @InjectView(R.id.rl_original)
    RelativeLayout rlOriginal;//原声

    @InjectView(R.id.tv_dub_txt)
    TextView tvDubTxt;//配音的标题
    @InjectView(R.id.sb_dub)
    SeekBar sbDub;//配音的音量大小
    @InjectView(R.id.tvl_dub)
    TextMoveLayout tvlDub;
    @InjectView(R.id.rl_dub)
    RelativeLayout rlDub;
    @InjectView(R.id.tv_dub)
    TextView tvDub;

    @InjectView(R.id.rl_voice_controller)
    RelativeLayout rlVoiceController;//音乐布局的容器


    @InjectView(R.id.iv_cancel)
    ImageView ivCancel;//丢弃
    @InjectView(R.id.iv_rec)
    ImageView ivRec;//录制的图标
    @InjectView(R.id.iv_next)
    ImageView ivNext;//下一步

    @InjectView(R.id.ll_recorder)
    LinearLayout llRecorder;//录音按钮


    @InjectView(R.id.ll_operate_bar)
    LinearLayout llOperateBar;//操作条

    @InjectView(R.id.iv_filter)
    ImageView ivFilter;//滤镜

    @InjectView(R.id.iv_voice)
    ImageView ivVoice;//音乐

    @InjectView(R.id.iv_advanced)
    ImageView ivAdvanced;//高级

    @InjectView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;//底部的ll容器

    @InjectView(R.id.iv_back)
    ImageView ivBack;//返回
    @InjectView(R.id.tv_title)
    TextView tvTitle;//标题
    @InjectView(R.id.iv_right_image)
    ImageView ivRightImage;//右侧图标

    @InjectView(R.id.pv_progress)
    ProgressView pvProgress;

    /**
     * Looked up in initView rather than injected. It records the dub segments and is paused,
     * resumed and released along with the activity.
     */
    CameraRecordGLSurfaceView mCameraView;


    private String videoPath;  //本地传过来的视频地址
    /**
     * Set on confirm when a dub exists, as the input path with its extension replaced by
     * _temp.mp4. frameRecord reads this file instead of videoPath whenever curAudioPath is
     * non-empty.
     */
    private String videoTempPath; //配上的旧视频的临时地址
    private String videoOnlyPath;//只有视频没有音频的地址
    private String curAudioFilePath="";
    /**
     * Stays empty until a dub recording finishes. The confirm branch in onClick and frameRecord
     * both depend on whether it is empty.
     */
    private String curAudioPath="";//current配音
    private String lastAudioPath="";//last原声
    private String imagePath;
    /**
     * Divisor in getPicLayout. With 100, the slider width is split into 100 label steps before the
     * 0.8 factor is applied.
     */
    private int totalSeconds=100;
    private int totalWidth;
    private TextView tv_original;
    private TextView tv_dub;
    /**
     * Filled from MediaPlayer.getDuration, so it holds milliseconds. Both the recording limit and
     * the advanced-edit check compare against it.
     */
    private int totalSoundSecond;


    private float curVolume=0.5f;//当前音乐的声音默认值
    private float lastVolume=0.5f;//原声的声音默认值
    /**
     * At most two streams play at once, the original and the dub, both on the music stream.
     */
    SoundPool sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
    /**
     * Maps a slot to a SoundPool sample id: key 1 holds the original audio loaded in onCreate, and
     * key 2 holds the dub loaded after recording. A size above 1 therefore means a dub exists.
     */
    HashMap<Integer, Integer> soundPoolMap=new HashMap<>();
    /**
     * Shared scratch lists that getAudio fills. Each call clears them first, so they only hold the
     * tracks of the most recent input.
     */
    List<Track> audioTracks=new ArrayList<>();//添加的音轨轨道的的集合
    List<Track> videoTracks=new ArrayList<>();

    /**
     * Config of the selected filter. An empty value means no filter, which lets confirm skip the
     * frame-by-frame re-encode.
     */
    String mCurrentConfig = "";

    /**
     * 播放结束后重新开始播放视频，并重新播放原声和配音
     */
    private VideoPlayerGLSurfaceView.PlayCompletionCallback playCompletionCallback = new VideoPlayerGLSurfaceView.PlayCompletionCallback() {
        // Loops the clip: the player restarts, and each audio stream is stopped and started again
        // so it lines up with the video from its start. The original restarts only if it already
        // had a stream; the dub, once loaded, starts even if it had none.
        @Override
        public void playComplete(MediaPlayer mediaPlayer) {
            Log.i("VideoBaseEditActivity", "The video playing is over, restart...");
            mediaPlayer.start();
            if(soundPoolMap!=null&&soundPoolMap.size()>0){
                if(lastSoundId!=0){
                    sp.stop(lastSoundId);
                    // A loop of -1 repeats the sample without end, and a rate of 1 is normal
                    // speed. The new stream id replaces the old one so that the volume slider
                    // reaches it.
                    lastSoundId = sp.play(soundPoolMap.get(1), lastVolume, lastVolume, 0, -1, 1);
                }
                if(soundPoolMap.size()>1){
                    if(curSoundId !=0){//先停止
                        sp.stop(curSoundId);
                        curSoundId = sp.play(soundPoolMap.get(2), curVolume, curVolume, 0, -1, 1);
                    }else{
                        curSoundId = sp.play(soundPoolMap.get(2), curVolume, curVolume, 0, -1, 1);
                    }
                }
            }

        }

        @Override
        public boolean playFailed(MediaPlayer mp, int what, int extra) {
            MsgUtil.toastMsg(VideoBaseEditActivity.this, String.format("Error occured! Stop playing, Err code: %d, %d", what, extra));
            return true;
        }
    };


    /**
     * Needs a "path" extra that contains a dot. The derived paths replace everything from the last
     * dot, e.g. /v/a.mp4 gives /v/a_only.mp4 and /v/a_last.pcm. A path with no dot makes substring
     * throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_base_edit_test);
        ButterKnife.inject(this);
        videoPath = getIntent().getExtras().getString("path");
        videoOnlyPath=videoPath.substring(0,videoPath.lastIndexOf("."))+"_only.mp4";
        imagePath=getIntent().getExtras().getString("imagePath");
        lastAudioPath=videoPath.substring(0,videoPath.lastIndexOf("."))+"_last.pcm";
        videoOnlyPath=videoPath.substring(0,videoPath.lastIndexOf("."))+"_only.mp4";
        // Must come before the load below, which reads the audio file this call writes. SoundPool
        // loads that file in the background, and key 1 only starts playing once the video is
        // prepared.
        getAudio(videoPath,lastAudioPath,videoOnlyPath);//将旧的音频文件提取出来
        soundPoolMap.put(1, sp.load(lastAudioPath, 1));//设置音乐路径
        CommonUtils.loadLib(this);
        // initView fills the filter strip and sets up both GL views, then initFilters opens the
        // filter panel as the starting tab.
        initView();
        initFilters();//初始化滤镜
    }

    /**
     * Measures sbOriginal after its next layout pass and derives moveStep from its width, e.g. 500
     * px / 100 * 0.8 = 4 px per progress step. The listener removes itself on its first call. The
     * null check on tv_original means the two labels are created once; later calls from initVoice
     * only refresh the width and the step.
     */
    private void getPicLayout(){
        ViewTreeObserver vto = sbOriginal.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sbOriginal.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                totalWidth = sbOriginal.getWidth();
                moveStep = (float) ((float)totalWidth/totalSeconds*0.8);
                if(tv_original!=null){
                    return;
                }
                tv_original=new TextView(VideoBaseEditActivity.this);
                tv_original.setTextColor(getResourcesColor(R.color.main_color));
                tv_original.setTextSize(12);
                // One layout params object is shared by both labels: as wide as the slider and 50
                // px tall.
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(totalWidth, 50);
                tvlOriginal.addView(tv_original, lp);
                // layout() places the label directly. The slider listeners later move its left
                // edge by progress times moveStep.
                tv_original.layout(0, 0,totalWidth,80);

                tv_dub=new TextView(VideoBaseEditActivity.this);
                tv_dub.setTextColor(getResourcesColor(R.color.color_FF1F76));
                tv_dub.setTextSize(12);
                tvlDub.addView(tv_dub, lp);
                tv_dub.layout(0,0,totalWidth,80);
            }
        });
    }


    /**
     *
     * 实现 音视频分离
     *
     */
    private void getAudio(String inputVideoPath,String outputAudioPath,String outputVideoPath){//第一个参数为输入地址，第二个参数为声音输出地址,第三个地址为视频的输出地址
        // Splits the input by track handler: "soun" tracks go to the audio file and "vide" tracks
        // to the video file, each group joined into one track. The audio output is an MP4
        // container whatever its extension. Errors are printed and swallowed, so a caller only
        // sees a failure as a missing or stale file.
        audioTracks.clear();
        videoTracks.clear();
        try {
            Movie movie =MovieCreator.build(inputVideoPath);
            for (Track t : movie.getTracks()) {
                if (t.getHandler().equals("soun")) {
                    audioTracks.add(t);
                }
                if (t.getHandler().equals("vide")) {
                    videoTracks.add(t);
                }
            }
            Movie audioResult = new Movie();
            Movie videoResult = new Movie();
            if (audioTracks.size() > 0) {
                // AppendTrack joins tracks back to back, so two 3 s audio tracks become one 6 s
                // track.
                audioResult.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
                Container audioOut = new DefaultMp4Builder().build(audioResult);
                try {
                    FileChannel fc = new RandomAccessFile(outputAudioPath, "rw").getChannel();
                    audioOut.writeContainer(fc);
                    fc.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // AsyncStopRecording passes an empty path here because it needs only the dub's audio.
            if(videoTracks.size()>0&&!outputVideoPath.equals("")){
                videoResult.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
                Container videoOut = new DefaultMp4Builder().build(videoResult);
                try {
                    FileChannel fc = new RandomAccessFile(outputVideoPath, "rw").getChannel();
                    videoOut.writeContainer(fc);
                    fc.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //初始化界面
    private void initView(){
        // Sets up the title bar's confirm icon, the filter strip and both GL surfaces. ivRec gets
        // audioTouchListener, which toggles recording, instead of the shared onClick.
        tvTitle.setText("制作");
        ivRightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.icon_ok);

        videoGLSurfaceView.setZOrderOnTop(false);
        videoGLSurfaceView.setZOrderMediaOverlay(true);

        ivRec.setOnClickListener(audioTouchListener);

        //初始化滤镜
        for(int i=0; i != MainActivity.effectConfigs.length; ++i) {
            // One button is made per entry of MainActivity.effectConfigs. The first is checked and
            // becomes curFilterLayout, so the filter listener has a previous button to uncheck on
            // the first switch.
            MyFilterLayout button = new MyFilterLayout(this, MainActivity.effectConfigs[i]);
            if(i==0){
                button.setData("", true);
                curFilterLayout=button;
            }else{
                button.setData("", false);
            }
            button.setOnClickListener(mFilterSwitchListener);
            llFilters.addView(button);
        }

        videoGLSurfaceView.setPlayerInitializeCallback(new VideoPlayerGLSurfaceView.PlayerInitializeCallback() {
            @Override
            public void initPlayer(final MediaPlayer player) {
                // Because the player is muted, sbOriginal's volume acts on the SoundPool stream,
                // not on this player.
                player.setVolume(0f,0f);//MediaPlay播放的音频关闭，我们采用对应的音乐播放并且循环播放，
                player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.i("wysaid", "Buffer update: " + percent);
                        if (percent == 100) {
                            Log.i("wysaid", "缓冲完毕!");
                            // The listener unregisters itself once the clip is fully buffered, so
                            // the buffer log stops.
                            player.setOnBufferingUpdateListener(null);
                        }
                    }
                });
            }
        });
        Log.e("TAG",""+videoPath);

        //视频初始化摄像头
        mCameraView = (CameraRecordGLSurfaceView) findViewById(R.id.myGLSurfaceView);

        mCameraView.presetCameraForward(false);//是否是前置摄像头
        mCameraView.presetRecordingSize(480, 560);//桢的宽度/长度
        mCameraView.setZOrderOnTop(false);
        mCameraView.setZOrderMediaOverlay(true);
        mCameraView.setFitFullView(true);
        mCameraView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver(boolean success) {
                if (success) {
                    Log.i(TAG, "view 创建成功");
                } else {
                    Log.e(TAG, "view 创建失败!");
                }
            }
        });

    }

    /**
     *
     * 开始播放视频
     */
    private void startPlayVideo(){
        // Called from every onResume because onPause releases the player. Each call prepares the
        // clip again and starts the original audio from its beginning.
        videoGLSurfaceView.setVideoUri(Uri.parse(videoPath), new VideoPlayerGLSurfaceView.PlayPreparedCallback() {
            @Override
            public void playPrepared(MediaPlayer mp) {
                // Posted to the view's queue; it reapplies the selected filter to the new player,
                // so the choice survives a pause and resume.
                videoGLSurfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        videoGLSurfaceView.setFilterWithConfig(mCurrentConfig);
                    }
                });
                mp.start();
                if(soundPoolMap!=null&&soundPoolMap.size()>0){//播放最开始添加的原声
                    // Only the original starts here. The dub stream starts in playComplete or when
                    // its sample finishes loading.
                    lastSoundId = sp.play(soundPoolMap.get(1), lastVolume, lastVolume, 0, -1, 1);
                }
                totalSoundSecond= mp.getDuration();
                MsgUtil.toastMsg(VideoBaseEditActivity.this, "开始播放 "+totalSoundSecond);
                // The progress bar is scaled to the clip length in milliseconds, the same unit
                // that totalTime uses.
                pvProgress.setTotalTime(totalSoundSecond);
            }
        }, playCompletionCallback);
}

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    /**
     * 将进度转换为显示的文字
     *
     * @param progress
     * @return
     */
    private static String getCheckTimeBySeconds(int progress) {
        // Returns the raw progress as decimal text, e.g. 37 gives "37"; no conversion to seconds
        // happens.
        return progress+"";
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("wysaid", "activity onPause...");

        // Releases the player outright; onResume builds it again through startPlayVideo.
        videoGLSurfaceView.release(); // 释放视频
        videoGLSurfaceView.onPause();// 暂停视频
        // autoPause pauses every SoundPool stream that is currently playing.
        sp.autoPause();
        CameraInstance.getInstance().stopCamera();// 停止摄像头

        Log.i(TAG, "activity onPause...");
        mCameraView.release(null);
        mCameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoGLSurfaceView.onResume();
        mCameraView.onResume();
        startPlayVideo();//开始播放视频


    }

    @Override
    protected void onDestroy() {
        // A stream id of 0 means that stream never started, so only started streams are stopped
        // before the SoundPool is released. The timer is cancelled so it stops posting ticks to
        // mHandler.
        super.onDestroy();
        MyApplication.mFrameEditBitmaps.clear();//清除跳转页面存储图片的集合
        if(lastSoundId!=0){
            sp.stop(lastSoundId);
        }
        if(curSoundId !=0){
            sp.stop(curSoundId);
        }
        if(timer!=null){
            timer.cancel();
        }
        sp.release();

    }

    /**
     * Single handler for the seven bound buttons, which it tells apart by view id.
     */
    @OnClick({R.id.iv_right_image, R.id.iv_next, R.id.tv_dub, R.id.iv_cancel, R.id.iv_filter, R.id.iv_voice, R.id.iv_advanced})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm: with a dub, the video-only file, the original audio and the dub are first
            // muxed into _temp.mp4, e.g. /v/a.mp4 gives /v/a_temp.mp4. A chosen filter is then
            // burnt in; without one, the share screen opens on the result. Without a dub, the same
            // filter choice applies to videoPath.
            case R.id.iv_right_image://完成
                showProgressDialog();
                if(!curAudioPath.equals("")){
                    videoTempPath=videoPath.substring(0,videoPath.lastIndexOf("."))+"_temp.mp4";
                    if(!mux(videoOnlyPath,lastAudioPath,curAudioPath,videoTempPath)){//将上一次的视频/音频和当前的音频进行拼接生成最终的结果，需要耗时操作
                        dismissProgressDialog();
                        MsgUtil.toastMsg(VideoBaseEditActivity.this, "合成失败");
                        break;
                    }
                    if(!mCurrentConfig.equals("")){//有滤镜
                        // saveVideo will then read videoTempPath through frameRecord, because
                        // curAudioPath is non-empty.
                        mHandler.sendEmptyMessageDelayed(2,3000);//延迟三秒之后启用新的线程进行保存
                    }else{
                        dismissProgressDialog();
                        Intent intent = new Intent(VideoBaseEditActivity.this, VideoShareActivity.class);
                        intent.putExtra("tag", true);
                        intent.putExtra("videoPath", videoTempPath);
                        intent.putExtra("coverPath", imagePath);
                        // Request code 117 gets no special handling in onActivityResult, which
                        // only reacts to a result code of REQUEST_CODE_HAS_NEW.
                        startActivityForResult(intent, 117);
                    }
                }else{
                    if(!mCurrentConfig.equals("")){//有滤镜
                        saveVideo();
                    }else{
                        dismissProgressDialog();
                        Intent intent = new Intent(VideoBaseEditActivity.this, VideoShareActivity.class);
                        intent.putExtra("tag", true);
                        intent.putExtra("videoPath", videoPath);
                        intent.putExtra("coverPath", imagePath);
                        startActivityForResult(intent, 117);
                    }

                }

                break;
            case R.id.iv_next://下一步----录音功能的完成
                // Ends the current segment. Once the camera view confirms the end, the segments
                // are joined and the dub is loaded.
                stopRecord();
                break;
            case R.id.tv_dub://进入配音控制
                // Swaps the voice panel for the recording controls.
                rlVoiceController.setVisibility(View.GONE);
                llRecorder.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_cancel://放弃录制
                cancleVideo();
                break;
            case R.id.iv_filter://滤镜
                initFilters();
                break;
            case R.id.iv_voice://音乐
                initVoice();
                break;
            case R.id.iv_advanced://高级编辑
                // Only clips of at most 15000 ms open the advanced editor; for a longer clip this
                // tap does nothing.
                if(totalSoundSecond<=15*1000){
                    Intent intent = new Intent(VideoBaseEditActivity.this, VideoAdvancedEditActivity.class);
                    // The totalTime extra is passed on unchanged from the intent that started this
                    // screen.
                    intent.putExtra("totalTime",getIntent().getExtras().getLong("totalTime"));
                    intent.putExtra("path", videoPath);
                    startActivityForResult(intent,Constants.REQUEST_CODE_HAS_NEW);
                }
                break;

        }
    }


    /**
     * 跳转到保存视频
     */
    private void saveVideo() {
         //将滤镜效果与视频合成后再跳转
        Thread saveThread = new Thread(){
            // Runs frameRecord off the UI thread, then goes back to the UI thread for the dialog
            // and the navigation. By then frameRecord has pointed videoPath at the filtered file,
            // so that is the file the share screen gets. Any failure dismisses the dialog and
            // shows a toast.
            @Override
            public void run(){
                try {
                    frameRecord();
                    runOnUiThread(new Runnable(){
                        @Override
                        public void run(){
                            dismissProgressDialog();
                            Intent intent = new Intent(VideoBaseEditActivity.this, VideoShareActivity.class);
                            intent.putExtra("tag", true);
                            intent.putExtra("videoPath", videoPath);
                            intent.putExtra("coverPath", imagePath);
                            startActivityForResult(intent, 117);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    runOnUiThread(new Runnable(){
                        @Override
                        public void run(){
                            dismissProgressDialog();
                            MsgUtil.toastMsg(VideoBaseEditActivity.this, "保存失败");
                        }
                    });
                }
            }
        };
        saveThread.start();
    }



    /**
     * Sets both the recorder's channel count in frameRecord and whether audio frames are grabbed.
     */
    boolean AUDIO_ENABLED = true;


    /**
     * Re-encodes the clip with the current filter. It reads videoTempPath when a dub was muxed,
     * otherwise videoPath, and writes a new time-stamped file under BASE_VIDEO_PATH with the same
     * size, format and frame rate. videoPath then points at that file, so each filtered confirm
     * produces another file.
     */
    public void frameRecord() throws FrameGrabber.Exception, FrameRecorder.Exception {
        // One audio channel when audio is enabled, none otherwise.
        int audioChannel=0;
        if(AUDIO_ENABLED){
            audioChannel=1;
        }
        FFmpegFrameGrabber grabber;
        if(!curAudioPath.equals("")){
            grabber = new FFmpegFrameGrabber(videoTempPath);
        }else{
            grabber = new FFmpegFrameGrabber(videoPath);
        }
        grabber.start();

        //首先创建一个外部记录本
        String newPath = Constants.BASE_VIDEO_PATH+System.currentTimeMillis()+".mp4";
        FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(newPath, grabber.getImageWidth(), grabber.getImageHeight(),  audioChannel);

        recorder.setFormat(grabber.getFormat());
        recorder.setFrameRate(grabber.getFrameRate());
        recorder.start();
        int count = 0;
        int totalCount=grabber.getLengthInFrames();
        int hahahaha=0;
        Bitmap mBitmap;
        long frameCount=grabber.getLengthInFrames();
        long fps=(long) grabber.getFrameRate();
        float allTimes=(float) frameCount/fps;
        Log.e("pikapika","frameCount="+frameCount);
        Frame frame;
        AndroidFrameConverter converterToBitmap = new AndroidFrameConverter();
        while (true) {
            // Grabs audio and video frames in stream order; the last argument false asks for every
            // frame, not only key frames.
            frame = grabber.grabFrame(AUDIO_ENABLED, true, true, false);
            // A null frame means the input is exhausted.
            if(null == frame) {
                break;
            }

            mBitmap = converterToBitmap.convert(frame);//这是最关键的一步，也是占用内存的一步
            // Audio frames yield no bitmap and are recorded unchanged. Image frames are filtered
            // in place at intensity 1 and converted back to a frame.
            if (mBitmap != null) {
                    CGENativeLibrary.filterImage_MultipleEffectsWriteBack(mBitmap, mCurrentConfig, 1);
                    frame = converterToBitmap.convert(mBitmap);
                    hahahaha++;
            }
            recorder.record(frame);
            count++;
        }
        Log.e("pikapika","hahahaha="+hahahaha);
        Log.e("pikapika","totalCount="+totalCount);
        recorder.stop();
        grabber.stop();
        // Reached only when both streams stop without an exception; after a failure, videoPath
        // keeps the previous file.
        videoPath=newPath;//每请求一次，就更换一次视频路径
    }



    /**
     * Created on the activity's thread, so ticks posted from the timer thread are handled on the
     * UI thread. Message 0 is a tick that stops recording at the clip length, 1 resets state and
     * shows the voice panel after a dub loads, and 2 is the delayed saveVideo.
     */
    Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg){
            switch (msg.what){
                case 0:
                    // E.g. for a 12000 ms clip, the first tick with totalTime of at least 12000
                    // stops the recording.
                    if(totalTime>=totalSoundSecond){
                        stopRecord();
                    }
                    break;
                case 1:
                    initParams();
                    rlVoiceController.setVisibility(View.VISIBLE);
                    llRecorder.setVisibility(View.GONE);
                    dismissProgressDialog();
                    break;
                case 2:
                    saveVideo();
                    break;
            }
        }
    };
    /**
     * True from the first segment of a take until initParams; it decides whether startRecord
     * begins a new take.
     */
    private boolean isRcordStart = false;
    /**
     * True once the first segment has really started. Later starts add the pause gap instead of
     * resetting firstTime.
     */
    private boolean isRcordStartProgress=false;
    public boolean isRecording = false;


    /**
     * Segment files of the current take in recording order. AsyncStopRecording joins them, or
     * renames the only one, into finalFileName.
     */
    private List<String> videoList = new ArrayList<>();

    /**
     * Wall-clock milliseconds: firstTime is when the take started and pausedTime is the sum of the
     * pause gaps, so totalTime = now - firstTime - pausedTime. E.g. start at 0, pause at 4000 and
     * resume at 6000 give pausedTime 2000, so at 9000 totalTime is 7000.
     */
    private long firstTime=0L;
    private long startPauseTime=0L;
    private long totalPauseTime=0L;
    private long pausedTime=0L;//暂停的时间
    private long stopPauseTime=0L;
    private long totalTime=0L;

    /**
     *
     * 放弃当前的录制
     */
    public void cancleVideo(){
        // finishAfterEnd stays false here, so the ended segment is not joined. initParams then
        // makes the next start begin a new take with a new base name.
        pauseRecord();//首先暂停录制 ，然后放弃防止的内容
        initParams();
    }
    /**
     * Resets the take so the next tap starts fresh. videoIndex is left alone, and firstTime is set
     * again because isRcordStartProgress becomes false.
     */
    private void initParams(){
        isRecording=false;
        totalTime=0L;
        pausedTime=0L;
        isRcordStartProgress=false;
        isRcordStart=false;
        pvProgress.refresh();
        ivCancel.setVisibility(View.GONE);
        ivNext.setVisibility(View.GONE);
    }

    /**
     * Finishes a take in the background: the segments become finalFileName, its audio is extracted
     * as the dub, and the dub is loaded into SoundPool as key 2.
     */
    public class AsyncStopRecording extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {}


        /**
         * A non-zero pausedTime means a segment was resumed after a pause, so there are several
         * files to join; otherwise the single segment is renamed.
         */
        @Override
        protected Void doInBackground(Void... VoidS) {
            //判断有没有暂停过
            if(pausedTime!=0L){
                //说明暂停过 ,拼接多个视频
                Mp4ParserUtils.appendVideos(videoList, finalFileName,"");//多个视频合成一个视频
            }else{
                //说明没有暂停 ,只拼接一个视频
                FileUtils.renameFile(videoList.get(0), finalFileName);//更换名字保存
            }

            // E.g. /v/B.mp4 gives /v/B_cur.pcm. Any previous dub stream is stopped before the new
            // sample loads.
            curAudioPath= finalFileName.substring(0,finalFileName.lastIndexOf("."))+"_cur.pcm";//设置音频的路径
            getAudio(finalFileName,curAudioPath,"");//生成当前配音的音频

            Log.e("curAudioPath",""+curAudioPath);
            if(curSoundId!=0){
                sp.stop(curSoundId);
                curSoundId=0;
            }
            // Plays the new sample as soon as it loads, looping at the dub volume. Status 0 means
            // a successful load, and any sample other than key 1's is treated as the dub.
            sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if(status==0&&sampleId!=soundPoolMap.get(1)){
                        curSoundId = soundPool.play(sampleId, curVolume, curVolume, 0, -1, 1);//播放配音
                    }
                }
            });
            soundPoolMap.put(2, sp.load(curAudioPath, 2));//添加上声音
            // Message 1 then resets the recording state and shows the voice panel on the UI
            // thread.
            mHandler.sendEmptyMessageDelayed(1,1000);//这里一定要延时一秒一气呵成保证数据的加载完拿到
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            // initParams runs here and again when message 1 arrives.
            initParams();
        }

    }


    /**
     * Dub slider: moves its label with the thumb and sets the dub volume to progress/100 on both
     * channels, e.g. 30 gives 0.3.
     */
    private class OnSbDubChangeListenerImp implements SeekBar.OnSeekBarChangeListener {


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The label's left edge goes to progress * moveStep, e.g. 50 * 4 = 200 px. tv_dub
            // exists only after getPicLayout's layout callback has run.
            tv_dub.layout((int) (progress * moveStep), 0,totalWidth,80);
            tv_dub.setText(getCheckTimeBySeconds(progress));
            curVolume=(float) progress/100;
            // curVolume is kept as well, so a dub stream restarted in playComplete or on load
            // keeps this level.
            sp.setVolume(curSoundId,curVolume,curVolume);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    /**
     * Same scheme for the original audio: lastVolume = progress/100 is applied to lastSoundId and
     * kept for restarts in playComplete.
     */
    private class OnSbOriginalChangeListenerImp implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            tv_original.layout((int) (progress * moveStep), 0,totalWidth,80);
            tv_original.setText(getCheckTimeBySeconds(progress));

            lastVolume=(float) progress/100;
            sp.setVolume(lastSoundId,lastVolume,lastVolume);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * The button currently checked in the filter strip; initView sets it to the first one.
     */
    private MyFilterLayout curFilterLayout;
    private MyFilterLayout perFilterLayout;
    /**
     * Pixels the slider labels move per progress unit; it stays 0 until getPicLayout measures the
     * slider.
     */
    private float moveStep=0L;

    /**
     * Unchecks the previous button, checks the tapped one, applies its config to the preview and
     * stores it in mCurrentConfig. startPlayVideo reapplies that config, and frameRecord burns it
     * in on confirm.
     */
    private View.OnClickListener mFilterSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MyFilterLayout btn = (MyFilterLayout)v;
            perFilterLayout=curFilterLayout;
            perFilterLayout.setIsCheck(false);
            curFilterLayout=btn;
            curFilterLayout.setIsCheck(true);
            videoGLSurfaceView.setFilterWithConfig(btn.filterConfig);
            mCurrentConfig = btn.filterConfig;
        }
    };


    /**
     * Shows the filter tab and hides the voice and recorder panels; the selected states of the
     * three tab icons mark the open tab.
     */
    private void initFilters(){
        ivFilter.setSelected(true);
        llFilters.setVisibility(View.VISIBLE);
        ivVoice.setSelected(false);
        rlVoiceController.setVisibility(View.GONE);
        llRecorder.setVisibility(View.GONE);
        ivAdvanced.setSelected(false);
    }
    /**
     * Shows the voice tab. Each call registers another one-shot layout listener, plus new slider
     * listeners that replace the old ones.
     */
    private void initVoice(){
        ivFilter.setSelected(false);
        llFilters.setVisibility(View.GONE);
        ivVoice.setSelected(true);
        rlVoiceController.setVisibility(View.VISIBLE);
        getPicLayout();
        llRecorder.setVisibility(View.GONE);
        ivAdvanced.setSelected(false);
        sbOriginal.setOnSeekBarChangeListener(new OnSbOriginalChangeListenerImp());
        sbDub.setOnSeekBarChangeListener(new OnSbDubChangeListenerImp());
    }

    /**
     * 切换开始录制和暂停录制
     */
    View.OnClickListener audioTouchListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The flag is flipped first, so its new value picks the action: true starts a segment
            // and false pauses it.
            isRecording=!isRecording;
            if(isRecording){
                startRecord();
            }else{
                pauseRecord();
            }

        }
    };

    private String fileNameWihtoutMp4;//没有拓展名的名字
    private String finalFileName;//重新定义最终为一个文件的名字
    String recordFilename;
    /**
     * Only ever incremented, so segment numbers keep counting across takes; each take still has a
     * base name of its own.
     */
    private int videoIndex;//录制的段数
    /**
     *开始录视频
     */
    private void startRecord() {
        ivRec.setImageResource(R.drawable.btn_stop);
        // Only the first segment of a take clears videoList and picks a time-based base name;
        // later segments reuse it with videoIndex appended, e.g. base ".../B" and index 2 give
        // ".../B2.mp4". The index advances here, so a segment started before the last one has
        // ended still gets a file of its own.
        if(!isRcordStart){
            videoList.clear();//清除多余的视频
            ivCancel.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            fileNameWihtoutMp4 = Constants.BASE_VIDEO_PATH+System.currentTimeMillis();
            finalFileName =  fileNameWihtoutMp4+".mp4";//重新定义最终为一个文件的名字
            isRcordStart=true;
        }
        Log.i(TAG, "Start recording...");
        // A translucent red clear colour marks the camera view while it records; pauseRecord sets
        // it back to transparent.
        mCameraView.setClearColor(1.0f, 0.0f, 0.0f, 0.3f);

        recordFilename = fileNameWihtoutMp4+(videoIndex++)+".mp4";
        videoList.add(recordFilename);//只要有开始就进行记录
        mCameraView.startRecording(recordFilename, new CameraRecordGLSurfaceView.StartRecordingCallback() {
            @Override
            public void startRecordingOver(boolean success) {
                // Only on a successful start: the first segment fixes firstTime, and each later
                // one adds the gap since startPauseTime to pausedTime.
                if (success) {//如果可以执行开始不操作--记录成功的时间
                    if(!isRcordStartProgress){
                        firstTime=System.currentTimeMillis();
                        isRcordStartProgress=true;
                    }else{
                        stopPauseTime=System.currentTimeMillis();
                        totalPauseTime=stopPauseTime-startPauseTime-0;
                        pausedTime=pausedTime+totalPauseTime;
                    }
                    // Each start creates a new timer, which pauseRecord cancels.
                    startTimer();
                    pvProgress.setCurrentState(ProgressView.State.START);
                }
            }
        });

    }
    Timer timer;

    /**
     * 执行开始录制的时候开始时间轴的移动
     */
    private void startTimer(){
        // Every 300 ms, starting 300 ms after the segment starts, this recomputes totalTime on the
        // timer thread and asks mHandler to check the limit.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                totalTime=System.currentTimeMillis()-firstTime-pausedTime-0;//拿到录制的时间，已减去暂停的时间
                mHandler.sendEmptyMessage(0);//发送录制总秒数----如果超过音频的加载时间就不需要继续录制了
            }
        };
        timer=new Timer();
        timer.schedule(task, 300, 300);
    }

    /**
     * 暂停录制视频，并将当前的进度保存到集合中
     */
    private void pauseRecord() {
        // Ends the current segment: it records totalTime as a boundary on the progress bar, stops
        // the timer, stamps startPauseTime for the next resume, and asks the camera view to close
        // the segment file.
        ivRec.setImageResource(R.drawable.btn_rec);
        Log.i(TAG, "End recording...");
        pvProgress.setCurrentState(ProgressView.State.PAUSE);
        pvProgress.putProgressList((int)totalTime);//将当前的totaltime参数保存到list中
        mCameraView.setClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        if(timer!=null){
            timer.cancel();
        }
        startPauseTime=System.currentTimeMillis();
        mCameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
            @Override
            public void endRecordingOK() {
                Log.i(TAG, "End recording OK");
                // Only stopRecord sets this flag, so a plain pause or a cancel does not finish the
                // take. It is cleared before use, so the task runs once per stop.
                if(finishAfterEnd){
                    finishAfterEnd=false;
                    // Posted to the UI thread, where the AsyncTask is started.
                    runOnUiThread(new Runnable(){
                        @Override
                        public void run(){
                            new AsyncStopRecording().execute();
                        }
                    });
                }
            }
        });
    }


    private boolean finishAfterEnd=false;

    /**
     * Shows the dialog that message 1 later dismisses, flags the end callback to finish the take,
     * and then pauses.
     */
    private void stopRecord(){
        showProgressDialog();
        finishAfterEnd=true;
        pauseRecord();
    }



    /**
     * SoundPool stream ids; 0 means no stream has been started for that sound.
     */
    private int curSoundId;
    private int lastSoundId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Constants.REQUEST_CODE_HAS_NEW){// the advanced editor wrote over videoPath: split it again as onCreate does
            new File(videoOnlyPath).delete();// getAudio writes over it in place, and a shorter file would keep the old one's tail
            getAudio(videoPath,lastAudioPath,videoOnlyPath);
        }
    }


    //============合并视频和音频的操作-------------
    public boolean mux(String videoFile,String lastAudioFile, String curAudioFile,  String outputFile) {
        // Returns true only if both outputs were written; any exception is printed and gives
        // false.
        boolean flag=false;
        try {
            Movie countVideo = MovieCreator.build(videoFile);

            // The dub goes in first, with track id 1 and language "eng", and the original second,
            // with id 2 and "deu". Only the first track of each audio file is used, and an empty
            // path leaves that track out.
            if(!curAudioFile.equals("")){//当前的音轨文件不为空
                Movie countAudioEnglish = MovieCreator.build(curAudioFile);
                Track audioTrackEnglish=countAudioEnglish.getTracks().get(0);
                audioTrackEnglish.getTrackMetaData().setLanguage("eng");
                audioTrackEnglish.getTrackMetaData().setVolume(0);
                audioTrackEnglish.getTrackMetaData().setTrackId(1);
                countVideo.addTrack(audioTrackEnglish);
            }
            if(!lastAudioFile.equals("")){
                Movie countAudioDeutsch = MovieCreator.build(lastAudioFile);
                Track audioTrackDeutsch=countAudioDeutsch.getTracks().get(0);
                audioTrackDeutsch.getTrackMetaData().setLanguage("deu");
                audioTrackDeutsch.getTrackMetaData().setVolume(0);
                audioTrackDeutsch.getTrackMetaData().setTrackId(2);
                countVideo.addTrack(audioTrackDeutsch);
            }

            // Main output: the video track plus up to two audio tracks.
            Container out = new DefaultMp4Builder().build(countVideo);
            FileOutputStream fos = new FileOutputStream(new File(outputFile));
            out.writeContainer(fos.getChannel());
            fos.close();

            // A fragmented copy of the same movie is also written as output-frag.mp4 in
            // outputFile's directory, with fragments cut at sync samples.
            FragmentedMp4Builder fragmentedMp4Builder = new FragmentedMp4Builder();
            fragmentedMp4Builder.setFragmenter(new SyncSampleIntersectFinderImpl(countVideo, null, -1));
            out = fragmentedMp4Builder.build(countVideo);
            fos = new FileOutputStream(new File(new File(outputFile).getParent(), "output-frag.mp4"));
            out.writeContainer(fos.getChannel());
            fos.close();
            flag=true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }



}
