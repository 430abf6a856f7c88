/*
 * A camera screen that records a take as a series of MP4 segments, one per start/pause cycle, then
 * joins them into one file and opens the edit screen with it. The record button toggles between
 * startRecord and pauseRecord. While a segment runs, a Timer recomputes the elapsed time minus
 * pauses every 300 ms, and the handler ends the take once that reaches totalRecordTime. Stopping
 * sets finishAfterEnd, so the end-recording callback launches AsyncStopRecording. That task merges
 * or renames the segments in the background and starts VideoBaseEditActivity with the path,
 * duration and imagePath. The timing fields are written from the UI thread, the timer thread and
 * camera callbacks, and initParams resets them for the next take.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.VideoBaseEditActivity;
import com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder.ProgressView;
import com.belnevio.kuaishou.utils.FileUtils;
import com.belnevio.kuaishou.utils.Mp4ParserUtils;
import com.belnevio.kuaishou.utils.RecorderState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.wysaid.camera.CameraInstance;
import org.wysaid.myUtils.FileUtil;
import org.wysaid.myUtils.MsgUtil;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraRecordGLSurfaceView;

public class VideoRecordTestFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = "VideoRecordTestFragment";

    /**
     * Static handle to the live fragment. It is set in onViewCreated and cleared in onDestroy only
     * while it still points at this instance, so destroying an older fragment does not erase a
     * newer one's registration.
     */
    public static VideoRecordTestFragment mCurrentInstance = null;

    @InjectView(R.id.recorder_progress)
    ProgressView recorderProgress;
    @InjectView(R.id.recorder_cancel)
    ImageView recorderCancel;
    @InjectView(R.id.recorder_rec)
    ImageView recorderRec;
    @InjectView(R.id.recorder_next)
    ImageView recorderNext;
    @InjectView(R.id.recorder_surface_parent)
    RelativeLayout recorderSurfaceParent;
    @InjectView(R.id.recorder_flashlight)
    ImageView recorderFlashlight;
    @InjectView(R.id.recorder_frontcamera)
    ImageView recorderFrontcamera;
    @InjectView(R.id.recorder_bottom)
    LinearLayout recorderBottom;
    @InjectView(R.id.recorder_close)
    ImageView recorderClose;
    @InjectView(R.id.recorder_flashlight_parent)
    RelativeLayout recorderFlashlightParent;

    CameraRecordGLSurfaceView mCameraView;

    /**
     * Stays true from the first segment of a take until initParams runs. While it is set,
     * startRecord keeps the same base file name and segment list.
     */
    private boolean isRcordStart = false;
    /**
     * Shows whether firstTime has been set for this take. Once it is true, each restart instead
     * adds the pause just ended to pausedTime.
     */
    private boolean isRcordStartProgress = false;

    /**
     * Flipped by every click on the record button, and decides whether that click starts or pauses
     * a segment.
     */
    public boolean isRecording = false;

    private String fileNameWihtoutMp4;
    private String finalFileName;
    /**
     * Passed as the third argument to the merge helper. FileUtil.getPath() is evaluated once, when
     * the class loads.
     */
    public static String lastVideoPathFileName = FileUtil.getPath() + "/lastVideoPath.txt";

    String recordFilename;

    /**
     * Segment file paths of the current take, in recording order. The list is cleared only when a
     * new take begins.
     */
    private List<String> videoList = new ArrayList<>();

    private int videoIndex;

    private Dialog creatingProgress;// 合成等待对话框

    private RecorderState currentRecorderState = RecorderState.PRESS;

    /**
     * Milliseconds. onViewCreated replaces it with Constants.VIDEO_TOTAL_TIME before initCamera
     * hands it to the progress bar.
     */
    private int totalRecordTime = 60 * 1000;// 总的录制时长

    /**
     * All values are in milliseconds from System.currentTimeMillis, with totalTime = now −
     * firstTime − pausedTime. For example, a first start at 10 000, one 2 000 ms pause and a tick
     * at 17 000 give 5 000 ms recorded.
     */
    private long firstTime = 0, startPauseTime = 0, totalPauseTime = 0, pausedTime = 0, stopPauseTime = 0,
            totalTime = 0;// 录制的视频的时长

    private int previewWidth;
    private int previewHeight;

    public static VideoRecordTestFragment getInstance() {
        return mCurrentInstance;
    }

    public VideoRecordTestFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_video_test, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCurrentInstance = this;
        totalRecordTime = Constants.VIDEO_TOTAL_TIME;
        // The record button's listener is attached here rather than through @OnClick, so its
        // clicks do not reach onClick(View).
        recorderRec.setOnClickListener(new RecordListener());
        // The GL view is looked up by hand under the view returned from onInitView, because it is
        // not one of the injected fields.
        mCameraView = (CameraRecordGLSurfaceView) getView().findViewById(R.id.myGLSurfaceView);

        mCameraView.presetCameraForward(false);
        initCamera();
    }


    /**
     * Sets the recording and picture size to 480×640, installs tap-to-focus, and gives the
     * progress bar the total duration.
     */
    private void initCamera() {
        previewWidth = 480;
        previewHeight = 640;
        mCameraView.presetRecordingSize(previewWidth, previewHeight);
        mCameraView.setZOrderOnTop(false);
        // Puts the GL surface above other surfaces but still behind the window, so the layout's
        // buttons stay visible over the preview.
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

        mCameraView.setPictureSize(previewWidth, previewHeight, true);
        mCameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        Log.i(TAG, String.format("Tap to focus: %g, %g", event.getX(), event.getY()));
                        // Converts the tap to fractions of the view size. A tap at (240, 320) on a
                        // 480×640 view gives (0.5, 0.5).
                        final float focus_x = event.getX() / mCameraView.getWidth();
                        final float focus_y = event.getY() / mCameraView.getHeight();

                        mCameraView.focusAtPoint(focus_x, focus_y, new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                if (success) {
                                    Log.e(TAG, String.format("Focus OK, pos: %g, %g", focus_x, focus_y));
                                } else {
                                    Log.e(TAG, String.format("Focus failed, pos: %g, %g", focus_x, focus_y));
                                    // If focusing fails, the camera falls back to continuous video
                                    // focus.
                                    mCameraView.cameraInstance().setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                                }
                            }
                        });
                    }
                    break;
                }

                // Returning true consumes every touch event on the preview, not only ACTION_DOWN.
                return true;
            }
        });
        recorderProgress.setTotalTime(totalRecordTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared camera and releases the view while the fragment is hidden. onResume
        // only calls mCameraView.onResume to bring it back.
        CameraInstance.getInstance().stopCamera();
        Log.i(TAG, "activity onPause...");
        mCameraView.release(null);
        mCameraView.onPause();
    }

    @Override
    public void onDestroy() {
        // Clears the static handle only if no newer instance has replaced it.
        if (mCurrentInstance == this) {
            mCurrentInstance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.recorder_flashlight, R.id.recorder_frontcamera, R.id.recorder_cancel, R.id.recorder_next, R.id.recorder_close})
    @Override
    public void onClick(View view) {
        // Only the five ids bound with listeners by the injector arrive here.
        switch (view.getId()) {

            case R.id.recorder_flashlight:
                if (getActivity().getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_FLASH)) {
                    // The image level selects the icon: 0 while the torch is on, 1 while it is
                    // off.
                    if (isFlashOn) {
                        isFlashOn = false;
                        recorderFlashlight.setImageLevel(1);
                        mCameraView.setFlashLightMode("off");
                    } else {
                        isFlashOn = true;
                        recorderFlashlight.setImageLevel(0);
                        mCameraView.setFlashLightMode("torch");
                    }
                }
                break;
            case R.id.recorder_frontcamera:
                // With cameraSelection at 1 (front), the flash button is hidden and disabled.
                // Otherwise it is shown, and the torch is turned on again if isFlashOn was set.
                if (cameraSelection == 1) {//前置
                    recorderFlashlight.setEnabled(false);
                    recorderFlashlight.setVisibility(View.GONE);
                } else {//后置
                    recorderFlashlight.setEnabled(true);
                    recorderFlashlight.setVisibility(View.VISIBLE);
                    if (isFlashOn) {
                        mCameraView.setFlashLightMode("torch");
                    }
                }
                mCameraView.switchCamera();
                break;
            case R.id.recorder_cancel:
                cancleVideo();
                break;
            case R.id.recorder_next:
                stopRecord();
                break;
            case R.id.recorder_close:
                getActivity().finish();
                break;
        }
    }

    /**
     * Posts the toast through the camera view, so recording callbacks running on other threads can
     * call this.
     */
    private void showText(final String s) {
        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                MsgUtil.toastMsg(getActivity(), s);
            }
        });
    }

    /**
     * After a 300 ms delay, and every 300 ms after that, recomputes totalTime on the timer thread
     * and sends message 1 so the limit is checked on the main thread. Each call creates a new
     * Timer, and pauseRecord cancels the current one.
     */
    private void startTimer() {
        TimerTask task = new TimerTask() {
            public void run() {
                totalTime = System.currentTimeMillis() - firstTime - pausedTime - 0;
                handler.sendEmptyMessage(1);
            }
        };
        timer = new Timer();
        timer.schedule(task, 300, 300);
    }

    private void startRecord() {
        recorderRec.setImageResource(R.drawable.btn_stop);
        // On the first segment of a take: clears the old list, shows cancel and next, and picks
        // the base name from the current time.
        if (!isRcordStart) {
            videoList.clear();
            recorderCancel.setVisibility(View.VISIBLE);
            recorderNext.setVisibility(View.VISIBLE);
            fileNameWihtoutMp4 = Constants.BASE_VIDEO_PATH + System.currentTimeMillis();
            finalFileName = fileNameWihtoutMp4 + ".mp4";
            isRcordStart = true;
        }

        Log.i(TAG, "Start recording...");
        mCameraView.setClearColor(1.0f, 0.0f, 0.0f, 0.3f);
        // The index is appended with no separator. With base ".../123" and videoIndex 2 this gives
        // ".../1232.mp4", and the final file is ".../123.mp4". videoIndex is never reset, so
        // numbers keep rising across takes. It advances here, so a segment started before the
        // last one has ended still gets a file of its own.
        recordFilename = fileNameWihtoutMp4 + videoIndex++ + ".mp4";
        videoList.add(recordFilename);


        mCameraView.startRecording(recordFilename, new CameraRecordGLSurfaceView.StartRecordingCallback() {
            @Override
            public void startRecordingOver(boolean success) {
                if (success) {
                    // The first success fixes firstTime. A later one measures the pause from the
                    // startPauseTime that pauseRecord set. A pause at 12 000 and a restart at 14
                    // 000 add 2 000 to pausedTime.
                    if (!isRcordStartProgress) {
                        firstTime = System.currentTimeMillis();
                        isRcordStartProgress = true;
                    } else {
                        stopPauseTime = System.currentTimeMillis();
                        totalPauseTime = stopPauseTime - startPauseTime - 0;
                        pausedTime += totalPauseTime;
                    }

                    // The timer starts only after the recorder confirms, so a failed start leaves
                    // totalTime unchanged.
                    startTimer();

                    recorderProgress.setCurrentState(ProgressView.State.START);
                    currentRecorderState = RecorderState.RECORDING;
                    showText("启动录制成功");
                } else {
                    showText("启动录制失败");
                }

            }
        });
    }

    /**
     * Created along with the fragment on the main thread, so handleMessage runs there. Each tick
     * at or past the limit calls stopRecord.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (totalTime >= totalRecordTime) {
                stopRecord();
            }
        }
    };


    /**
     * Ends the current segment, then resets the counters and hides the buttons. finishAfterEnd is
     * not set, so the end callback starts no merge.
     */
    public void cancleVideo() {
        pauseRecord();
        initParams();
    }

    Timer timer;


    /**
     * Marks a pause on the progress bar at the current totalTime, stops the timer, and stores
     * startPauseTime so the next restart can measure the gap. It then closes the segment.
     */
    private void pauseRecord() {
        recorderRec.setImageResource(R.drawable.btn_rec);
        Log.i(TAG, "End recording...");
        recorderProgress.setCurrentState(ProgressView.State.PAUSE);
        recorderProgress.putProgressList((int) totalTime);
        mCameraView.setClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        if (timer != null) {
            timer.cancel();
        }

        startPauseTime = System.currentTimeMillis();
        mCameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {

            @Override
            public void endRecordingOK() {
                Log.i(TAG, "End recording OK");
                // The flag is cleared before the task starts, so one stop gives one merge. The
                // task is started on the UI thread because AsyncTask.execute and the dialog need
                // it.
                if (finishAfterEnd) {
                    finishAfterEnd = false;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AsyncStopRecording().execute();
                        }
                    });
                }
            }
        });
    }

    private boolean finishAfterEnd = false;

    /**
     * 结束录制
     */
    private void stopRecord() {
        // The last segment must be closed and the timer stopped before the files are merged:
        // the merge starts from the end callback.
        finishAfterEnd = true;
        pauseRecord();
    }

    /**
     * Each click flips isRecording: true starts a new segment, and false pauses after the current
     * one.
     */
    class RecordListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            isRecording = !isRecording;
            if (isRecording) {

                startRecord();
            } else {
                pauseRecord();
            }
        }
    }

    /**
     * Shows a centred progress dialog, joins or renames the segment files off the main thread,
     * then opens the edit screen.
     */
    public class AsyncStopRecording extends AsyncTask<Void, Integer, Void> {

        private TextView progress;// 数字进度条

        private ProgressBar bar;

        @Override
        protected void onPreExecute() {
            creatingProgress = new Dialog(getActivity(),
                    R.style.Dialog_loading_noDim);
            Window dialogWindow = creatingProgress.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The dialog is 240×80 dp converted to pixels. At a density of 2.0 that is 480×160 px.
            lp.width = (int) (240 * getResources()
                    .getDisplayMetrics().density);
            lp.height = (int) (80 * getResources()
                    .getDisplayMetrics().density);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            creatingProgress.setCanceledOnTouchOutside(false);
            creatingProgress.setContentView(R.layout.activity_recorder_progress);
            progress = (TextView) creatingProgress.findViewById(R.id.recorder_progress_progresstext);
            bar = (ProgressBar) creatingProgress.findViewById(R.id.recorder_progress_progressbar);
            creatingProgress.show();

            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Each value is a percentage, shown both as text and in the bar.
            progress.setText(values[0] + "%");
            bar.setProgress(values[0]);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // A non-zero pausedTime means the take was restarted at least once, so its segments
            // are joined. Otherwise the one segment is renamed to the final name.
            if (pausedTime != 0) {
                Mp4ParserUtils.appendVideos(videoList, finalFileName, lastVideoPathFileName);
            } else {
                FileUtils.renameFile(videoList.get(0), finalFileName);
            }
            // Progress jumps to 60 and then 100 only after the file work has finished, without
            // measuring it.
            publishProgress(60);
            publishProgress(100);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Once the fragment has left its activity, its dialog is gone and nothing is started.
            if (!isAdded()) {
                return;
            }
            creatingProgress.dismiss();
            // 跳转到剪辑视频页面
            Intent intent = new Intent(getActivity(), VideoBaseEditActivity.class);
            intent.putExtra("path", finalFileName);
            intent.putExtra("totalTime", totalTime);
            intent.putExtra("imagePath", imagePath);
            // Reset only after totalTime went into the intent, as initParams sets it to 0.
            initParams();
            startActivity(intent);
        }
    }

    /**
     * 0 selects the back camera, 1 the front one. onClick reads it to decide whether the flash
     * button is shown.
     */
    private int cameraSelection = 0;//0后置摄像头，1前置摄像头

    private boolean isFlashOn = false;

    /**
     * Returns the take state to idle. videoIndex, firstTime and videoList are left as they are,
     * and the list is cleared when the next take starts.
     */
    private void initParams() {
        isRecording = false;
        totalTime = 0;
        pausedTime = 0;
        isRcordStartProgress = false;
        isRcordStart = false;
        recorderProgress.refresh();
        recorderCancel.setVisibility(View.GONE);
        recorderNext.setVisibility(View.GONE);
    }

    private String imagePath = null;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer and its pending tick would end the take on the views reset below.
        if (timer != null) {
            timer.cancel();
        }
        // Drops any tick messages still queued, so the handler cannot call stopRecord after the
        // views are reset.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
    }
}
