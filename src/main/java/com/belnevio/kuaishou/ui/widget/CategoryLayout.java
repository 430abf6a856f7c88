/*
 * Shows one category as an icon with a name: each constructor inflates the menu layout into this
 * view and sizes the icon, and setData then loads the category's image and name into it. The icon
 * is a square whose side comes from the width read when the view is built.
 */
package com.belnevio.kuaishou.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.CategoryData;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.MyImageLoader;

public class CategoryLayout extends LinearLayout {
    private Context context;
    private LinearLayout serviceLayout;
    private ImageView pic;
    private TextView name;
    private MyImageLoader myImageLoader;
    private int windowWidth;

    public CategoryLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CategoryLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // With this view as the root, the layout is attached to it, and inflate returns the root,
        // so serviceLayout is this view itself.
        serviceLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.menu_layout, this);
        myImageLoader = new MyImageLoader(R.drawable.pic_default);
        // The context must be an Activity or the cast throws ClassCastException; the first element
        // of the returned array is taken as the width.
        windowWidth = DenisyUtil.decodeDisplayMetrics((Activity)context)[0];
        // Example: for a width of 1080, 1080*3 = 3240 and 3240/50 = 64 in integer division, so the
        // icon is 64 by 64 pixels. Multiplying before dividing keeps this precise.
        LayoutParams params =new LinearLayout.LayoutParams(windowWidth*3/50,windowWidth*3/50);
        pic = (ImageView) findViewById(R.id.iv_pic);
        pic.setLayoutParams(params);
        name = (TextView) findViewById(R.id.tv_name);
    }

    /**
     * Must be called after construction, since it relies on the views that initView found.
     */
    public void setData(CategoryData category) {
        myImageLoader.displayImage(category.getImg(), pic);
        name.setText(category.getName());
    }
}
