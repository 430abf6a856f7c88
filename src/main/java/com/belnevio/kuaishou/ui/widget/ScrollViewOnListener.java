package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewOnListener extends ScrollView {

	private int _calCount;

	ScrollListener scrollListener;

	public ScrollViewOnListener(Context context) {
		super(context);

	}

	public ScrollViewOnListener(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewOnListener(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Fires the listener when the visible bottom (height plus scroll offset) reaches
	 * computeVerticalScrollRange() (the content's height), then checks the last child's bottom.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (scrollListener != null) {
				if (getHeight() + getScrollY() >= this.computeVerticalScrollRange()) {
					scrollListener.onScrollviews(this);
					Log.d("LD", "11");
				}
		}

		// calculate the scrollView contains the height
		View view = getChildAt(getChildCount() - 1);
		int d = view.getBottom();

		// pull up calculation
		if (d - (getHeight() + getScrollY()) == 0) {
			Log.d("LD", "22");
		} else {
			// super.onSizeChanged runs only when the last child's bottom is not exactly at the
			// visible bottom.
			super.onSizeChanged(w, h, oldw, oldh);
		}

		// count how often the visible bottom matches the first child's height
		View view2 = getChildAt(0);
		// _calCount counts consecutive size changes with the visible bottom equal to the first
		// child's height, and any other result resets it to 0.
		if (getHeight() + getScrollY() == view2.getHeight()) {
			_calCount++;
			if (_calCount == 1) {
				Log.d("LD", "33");
			}
		} else {
			_calCount = 0;
			Log.d("LD","顶部");
		}
	}
	
	public void setScrollListener(ScrollListener scrollListener){
		this.scrollListener = scrollListener;
		
	}
	public interface ScrollListener{
		void onScrollviews(ScrollViewOnListener scrollViews);
	}
}
