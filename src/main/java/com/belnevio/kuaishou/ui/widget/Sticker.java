package com.belnevio.kuaishou.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

/**
 * One sticker of a StickerView: a picture placed on the frame by a matrix. A text sticker (a
 * speech bubble) also writes the text of its TextView into a box of the picture.
 */
public class Sticker {

    Bitmap bitmap;
    /**
     * Picture coordinates to frame coordinates.
     */
    Matrix matrix = new Matrix();
    /**
     * Drawable id of a bubble border; 0 for a picture sticker.
     */
    int type;
    /**
     * Holds the bubble text; null for a picture sticker.
     */
    TextView textView;
    int textColor;
    /**
     * Text box in picture coordinates.
     */
    RectF textRect;

    Sticker(Bitmap bitmap, int type) {
        this.bitmap = bitmap;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isHasTxt() {
        return textView != null;
    }

    public TextView getSizeTextView() {
        return textView;
    }

    /**
     * A copy at the same place, with its own matrix and text holder.
     */
    Sticker copy() {
        Sticker sticker = new Sticker(bitmap, type);
        sticker.matrix.set(matrix);
        if (textView != null) {
            sticker.textView = new TextView(textView.getContext());
            sticker.textView.setText(textView.getText());
            sticker.textColor = textColor;
            sticker.textRect = new RectF(textRect);
        }
        return sticker;
    }

    /**
     * The sticker's outline in frame coordinates.
     */
    RectF getBounds() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= bitmap.getWidth() && point[1] >= 0 && point[1] <= bitmap.getHeight();
    }

    void draw(Canvas canvas, Paint paint) {
        int save = canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (textView != null && textView.getText().length() > 0) {
            String text = textView.getText().toString();
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(textColor);
            // The largest size up to 70% of the box height at which the line fits the box width.
            float size = textRect.height() * 0.7f;
            textPaint.setTextSize(size);
            while (size > 1 && textPaint.measureText(text) > textRect.width()) {
                size -= 1;
                textPaint.setTextSize(size);
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float x = textRect.centerX() - textPaint.measureText(text) / 2;
            float y = textRect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, x, y, textPaint);
        }
        canvas.restoreToCount(save);
    }
}
