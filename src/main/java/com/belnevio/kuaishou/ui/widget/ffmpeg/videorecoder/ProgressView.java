package com.belnevio.kuaishou.ui.widget.ffmpeg.videorecoder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.belnevio.kuaishou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条。The bar runs by itself while the state is START and stops on PAUSE; each
 * putProgressList(ms) marks the end of a recorded segment with a gap in the bar.
 */
public class ProgressView extends View {

    public enum State {
        START, PAUSE
    }

    /**
     * Length of the whole bar, in ms.
     */
    public int totalRecordTime = 60 * 1000;

    private State currentState = State.PAUSE;
    private List<Integer> progressList = new ArrayList<Integer>();
    /**
     * ms recorded up to the last pause.
     */
    private long recordedTime = 0;
    /**
     * uptime of the last START.
     */
    private long startTime;

    private Paint progressPaint;
    private Paint breakPaint;
    private int breakWidth;

    public ProgressView(Context context) {
        super(context);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(context.getResources().getColor(R.color.main_color));
        breakPaint = new Paint();
        breakPaint.setStyle(Paint.Style.FILL);
        breakPaint.setColor(Color.BLACK);
        breakWidth = Math.max(1, (int) (2 * context.getResources().getDisplayMetrics().density));
    }

    public void setTotalTime(int time) {
        totalRecordTime = time;
        invalidate();
    }

    public void setCurrentState(State state) {
        if (state == State.START && currentState != State.START) {
            startTime = SystemClock.uptimeMillis();
        } else if (state == State.PAUSE && currentState == State.START) {
            recordedTime += SystemClock.uptimeMillis() - startTime;
        }
        currentState = state;
        invalidate();
    }

    /**
     * Marks a segment end at time ms; the bar then shows exactly that much recorded.
     */
    public void putProgressList(int time) {
        progressList.add(time);
        recordedTime = time;
        invalidate();
    }

    /**
     * Empties the bar for a new take.
     */
    public void refresh() {
        progressList.clear();
        recordedTime = 0;
        currentState = State.PAUSE;
        invalidate();
    }

    private long currentTime() {
        long time = recordedTime;
        if (currentState == State.START) {
            time += SystemClock.uptimeMillis() - startTime;
        }
        return Math.min(time, totalRecordTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalRecordTime <= 0) {
            return;
        }
        float perMs = (float) getWidth() / totalRecordTime;
        long time = currentTime();
        canvas.drawRect(0, 0, time * perMs, getHeight(), progressPaint);
        for (int mark : progressList) {
            float x = Math.min(mark, totalRecordTime) * perMs;
            canvas.drawRect(x - breakWidth, 0, x, getHeight(), breakPaint);
        }
        if (currentState == State.START && time < totalRecordTime) {
            postInvalidateOnAnimation();
        }
    }
}
