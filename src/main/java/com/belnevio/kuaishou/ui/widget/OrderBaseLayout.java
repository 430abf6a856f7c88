/*
 * Shows one product line of an order: each constructor inflates the order-item layout into this
 * view and binds its image and four text views through ButterKnife. setData then fills them from a
 * ProductData: the thumbnail goes to the image view, and the name, spec, formatted price and
 * quantity go to the text views. The image loader is created once per view with a default drawable
 * resource.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.ProductData;
import com.belnevio.kuaishou.utils.MyImageLoader;

public class OrderBaseLayout extends LinearLayout {
    private Context context;
    LinearLayout serviceLayout;
    /**
     * Fields bound by the injector are package-private, not private, so that class in the same
     * package can assign them.
     */
    @InjectView(R.id.iv_show_pic)
    ImageView ivShowPic;
    @InjectView(R.id.tv_good_name)
    TextView tvGoodName;
    @InjectView(R.id.tv_size)
    TextView tvSize;
    @InjectView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    private MyImageLoader myImageLoader;

    public OrderBaseLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OrderBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OrderBaseLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        serviceLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.base_order_item, this);
        // Binding must follow inflation, because the views are looked up under serviceLayout,
        // which is this view itself since inflate with a root returns that root.
        ButterKnife.inject(this,serviceLayout);
        myImageLoader = new MyImageLoader(R.drawable.pic_default);
    }


    public void setData(ProductData productData ) {
        myImageLoader.displayImage(productData.getThumbnailImg(), ivShowPic);
        tvGoodName.setText(productData.getName());
        tvSize.setText(productData.getSpec());
        // The price is supplied as the format argument of the txt_price string resource.
        tvGoodPrice.setText( context.getResources().getString(R.string.txt_price,productData.getPrice()));
        // Example: a quantity of 3 is shown as x3.
        tvNum.setText("x"+productData.getNum());
    }
}
