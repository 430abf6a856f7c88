/* Stand-in for the app's customised EaseUI ECircleImageView: an ImageView drawn inside a circle. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ECircleImageView extends ImageView {

    private final Path clip = new Path();

    public ECircleImageView(Context context) {
        super(context);
    }

    public ECircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
