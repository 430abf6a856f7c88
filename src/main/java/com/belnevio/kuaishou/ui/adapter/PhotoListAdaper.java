/*
 * Lists photo folders through MyBaseAdapter, one row per ImageFloder showing its name, image count
 * and first image as cover. ckpos records the highlighted row; setCheck changes it and triggers a
 * rebind so every visible row recolours. Rows keep their child views in a holder stored in the
 * view tag.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;
import com.wq.photo.mode.ImageFloder;

public class PhotoListAdaper extends MyBaseAdapter {


    private Context context;

    ViewHolder viewHolder;


    /**
     * Index of the highlighted row; it starts at 0, so the first folder is highlighted before any
     * setCheck call.
     */
    int ckpos = 0;

    public PhotoListAdaper(Context context) {
        super(context);
        this.context = context;
    }

    private FrameLayout.LayoutParams layoutParams;

    @Override
    public int getCount() {
        int count = super.getCount();
        return count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its child views in the tag; a recycled row
        // reads them back from it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_photo_list, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.ll_item_menu = (LinearLayout) convertView.findViewById(R.id.ll_item_menu);
            viewHolder.v_line = convertView.findViewById(R.id.v_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An OutOfMemoryError or any exception while filling a row is swallowed, and the row is
        // returned in whatever state it reached.
        try {

            try {
                ImageFloder floder = (ImageFloder) getData().get(position);
                // substring(1) drops the first character of the name, so "/Camera" shows as
                // "Camera"; an empty name throws and is caught below.
                viewHolder.tv_title.setText(floder.getName().substring(1));
                viewHolder.tv_num.setText(floder.getCount() + "");
                displayImage(floder.getFirstImagePath(), viewHolder.iv_pic);

                // The divider is hidden only under the last row.
                if (position == getCount() - 1) {
                    viewHolder.v_line.setVisibility(View.GONE);
                } else {
                    viewHolder.v_line.setVisibility(View.VISIBLE);
                }

                // Both colours are set so a recycled row does not keep the highlight of another
                // position.
                if (position == ckpos) {
                    viewHolder.ll_item_menu.setBackgroundColor(context.getResources().getColor(R.color.color_151419));
                } else {
                    viewHolder.ll_item_menu.setBackgroundColor(context.getResources().getColor(R.color.top_bar_color));
                }


            } catch (Exception e) {

            }

        } catch (OutOfMemoryError e) {

        }


        return convertView;
    }

    static class ViewHolder {

        ImageView iv_pic;
        TextView tv_num;
        TextView tv_title;
        View v_line;
        LinearLayout ll_item_menu;
    }


    public void displayImage(String url, ImageView view) {
        Glide.with(context)
                .load("file://" + url)
                .placeholder(R.drawable.loadfaild)
                .error(R.drawable.loadfaild)
                .centerCrop()
                .crossFade()
                .into(view);
    }

    public void setCheck(int pos) {
        ckpos = pos;
        notifyDataSetChanged();
    }
}
