package com.belnevio.kuaishou.heard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A header for a RecyclerView that is declared in the layout as the list's sibling, on top of it
 * and aligned with its top (for example both in a FrameLayout, the header after the list, with
 * height wrap_content). attachTo makes the list leave room for the header above its first row
 * and moves the header with the first row as the list scrolls. Drags that start on the header
 * scroll the list; taps still reach the header's own views.
 */
public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView mRecyclerView;
    private boolean mRecyclerWantsTouch;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachTo(RecyclerView recycler) {
        mRecyclerView = recycler;
        recycler.addItemDecoration(new HeaderDecoration());
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                followFirstRow();
            }
        });
        // A new header height moves the first row again.
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop) {
                    mRecyclerView.invalidateItemDecorations();
                }
            }
        });
    }

    private int headerHeight() {
        return getHeight() > 0 ? getHeight() : getMeasuredHeight();
    }

    /**
     * The header's top follows the top of the room left above row 0; once row 0 has scrolled
     * away the header is moved out of sight. It is only moved, never hidden, so a SurfaceView in
     * it (the video) keeps its surface.
     */
    private void followFirstRow() {
        View first = mRecyclerView.getChildCount() > 0 ? mRecyclerView.getChildAt(0) : null;
        if (first == null) {
            setTranslationY(0);
        } else if (mRecyclerView.getChildAdapterPosition(first) == 0) {
            float top = mRecyclerView.getLayoutManager().getDecoratedTop(first) + first.getTranslationY();
            setTranslationY(top + recyclerOffset(false) - getTop());
        } else {
            setTranslationY(-headerHeight() - getTop());
        }
    }

    /**
     * The list's left (or top) edge in the coordinates of the header's parent; the list may sit
     * deeper, e.g. inside a SwipeRefreshLayout.
     */
    private int recyclerOffset(boolean left) {
        int offset = 0;
        View view = mRecyclerView;
        while (view != null && view != getParent()) {
            offset += left ? view.getLeft() : view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return offset;
    }

    /**
     * The event in the list's coordinates.
     */
    private MotionEvent toRecycler(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(getLeft() - recyclerOffset(true),
                getTop() + getTranslationY() - recyclerOffset(false));
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRecyclerView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        MotionEvent event = toRecycler(ev);
        mRecyclerWantsTouch = mRecyclerView.onInterceptTouchEvent(event);
        event.recycle();
        return mRecyclerWantsTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRecyclerView == null) {
            return super.onTouchEvent(ev);
        }
        MotionEvent event = toRecycler(ev);
        mRecyclerView.onTouchEvent(event);
        event.recycle();
        return true;
    }

    private class HeaderDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = headerHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Runs after every layout of the list, so the header also follows data changes.
            followFirstRow();
        }
    }
}
