package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频帧的贴纸编辑：shows one frame at its own pixel size with its stickers on top. The selected
 * sticker gets an outline, a delete button (top left) and a copy button (top right); a sticker is
 * moved by dragging and a double tap on it reports onDoubleClick. saveBitmapToFile renders the
 * frame with the stickers at their places.
 */
public class StickerView extends View {

    public interface OnStickerItemTouchListener {
        void onCopy(Sticker sticker);

        void onDelete(Sticker sticker);

        void onDoubleClick(Sticker sticker);
    }

    private Bitmap mBgBitmap;
    private int mBgWidth;
    private int mBgHeight;
    private List<Sticker> mStickers = new ArrayList<Sticker>();
    /**
     * The selected sticker: it is the one resetText changes and a border change replaces.
     */
    private Sticker mFocusSticker;
    private OnStickerItemTouchListener mListener;
    private GestureDetector mGestureDetector;

    private float mDensity;
    private float mButtonRadius;
    private Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mButtonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mButtonSignPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mDragging;
    private float mLastX;
    private float mLastY;

    public StickerView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mButtonRadius = 10 * mDensity;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(mDensity);
        mFramePaint.setColor(Color.WHITE);
        mButtonPaint.setColor(Color.WHITE);
        mButtonSignPaint.setColor(Color.BLACK);
        mButtonSignPaint.setStrokeWidth(1.5f * mDensity);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Sticker sticker = findSticker(e.getX(), e.getY());
                if (sticker != null && mListener != null) {
                    mListener.onDoubleClick(sticker);
                }
                return true;
            }
        });
    }

    /**
     * The frame, shown at width x height.
     */
    public void setBgBitmap(Bitmap bitmap, int width, int height) {
        mBgBitmap = bitmap;
        mBgWidth = width;
        mBgHeight = height;
        requestLayout();
        invalidate();
    }

    public void setOnStickerTouchListener(OnStickerItemTouchListener listener) {
        mListener = listener;
    }

    /**
     * Adds a picture sticker in the middle of the frame, at most a third of the frame wide, and
     * selects it.
     */
    public void setWaterMark(Bitmap bitmap) {
        Sticker sticker = new Sticker(bitmap, 0);
        placeInCenter(sticker);
        mStickers.add(sticker);
        mFocusSticker = sticker;
        invalidate();
    }

    /**
     * A text bubble: border is the bubble picture, color the text colour, and left/top/right/bottom
     * the text box inside the picture in dp. If the selected sticker is a bubble its border is
     * replaced in place; otherwise a new bubble is added in the middle and selected.
     */
    public void setTextDraw(Bitmap border, int color, int left, int top, int right, int bottom, int type) {
        Sticker sticker = mFocusSticker;
        if (sticker == null || !sticker.isHasTxt()) {
            sticker = new Sticker(border, type);
            sticker.textView = new TextView(getContext());
            placeInCenter(sticker);
            mStickers.add(sticker);
            mFocusSticker = sticker;
        } else {
            sticker.bitmap = border;
            sticker.type = type;
        }
        setTextBox(sticker, color, left, top, right, bottom);
        invalidate();
    }

    /**
     * New text for the selected bubble.
     */
    public void resetText(String text) {
        if (mFocusSticker != null && mFocusSticker.isHasTxt()) {
            mFocusSticker.textView.setText(text);
            invalidate();
        }
    }

    /**
     * Adds a copy of a sticker from another frame at the same place.
     */
    public void addSticker(Sticker sticker) {
        mStickers.add(sticker.copy());
        invalidate();
    }

    /**
     * Adds a copy of a text bubble with the given text colour and text box (dp, as setTextDraw).
     */
    public void addSticker(Sticker sticker, int color, int left, int top, int right, int bottom) {
        Sticker copy = sticker.copy();
        if (copy.textView == null) {
            copy.textView = new TextView(getContext());
        }
        setTextBox(copy, color, left, top, right, bottom);
        mStickers.add(copy);
        invalidate();
    }

    /**
     * The frame with its stickers, as a new width x height bitmap.
     */
    public Bitmap saveBitmapToFile(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / mBgWidth, (float) height / mBgHeight);
        drawContent(canvas);
        return bitmap;
    }

    /**
     * The frame with its stickers, at the frame's size.
     */
    public Bitmap saveBitmapToFile() {
        return saveBitmapToFile(mBgWidth, mBgHeight);
    }

    private void setTextBox(Sticker sticker, int color, int left, int top, int right, int bottom) {
        sticker.textColor = color;
        RectF rect = new RectF(left * mDensity, top * mDensity, right * mDensity, bottom * mDensity);
        if (!rect.intersect(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight())) {
            rect.set(0, 0, sticker.bitmap.getWidth(), sticker.bitmap.getHeight());
        }
        sticker.textRect = rect;
    }

    private void placeInCenter(Sticker sticker) {
        float scale = 1f;
        if (sticker.bitmap.getWidth() > mBgWidth / 3f) {
            scale = mBgWidth / 3f / sticker.bitmap.getWidth();
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((mBgWidth - sticker.bitmap.getWidth() * scale) / 2,
                (mBgHeight - sticker.bitmap.getHeight() * scale) / 2);
    }

    /**
     * The topmost sticker under the point, or null.
     */
    private Sticker findSticker(float x, float y) {
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            if (mStickers.get(i).contains(x, y)) {
                return mStickers.get(i);
            }
        }
        return null;
    }

    private void drawContent(Canvas canvas) {
        if (mBgBitmap != null) {
            canvas.drawBitmap(mBgBitmap, null, new Rect(0, 0, mBgWidth, mBgHeight), mBitmapPaint);
        }
        for (Sticker sticker : mStickers) {
            sticker.draw(canvas, mBitmapPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mBgWidth, widthMeasureSpec), resolveSize(mBgHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
        if (mFocusSticker != null) {
            RectF bounds = mFocusSticker.getBounds();
            canvas.drawRect(bounds, mFramePaint);
            float arm = mButtonRadius / 2;
            // delete: a cross at the top left corner
            canvas.drawCircle(bounds.left, bounds.top, mButtonRadius, mButtonPaint);
            canvas.drawLine(bounds.left - arm, bounds.top - arm, bounds.left + arm, bounds.top + arm, mButtonSignPaint);
            canvas.drawLine(bounds.left - arm, bounds.top + arm, bounds.left + arm, bounds.top - arm, mButtonSignPaint);
            // copy: a plus at the top right corner
            canvas.drawCircle(bounds.right, bounds.top, mButtonRadius, mButtonPaint);
            canvas.drawLine(bounds.right - arm, bounds.top, bounds.right + arm, bounds.top, mButtonSignPaint);
            canvas.drawLine(bounds.right, bounds.top - arm, bounds.right, bounds.top + arm, mButtonSignPaint);
        }
    }

    private boolean onButton(float x, float y, float cx, float cy) {
        return Math.hypot(x - cx, y - cy) <= mButtonRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                if (mFocusSticker != null) {
                    RectF bounds = mFocusSticker.getBounds();
                    if (onButton(x, y, bounds.left, bounds.top)) {
                        Sticker deleted = mFocusSticker;
                        mStickers.remove(deleted);
                        mFocusSticker = null;
                        invalidate();
                        if (mListener != null) {
                            mListener.onDelete(deleted);
                        }
                        return true;
                    }
                    if (onButton(x, y, bounds.right, bounds.top)) {
                        if (mListener != null) {
                            mListener.onCopy(mFocusSticker);
                        }
                        return true;
                    }
                }
                mFocusSticker = findSticker(x, y);
                if (mFocusSticker != null) {
                    // the touched sticker comes to the top
                    mStickers.remove(mFocusSticker);
                    mStickers.add(mFocusSticker);
                    mDragging = true;
                    mLastX = x;
                    mLastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mFocusSticker.matrix.postTranslate(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return true;
    }
}
