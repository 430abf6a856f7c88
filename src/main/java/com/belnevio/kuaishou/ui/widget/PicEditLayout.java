/*
 * Inflates pic_edit_layout into itself and shows a picture with a number beside it: initView finds
 * the number TextView and the ImageView, and setData fills both.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.kuaishou.R;

/**
 * 照片编号前面显示编号的view
 */
public class PicEditLayout extends RelativeLayout {

    private TextView tvNum;
    private ImageView ivPic;
    private RelativeLayout serviceLayout; //需要填充上的layout
    private Context context;

    /**
     * Each constructor stores the context before initView, which needs it for the inflater.
     */
    public PicEditLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PicEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PicEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        serviceLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pic_edit_layout, this);
        tvNum = (TextView) findViewById(R.id.tv_num);
        ivPic = (ImageView) findViewById(R.id.iv_pic);
    }

    public void setData(Bitmap bitmap, int num) {
        // num + "" turns the number into text, so 3 becomes "3"; passing the int itself to setText
        // would be read as a string resource id.
        tvNum.setText(num + "");
        ivPic.setImageBitmap(bitmap);

    }

}
