/*
 * Shows a preview tile for one image filter: an icon drawable is run through the native filter
 * engine with this tile's filter configuration and shown with a name and a selection marker. The
 * constructor inflates the layout and finds the views, so setData and setIsCheck work only after
 * it. setData redraws the preview and sets the marker. setIsCheck changes only the marker and
 * records the flag. isCheck returns the value last given to setIsCheck, and false before any such
 * call, because setData never stores its own flag.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.kuaishou.R;

import org.wysaid.nativePort.CGENativeLibrary;

public class MyFilterLayout extends FrameLayout {

    private Context context;
    private FrameLayout myFilterLayout;
    private ImageView ivFilterPic;
    private TextView tvFilterName;
    private View ivFilterSelected;


    private boolean isCheck;

    /**
     * Passed unchanged to the native filter call on every setData, so a change here takes effect
     * at the next setData.
     */
    public  String filterConfig;


    public MyFilterLayout(Context context, String filterConfig) {
        super(context);
        this.context = context;
        this.filterConfig = filterConfig;
        initView();
    }

    private void initView() {
        myFilterLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.my_filter_layout, this);
        bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.icon_fliter);
        ivFilterPic= (ImageView) findViewById(R.id.iv_filter);
        tvFilterName= (TextView) findViewById(R.id.tv_filter_name);
        ivFilterSelected=findViewById(R.id.iv_selected);
    }

    Bitmap bitmap ;

    public void setData(String filterName,boolean isCheck) {
        // The filtered result is written back into bitmap. Each call starts from a freshly decoded
        // copy of the original icon.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_fliter);
        // The result overwrites the bitmap's own pixels; the last argument is the effect
        // intensity, here applied in full.
        CGENativeLibrary.filterImage_MultipleEffectsWriteBack(bitmap, filterConfig, 1.0f);
        ivFilterPic.setImageBitmap(bitmap);
        tvFilterName.setText(filterName);

        // GONE rather than INVISIBLE, so a hidden marker takes up no layout space.
        if(isCheck){
            ivFilterSelected.setVisibility(VISIBLE);
        }else {
            ivFilterSelected.setVisibility(GONE);
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Unlike setData, this stores the flag, so isCheck reflects it afterwards.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;

        if(isCheck){
            ivFilterSelected.setVisibility(VISIBLE);
        }else {
            ivFilterSelected.setVisibility(GONE);
        }
    }

}
