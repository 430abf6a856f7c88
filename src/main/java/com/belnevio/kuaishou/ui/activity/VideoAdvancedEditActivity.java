/*
 * Lets the user add text frames and picture stickers to single frames of a video, then writes the
 * edited frames back to the same file. Frames come from the shared MyApplication.mFrameEditBitmaps
 * list; when that list is empty they are first decoded with FFmpeg on a background thread.
 * initPics copies them into the adapter of the horizontal thumbnail strip, and getPicLayout builds
 * one StickerView per frame once llPic has been measured. The StickerView at lastIndex sits in
 * llPic and receives edits, and its bitmap is rendered into the adapter data when another
 * thumbnail is chosen or before saving. copyStickers renders the frames a sticker is copied to in
 * the same way, and saveVideo re-encodes the adapter bitmaps as an mp4 at videoRate and returns
 * REQUEST_CODE_HAS_NEW to the caller.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.VideoFrameAdapter;
import com.belnevio.kuaishou.ui.widget.MarginDecoration;
import com.belnevio.kuaishou.ui.widget.Sticker;
import com.belnevio.kuaishou.ui.widget.StickerView;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.util.LinkedList;
import java.util.List;

import org.bytedeco.javacv.AndroidFrameConverter;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameGrabber;
import org.bytedeco.javacv.FrameRecorder;

/**
 * @Des:高级编辑功能
 **/
public class VideoAdvancedEditActivity extends BaseActivity implements VideoFrameAdapter.OnItemClickLitener,StickerView.OnStickerItemTouchListener {

    private static final String TAG = "VideoAdvanced";
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right_image)
    ImageView ivRightImage;
    @InjectView(R.id.ll_pic)
    LinearLayout llPic;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.ll_words)
    LinearLayout llWords;
    @InjectView(R.id.hsv_words)
    HorizontalScrollView hsvWords;
    @InjectView(R.id.ll_pasters)
    LinearLayout llPasters;
    @InjectView(R.id.hsv_pasters)
    HorizontalScrollView hsvPasters;
    @InjectView(R.id.ll_operate_bar)
    LinearLayout llOperateBar;
    @InjectView(R.id.iv_words)
    ImageView ivWords;
    @InjectView(R.id.iv_paster)
    ImageView ivPaster;
    @InjectView(R.id.iv_delpic)
    ImageView ivDelpic;
    @InjectView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @InjectView(R.id.et_txt)
    EditText etTxt;
    @InjectView(R.id.btn_finish)
    Button btnFinish;
    @InjectView(R.id.ll_reset_txt)
    LinearLayout llResetTxt;
    /**
     * Thumbnail position marked as checked whenever the strip is refilled; nothing in this class
     * changes it from 0.
     */
    private int mCurrentBitmap = 0;
    /**
     * Refilled from the shared frame list in initPics, together with mPics. addAll copies
     * references, so both lists point at the same Bitmap objects as the shared list.
     */
    private List<Bitmap> mItemPics = new LinkedList<Bitmap>();
    private List<Bitmap> mPics = new LinkedList<Bitmap>();
    private VideoFrameAdapter adapter;
    private String videoPath;
    /** Kept with the frames that MyApplication keeps, for a later visit that reuses them. */
    private static int videoRate;
    /**
     * One StickerView per frame, in the same order as the shared list and the adapter data, so a
     * single index picks both the view and its thumbnail.
     */
    private List<StickerView> mStrickList = new LinkedList<StickerView>();
    private int mBmpWidth;
    private int mBmpHeight;

    /**
     * Drawable ids of the picture stickers. Each becomes a 40dp button in llPasters, and the id
     * itself is what the button carries.
     */
    private static final int[] paster_imgs = {
            R.drawable.pic_smile,
            R.drawable.pic_heart,
            R.drawable.pic_heart1,
            R.drawable.pic_star_three,
            R.drawable.pic_star,
            R.drawable.pic_ice_cream_1,
            R.drawable.pic_ice_cream3,
            R.drawable.pic_snow,
            R.drawable.pic_snowman,
            R.drawable.pic_cry,
            R.drawable.pic_flash,
            R.drawable.pic_ear
    };

    /**
     * Drawable ids of the text frames. Besides building the buttons in llWords, these ids select
     * the text colour and layout numbers in mWordSwitchListener and createNewOrder.
     */
    private static final int[] word_imgs = {
            R.drawable.border_1,
            R.drawable.border_2,
            R.drawable.border_3,
            R.drawable.border_4,
            R.drawable.border_5,
            R.drawable.border_6,
            R.drawable.border_7,
            R.drawable.border_8,
            R.drawable.border_9,
    };
    /**
     * The StickerView currently shown in llPic; typed text and chosen stickers are applied to it.
     */
    private StickerView mTopStrickView;
    /**
     * The sticker last copied or double-tapped, set by the StickerView callbacks and read by
     * copyStickers.
     */
    private Sticker mCurSticker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_advanced_edit);
        ButterKnife.inject(this);
        // The caller must supply the video path under "path". The file there is decoded when no
        // frames are held, and saveVideo overwrites it.
        videoPath = getIntent().getExtras().getString("path");
        initView();
        // An empty shared list means there are no frames from an earlier visit, so the video is
        // decoded off the main thread behind a progress dialog. Otherwise the held frames are
        // reused without reading the file.
        if (MyApplication.mFrameEditBitmaps.size() < 1) {
            showProgressDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getFramesBmp();
                    } catch (FrameRecorder.Exception | FrameGrabber.Exception e) {
                        // A decoding failure closes the activity after a toast, since there are no
                        // frames to edit.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ToastUtils.show("视频读取失败");
                                finish();
                            }
                        });
                    }
                }
            }).start();
        } else {
            getPicLayout();
            initPics();
        }
        // The screen opens with the text-frame row visible.
        initWords();

    }

    private void initView() {
        tvTitle.setText("高级");
        ivRightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.icon_ok);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new MarginDecoration(this));
        rvList.setHasFixedSize(true);
        adapter = new VideoFrameAdapter(this);
        adapter.setOnItemClickLitener(this);
        rvList.setAdapter(adapter);


        // Finishing text entry swaps the text bar back for the bottom bar and hides the keyboard.
        // The sticker text has already been updated by the watcher below.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llResetTxt.setVisibility(View.GONE);
                llBottomBar.setVisibility(View.VISIBLE);
                CommonUtils.hideInputMethod(VideoAdvancedEditActivity.this, etTxt);
            }
        });
        etTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is pushed to the shown StickerView as it is typed. Clearing the field
                // puts the double-tap placeholder back instead of leaving an empty label.
                if (etTxt.getText().toString().equals("")) {
                    mTopStrickView.resetText("双击编辑文本");
                    return;
                }
                mTopStrickView.resetText(s.toString());
            }
        });

        // Each button carries its drawable id, which the shared listener reads back to know which
        // sticker was picked. Buttons are 40dp square with 10dp side margins.
        for (int i = 0; i != paster_imgs.length; i++) {
            PasterImageView button = new PasterImageView(this, paster_imgs[i]);
            button.setImageResource(paster_imgs[i]);
            button.setOnClickListener(mPasterSwitchListener);
            button.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DenisyUtil.dip2px(40), DenisyUtil.dip2px(40));
            params.setMargins(DenisyUtil.dip2px(10), 0, DenisyUtil.dip2px(10), 0);
            llPasters.addView(button, params);
        }
        for (int i = 0; i != word_imgs.length; i++) {
            WordImageView button = new WordImageView(this, word_imgs[i]);
            button.setImageResource(word_imgs[i]);
            button.setScaleType(ImageView.ScaleType.FIT_CENTER);
            button.setOnClickListener(mWordSwitchListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DenisyUtil.dip2px(40), DenisyUtil.dip2px(40));
            params.setMargins(DenisyUtil.dip2px(10), 0, DenisyUtil.dip2px(10), 0);
            llWords.addView(button, params);
        }
    }

    private void getPicLayout() {
        // Frame geometry depends on llPic's measured size, so the work waits for the next global
        // layout pass.
        ViewTreeObserver vto2 = llPic.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that this rebuild runs once per call, not on every later
                // layout.
                llPic.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Bitmap bitmap = MyApplication.mFrameEditBitmaps.get(0);
                mBmpWidth = bitmap.getWidth();
                mBmpHeight = bitmap.getHeight();
                Log.e("bitmapWidth", bitmap.getWidth() + "===bitmap.getWidth();;" + bitmap.getHeight() + "====bitmap.getHeight()");
                // Rebuilding replaces the earlier StickerViews with fresh ones laid over the
                // frames currently in the shared list.
                mStrickList.clear();
                for (Bitmap bmp : MyApplication.mFrameEditBitmaps) {
                    StickerView stickerView = new StickerView(VideoAdvancedEditActivity.this);
                    stickerView.setBgBitmap(bmp, mBmpWidth, mBmpHeight);
                    stickerView.setOnStickerTouchListener(VideoAdvancedEditActivity.this);
                    mStrickList.add(stickerView);
                }
                mTopStrickView = mStrickList.get(0);
                // Frame 0 is shown, so lastIndex is reset to match it.
                lastIndex = 0;
                // Padding centres the frame at its bitmap's own size. For example, a 1080x1600
                // llPic with a 720x1280 frame gives 180 px left and right and 160 px top and
                // bottom.
                int paddingW = (llPic.getWidth() - mBmpWidth) / 2;
                int paddingH = (llPic.getHeight() - mBmpHeight) / 2;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mBmpWidth, mBmpHeight);
                llPic.setPadding(paddingW, paddingH, paddingW, paddingH);
                llPic.removeAllViews();
                llPic.addView(mTopStrickView, layoutParams);
            }
        });
    }

    /**
     * Scales b to exactly x by y pixels with filtering and recycles b, so callers must not use b
     * afterwards. For example, 360x640 to 720x1280 uses factors 2 and 2; the aspect ratio changes
     * whenever x/y differs from the source's.
     */
    public static Bitmap big(Bitmap b, float x, float y) {

        int w = b.getWidth();
        int h = b.getHeight();
        float sx = x / w;
        float sy = y / h;
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        Bitmap resizeBmp = Bitmap.createBitmap(b, 0, 0, w, h, matrix, true);
        b.recycle();

        return resizeBmp;
    }


    /**
     * @throws FrameGrabber.Exception
     * @throws FrameRecorder.Exception
     * @Des：获取视频的所有的帧
     **/
    public void getFramesBmp() throws FrameGrabber.Exception, FrameRecorder.Exception {
        // Frames are appended below, so the shared list is emptied first.
        MyApplication.mFrameEditBitmaps.clear();
        FFmpegFrameGrabber mFFFG = new FFmpegFrameGrabber(videoPath);
        mFFFG.setFormat("mp4");
        // A reported rate of 1 is kept and any other rate is replaced by 16; saveVideo records at
        // this same videoRate.
        if (mFFFG.getFrameRate() == 1) {
            videoRate = 1;
        } else {
            videoRate = 16;
        }
        mFFFG.setFrameRate(videoRate);//帧率
        mFFFG.start();
        long lengthInFrames = mFFFG.getLengthInFrames();
        int count = 0;
        AndroidFrameConverter converterToBitmap = new AndroidFrameConverter();
        Frame mFrame;
        // grabImage returns only video frames and gives null at the end of the stream. A frame the
        // converter cannot turn into a bitmap is skipped but still counted.
        while ((mFrame = mFFFG.grabImage()) != null) {
            Bitmap mBitmap = converterToBitmap.convert(mFrame);
            if (mBitmap != null) {
                saveBitmapFile(mBitmap);
            }
            count++;
        }
        Log.e("pikapika", "count=" + count);
        // The dialog and the views may only be touched on the main thread, so this work is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                initPics();
            }
        });

    }

    private void hahaha() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        int _s = Integer.valueOf(time) * 1000;
        int num = (_s * 18) / 1000000;
        Log.e(TAG, time + "==time");
        Log.e(TAG, _s + "==seconds");
        Log.e(TAG, num + "==num");
        Log.e(TAG, (_s / num) + "==seconds/num");
        for (int i = 1; i <= num; i++) {
            Bitmap bitmap = retriever.getFrameAtTime(_s / num * i, MediaMetadataRetriever.OPTION_CLOSEST);
            MyApplication.mFrameEditBitmaps.add(bitmap);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                initPics();
            }
        });
    }

    /**
     * @Des 保存视频帧
     **/
    public void saveBitmapFile(Bitmap bitmap) {
        // A mutable ARGB_8888 copy is kept rather than the converter's bitmap, which the converter
        // may reuse for the next frame.
        Bitmap img = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        MyApplication.mFrameEditBitmaps.add(img);
    }

    private void initPics() {
        // Refills the thumbnail strip from the shared frame list and then rebuilds the
        // StickerViews. After a return from frame editing, both therefore show the frames as
        // MyApplication now holds them.
        adapter.getData().clear();
        mPics.clear();
        mPics.addAll(MyApplication.mFrameEditBitmaps);
        mItemPics.clear();
        mItemPics.addAll(MyApplication.mFrameEditBitmaps);
        adapter.setCheckedPosition(mCurrentBitmap);
        adapter.addAll(mItemPics);
        adapter.setOnItemClickLitener(this);
        getPicLayout();
    }

    /**
     * The words and paster rows are mutually exclusive: the selected toolbar icon and the visible
     * scroll row switch together, and the frame-edit icon is left unselected.
     */
    private void initWords() {
        ivWords.setSelected(true);
        hsvWords.setVisibility(View.VISIBLE);
        ivPaster.setSelected(false);
        hsvPasters.setVisibility(View.GONE);
        ivDelpic.setSelected(false);
    }

    private void initPaster() {
        ivWords.setSelected(false);
        hsvWords.setVisibility(View.GONE);
        ivPaster.setSelected(true);
        hsvPasters.setVisibility(View.VISIBLE);
        ivDelpic.setSelected(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_words, R.id.iv_paster, R.id.iv_delpic,R.id.iv_right_image})
    public void onClick(View view) {
        // The confirm icon starts the save behind a progress dialog, which saveVideo later
        // dismisses. The frame-edit icon opens VideoFrameEditActivity; its REQUEST_CODE_HAS_NEW
        // result makes onActivityResult reload the frames.
        switch (view.getId()) {
            case R.id.iv_right_image:
                showProgressDialog();
                saveVideo();
                break;
            case R.id.iv_words:
                initWords();
                break;
            case R.id.iv_paster:
                initPaster();
                break;
            case R.id.iv_delpic:
                //跳转界面
                Intent intent = new Intent(this, VideoFrameEditActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_HAS_NEW);
                break;
        }
    }


    private void saveVideo() {
        // The frame on screen has its edits rendered into the adapter data only when another frame
        // is picked, so it is rendered here before the frames are written.
        adapter.getData().set(lastIndex, mTopStrickView.saveBitmapToFile());
        new Thread() {
            public void run() {
                try {
                    // The shared list is replaced with the edited frames before encoding starts.
                    MyApplication.mFrameEditBitmaps.clear();
                    MyApplication.mFrameEditBitmaps.addAll(adapter.getData());
                    Bitmap testBitmap = adapter.getData().get(0);
                    // Output size comes from the first frame, so all frames are expected to share
                    // its size. The output replaces the file at videoPath.
                    FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(videoPath, testBitmap.getWidth(), testBitmap.getHeight());
                    recorder.setFormat("mp4");
                    recorder.setFrameRate(videoRate);
                    recorder.start();
                    AndroidFrameConverter frameConverter = new AndroidFrameConverter();
                    for (Bitmap bitmap : adapter.getData()) {
                        recorder.record(frameConverter.convert(bitmap));
                    }
                    recorder.stop();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // On success the shared frames are dropped, so the next visit decodes
                            // the rewritten file. The caller receives REQUEST_CODE_HAS_NEW with
                            // the original intent.
                            MyApplication.mFrameEditBitmaps.clear();
                            setResult(Constants.REQUEST_CODE_HAS_NEW, getIntent());
                            finish();
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including one from the recorder, leaves the activity open with
                    // a toast while the shared list still holds the edited frames.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            ToastUtils.show("保存失败");
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch uses the result code alone. REQUEST_CODE_HAS_NEW reloads the frames, and 131,
        // 132 and 133 copy mCurSticker to the next frame, the next five frames or every other
        // frame, whatever request produced them.
        switch (resultCode) {
            case Constants.REQUEST_CODE_HAS_NEW:
                initPics();
                break;
            case 131:
                copyStickers(1);
                break;
            case 132:
                copyStickers(5);
                break;
            case 133:
                copyStickers(-1);
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A negative num copies to every frame except lastIndex; a positive num copies to the num
     * frames after it, stopping at the end of the list. For example, lastIndex 3, num 5 and seven
     * frames visit indexes 4, 5 and 6. Each target StickerView gets the sticker, with a text
     * sticker going through createNewOrder to keep its border layout. The view is then rendered at
     * the frame size and replaces that index in the adapter data.
     */
    private void copyStickers(int num) {
        if (num < 0) {
            for (int i = 0; i < mStrickList.size(); i++) {
                if (i != lastIndex) {
                    StickerView stickerView = mStrickList.get(i);
                    if (mCurSticker.getSizeTextView() != null) {
                        createNewOrder(stickerView, mCurSticker);
                    } else {
                        stickerView.addSticker(mCurSticker);
                    }
                    // Removing and then adding at the same index keeps every other thumbnail at
                    // its position.
                    adapter.getData().remove(i);
                    adapter.getData().add(i, stickerView.saveBitmapToFile(mBmpWidth, mBmpHeight));
                }
            }
        } else {
            for (int i = lastIndex + 1; i <= lastIndex + num; i++) {
                if (MyApplication.mFrameEditBitmaps.size() > i) {
                    StickerView stickerView = mStrickList.get(i);
                    if (mCurSticker.getSizeTextView() != null) {
                        createNewOrder(stickerView, mCurSticker);
                    } else {
                        stickerView.addSticker(mCurSticker);
                    }
                    adapter.getData().remove(i);
                    adapter.getData().add(i, stickerView.saveBitmapToFile(mBmpWidth, mBmpHeight));
                }
            }
        }

    }

    /**
     * Uses the same border-to-colour-and-numbers table as mWordSwitchListener, so a copied text
     * frame is laid out like the original, and the two tables must change together. A sticker type
     * outside the nine borders adds nothing.
     */
    private void createNewOrder(StickerView stickerView, Sticker sticker) {
        switch (sticker.getType()) {
            case R.drawable.border_1:
            case R.drawable.border_2:
            case R.drawable.border_3:
                stickerView.addSticker(mCurSticker, Color.WHITE, 5, 2, 96, 35);
                break;
            case R.drawable.border_4:
                stickerView.addSticker(mCurSticker, Color.WHITE, 5, 2, 80, 35);
                break;
            case R.drawable.border_5:
                stickerView.addSticker(mCurSticker, Color.WHITE, 27, 2, 101, 35);
                break;
            case R.drawable.border_6:
                stickerView.addSticker(mCurSticker, Color.WHITE, 10, 2, 110, 45);
                break;
            case R.drawable.border_7:
                stickerView.addSticker(mCurSticker, Color.WHITE, 10, 25, 95, 60);
                break;
            case R.drawable.border_8:
                stickerView.addSticker(mCurSticker, Color.BLACK, 10, 5, 70, 60);
                break;
            case R.drawable.border_9:
                stickerView.addSticker(mCurSticker, Color.BLACK, 35, 5, 100, 55);
                break;
        }
    }

    private View.OnClickListener mPasterSwitchListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            PasterImageView btn = (PasterImageView) v;
            mCurrentPaster = btn.pastersConfig;
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The button's drawable is decoded at full resource size and placed on the shown frame
            // only.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), btn.pastersConfig);
            mTopStrickView.setWaterMark(bitmap);
        }
    };

    private View.OnClickListener mWordSwitchListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            WordImageView btn = (WordImageView) v;
            mCurrentWord = btn.wordConfig;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), btn.wordConfig);
            // The border decides the text colour and the four layout numbers passed to setTextDraw
            // along with the id. createNewOrder later matches sticker.getType() against these same
            // ids. Every newly chosen frame starts with the placeholder text.
            switch (btn.wordConfig) {
                case R.drawable.border_1:
                case R.drawable.border_2:
                case R.drawable.border_3:
                    mTopStrickView.setTextDraw(bitmap, Color.WHITE, 5, 2, 96, 35, btn.wordConfig);
                    break;
                case R.drawable.border_4:
                    mTopStrickView.setTextDraw(bitmap, Color.WHITE, 5, 2, 80, 35, btn.wordConfig);
                    break;
                case R.drawable.border_5:
                    mTopStrickView.setTextDraw(bitmap, Color.WHITE, 27, 2, 101, 35, btn.wordConfig);
                    break;
                case R.drawable.border_6:
                    mTopStrickView.setTextDraw(bitmap, Color.WHITE, 10, 2, 110, 45, btn.wordConfig);
                    break;
                case R.drawable.border_7:
                    mTopStrickView.setTextDraw(bitmap, Color.WHITE, 10, 25, 95, 60, btn.wordConfig);
                    break;
                case R.drawable.border_8:
                    mTopStrickView.setTextDraw(bitmap, Color.BLACK, 10, 5, 70, 60, btn.wordConfig);
                    break;
                case R.drawable.border_9:
                    mTopStrickView.setTextDraw(bitmap, Color.BLACK, 35, 5, 100, 55, btn.wordConfig);
                    break;
            }
            mTopStrickView.resetText("双击编辑文本");
        }
    };

    /**
     * ImageView that remembers which drawable id it shows, so one shared listener can serve every
     * word button.
     */
    public static class WordImageView extends ImageView {
        public WordImageView(Context context, int config) {
            super(context);
            this.wordConfig = config;
        }

        public int wordConfig;
    }

    /**
     * The same idea for sticker buttons: the drawable id travels with the view to
     * mPasterSwitchListener.
     */
    public static class PasterImageView extends ImageView {
        public PasterImageView(Context context, int config) {
            super(context);
            this.pastersConfig = config;
        }

        public int pastersConfig;
    }

    int mCurrentPaster;
    int mCurrentWord;

    /**
     * Index of the frame shown in llPic. Its edits reach the adapter data when another frame is
     * selected or the video is saved.
     */
    int lastIndex = 0;

    @Override
    public void onItemClick(Bitmap bitmap, int position) {
        // Tapping the selected thumbnail only reassigns lastIndex. Otherwise the outgoing frame's
        // edits are rendered into its adapter slot, the StickerView for position replaces it in
        // llPic, and the check mark moves. For example, going from 2 to 5 renders frame 2 and
        // shows view 5.
        if (lastIndex != position) {
            adapter.getData().remove(lastIndex);
            adapter.getData().add(lastIndex, mTopStrickView.saveBitmapToFile());
            llPic.removeAllViews();
            mTopStrickView = mStrickList.get(position);
            // Added without explicit layout params, unlike the first frame added in getPicLayout.
            llPic.addView(mTopStrickView);
            adapter.setCheckedPosition(position);
            adapter.notifyDataSetChanged();
        }
        lastIndex = position;
    }

    @Override
    public void onCopy(Sticker stickerView) {
        // Remembers the sticker to copy. The picker's result is applied in onActivityResult
        // through copyStickers.
        mCurSticker = stickerView;
        Intent intent = new Intent(this, SelectCopyActivity.class);
        startActivityForResult(intent, 116);
    }

    @Override
    public void onDelete(Sticker stickerView) {

    }

    @Override
    public void onDoubleClick(Sticker stickerView) {
        ToastUtils.show("双击调用");
        mCurSticker = stickerView;
        // The placeholder text counts as empty, so the field opens blank rather than showing it.
        // From then on, typing reaches mTopStrickView through the text watcher set in initView.
        if (stickerView.isHasTxt()) {
            String text = stickerView.getSizeTextView().getText().toString();
            if (text == null || text.equals("") || text.equals("双击编辑文本")) {
                etTxt.setText("");
            } else {
                etTxt.setText(text);
                etTxt.setSelection(text.length());
            }
        }
        // The text bar replaces the bottom bar until btnFinish swaps them back.
        llResetTxt.setVisibility(View.VISIBLE);
        llBottomBar.setVisibility(View.GONE);
        CommonUtils.showInputMethod(this, stickerView.getSizeTextView());
    }
}
