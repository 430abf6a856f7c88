/*
 * Shows a list of image addresses as square cells in a GridView. Each cell is one ImageView that
 * is reused when the grid recycles it. Every bind asks the shared loader to show the address for
 * that position. The list is kept by reference, so a caller that changes it must tell the adapter
 * to refresh.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.List;

/**
 * GridView的图片列表：每格一张正方形图片，按地址加载(pic_default为空地址或失败时的占位图)。
 */
public class GridImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> listUrls;
    /**
     * One loader is shared by all cells, so the placeholder is set once for the whole grid.
     */
    private MyImageLoader myImageLoader;

    public GridImageAdapter(Context context, List<String> listUrls) {
        this.mContext = context;
        this.listUrls = listUrls;
        this.myImageLoader = new MyImageLoader(R.drawable.pic_default);
    }

    @Override
    public int getCount() {
        return listUrls.size();
    }

    @Override
    public String getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid hands back a cell built earlier by this method, so the cast holds; null means
        // no view is free to reuse yet.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new SquareImageView(mContext);
            // The width fills the column; the WRAP_CONTENT height is overridden by
            // SquareImageView's measuring.
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Called on new and recycled cells alike, so a reused cell always gets the image for its
        // new position.
        myImageLoader.displayImage(listUrls.get(position), imageView);
        return imageView;
    }

    /**
     * Takes its height from the column width, so every cell is square.
     */
    private static class SquareImageView extends ImageView {

        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as both dimensions, so a 240px column gives a 240×240 cell
            // whatever height the grid offers.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
