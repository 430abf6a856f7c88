/*
 * Shows a row of five star images with a score label, either drawn from a score string or picked
 * by tapping. initView inflates the layout into this view and wires five fixed stars to onClick,
 * where a tap fills star one through the tapped star, empties the stars after it, and stores the
 * count in mScore for getmScore. setData and setDataDecimal instead rebuild ll_stars with newly
 * created star images from a numeric string. mScore and hasScoreClear carry state across the
 * fall-through cases of onClick.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.kuaishou.R;

public class StarsLayout extends LinearLayout implements View.OnClickListener{

	private LinearLayout starsLayout;
	private LinearLayout ll_stars;
	private TextView tv_score;
	private ImageView iv_star_one, iv_star_two, iv_star_three, iv_star_four, iv_star_five;
	private Context context;
	private int windowWidth;
	private int mScore = 0;// 分数
	/**
	 * Set by the first case reached in onClick so the cases that fall through after it skip the
	 * reset; the iv_star_one case sets it back to false so the next tap starts fresh.
	 */
	private boolean hasScoreClear = false;

	public StarsLayout(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public StarsLayout(Context context, int windowWidth) {
		super(context);
		this.context = context;
		this.windowWidth = windowWidth;
		initView();
	}

	public StarsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public StarsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	private void initView(){
		// Inflating with this as root attaches the layout's views here and returns this, so the
		// cast holds because StarsLayout is itself a LinearLayout.
		starsLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.stars_layout, this);
		ll_stars = (LinearLayout)this.findViewById(R.id.ll_stars);
		tv_score = (TextView)this.findViewById(R.id.tv_score);
		// The score label starts hidden, and nothing in this class makes it visible again.
		tv_score.setVisibility(View.GONE);
		iv_star_one = (ImageView)this.findViewById(R.id.iv_star_one);
		iv_star_two = (ImageView)this.findViewById(R.id.iv_star_two);
		iv_star_three = (ImageView)this.findViewById(R.id.iv_star_three);
		iv_star_four = (ImageView)this.findViewById(R.id.iv_star_four);
		iv_star_five = (ImageView)this.findViewById(R.id.iv_star_five);

		iv_star_one.setOnClickListener(this);
		iv_star_two.setOnClickListener(this);
		iv_star_three.setOnClickListener(this);
		iv_star_four.setOnClickListener(this);
		iv_star_five.setOnClickListener(this);

	}

	public void setData(String scoreStr) {

		ll_stars.removeAllViews();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// One params object is shared by all five stars, giving each a 10-pixel right margin.
		params.setMargins(0,0,10,0);
		params.gravity = Gravity.CENTER;

		// Throws NumberFormatException for anything but a whole number, such as "3.5";
		// setDataDecimal takes those.
		int score = Integer.parseInt(scoreStr);
		for (int i=0; i<5; i++){
			ImageView starIv = new ImageView(context);

			// Stars with an index below score are filled: score 3 fills indices 0 to 2 and empties
			// 3 and 4. A score above 5 fills all five, and zero or less fills none.
			if (i<score){
				starIv.setImageResource(R.drawable.icon_star_1);
			}else {
				starIv.setImageResource(R.drawable.icon_star_0);
			}

			starIv.setLayoutParams(params);
			ll_stars.addView(starIv);

		}

		tv_score.setText(scoreStr+"分");

	}
	/**
	 * Any non-zero fractional part rounds up to one more filled star, so "3.2" fills four and
	 * "3.0" three.
	 */
	public void setDataDecimal(String scoreStr) {

		ll_stars.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0,0,10,0);
		params.gravity = Gravity.CENTER;

		int decimals = 0;//小数部分
		int score = 0; // 分数
		boolean isDecimals = false;

		//判断是否有小数
		if (scoreStr.indexOf(".") == -1){
			score = Integer.parseInt(scoreStr.toString());
			isDecimals = false;
		}else {
			int integers = Integer.parseInt(scoreStr.substring(0,scoreStr.indexOf(".")));
			// The digits after the point are read as a whole integer, so "3.05" gives decimals 5
			// and still rounds up to four stars.
			decimals = Integer.parseInt(scoreStr.substring(scoreStr.indexOf(".")+1,scoreStr.length()));
			if (decimals == 0 ){//小数部分为0时
				score = integers;
			}else {
				score = integers + 1;
			}
			isDecimals = true;
		}

		// Same fill rule as setData; this method leaves the score label text as it was.
		for (int i=0; i<5; i++){
			ImageView starIv = new ImageView(context);

			if (i<score){
				if (isDecimals && i==score-1){
					if (decimals < 5){
						starIv.setImageResource(R.drawable.icon_star_1);
					}else {
						starIv.setImageResource(R.drawable.icon_star_1);
					}
				}else {
					starIv.setImageResource(R.drawable.icon_star_1);
				}

			}else {
				starIv.setImageResource(R.drawable.icon_star_0);
			}

			starIv.setLayoutParams(params);
			ll_stars.addView(starIv);

		}

	}

    @Override
    public void onClick(View v) {
        // Cases fall through from the tapped star down to iv_star_one, each adding one to mScore
        // and filling its star, so tapping the third star fills three, two and one, ending with
        // mScore 3 and the label "3分".
        switch (v.getId()) {
            case R.id.iv_star_five:
                // Star five has no stars after it to empty, so it only resets the count and marks
                // it cleared.
                mScore = 0;
                hasScoreClear = true;
                iv_star_five.setImageResource(R.drawable.icon_star_1);
                mScore ++;
            case R.id.iv_star_four:
                // Only the first case reached, the tapped star, resets the count and empties the
                // stars after it; the flag stops later cases from repeating that.
                if (!hasScoreClear) {
                    mScore = 0;
                    initStarState(4);
                }
                hasScoreClear = true;
                mScore ++;
                iv_star_four.setImageResource(R.drawable.icon_star_1);
            case R.id.iv_star_three:
                if (!hasScoreClear) {
                    mScore = 0;
                    initStarState(3);
                }
                hasScoreClear = true;
                mScore ++;
                iv_star_three.setImageResource(R.drawable.icon_star_1);
            case R.id.iv_star_two:
                if (!hasScoreClear) {
                    mScore = 0;
                    initStarState(2);
                }
                hasScoreClear = true;
                mScore ++;
                iv_star_two.setImageResource(R.drawable.icon_star_1);
            case R.id.iv_star_one:
                if (!hasScoreClear) {
                    mScore = 0;
                    initStarState(1);
                }
                mScore ++;
                // Clearing the flag readies the next tap, and the break ends the fall-through.
                hasScoreClear = false;
                iv_star_one.setImageResource(R.drawable.icon_star_1);
                tv_score.setText(mScore + "分");
                break;
        }

    }

    /**
     * Cases fall through, so every star after position is emptied: position 2 empties three, four
     * and five. Values outside 1 to 4 change nothing.
     */
    private void initStarState(int position) {
        switch (position) {
            case 1:
                iv_star_two.setImageResource(R.drawable.icon_star_0);
            case 2:
                iv_star_three.setImageResource(R.drawable.icon_star_0);
            case 3:
                iv_star_four.setImageResource(R.drawable.icon_star_0);
            case 4:
                iv_star_five.setImageResource(R.drawable.icon_star_0);
                break;

        }
    }

    /**
     * Returns the count from the last tap, or 0 before any tap; setData and setDataDecimal do not
     * change it.
     */
    public int getmScore() {
        return mScore;
    }
}
