/*
 * Fills a grid of square picture cells through MyBaseAdapter; each entry is an image location
 * string passed to MyImageLoader. Two strings are special: "default" hides the image and shows the
 * add-picture tip, and in edit mode "add" shows the pic_add_pic drawable with no padding or
 * background. The image size is set to windowWidth by windowWidth only when a row is first
 * inflated.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.utils.MyImageLoader;

public class PicAdaper extends MyBaseAdapter {

    private MyImageLoader myImageLoader;
    /**
     * Location of the add-picture drawable, passed to MyImageLoader for the "add" entry in edit
     * mode.
     */
    private String imageUri = "drawable://" + R.drawable.pic_add_pic;

    private Context context;

    ViewHolder viewHolder;

    private int windowWidth;

    private boolean isEdit;

    public PicAdaper(Context context, int windowWidth, boolean isEdit) {
        super(context);
        this.context = context;
        this.isEdit = isEdit;
        this.windowWidth = windowWidth;
        this.myImageLoader = new MyImageLoader(R.drawable.pic_default);

    }

    private LinearLayout.LayoutParams layoutParams;

    @Override
    public int getCount() {
        int count = super.getCount();
        return count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.photo_dynamic_image_item, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.image);
            viewHolder.ll_pic_add_tip = (LinearLayout) convertView.findViewById(R.id.ll_pic_add_tip);
            // Square with side windowWidth; recycled rows keep it because it is not set again on
            // rebind.
            layoutParams = new LinearLayout.LayoutParams(windowWidth, windowWidth);
            viewHolder.imageView.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A non-String entry or any other exception is printed and an OutOfMemoryError is
        // swallowed; in both cases the row is returned as it stands.
        try {
            String imageLocal = (String) getData().get(position);
            // The "default" test runs in both modes; on a match the image view is hidden but still
            // gets a load request below.
            if(imageLocal.equals("default")){
                viewHolder.imageView.setVisibility(View.GONE);
                viewHolder.ll_pic_add_tip.setVisibility(View.VISIBLE);
            }else {
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.ll_pic_add_tip.setVisibility(View.GONE);
            }

            if (isEdit) {
                viewHolder.imageView.setImageResource(R.drawable.pic_add_pic);
                if (!imageLocal.equals("add")) {
                    myImageLoader.displayImage(imageLocal, viewHolder.imageView);
                    // Real images get 2 px padding over the bg_e0_nocorners background. The "add"
                    // branch resets the padding to 0 and clears the background because rows are recycled.
                    viewHolder.imageView.setPadding(2, 2, 2, 2);
                    viewHolder.imageView.setBackgroundResource(R.drawable.bg_e0_nocorners);
                } else {
                    myImageLoader.displayImage(imageUri, viewHolder.imageView);
                    viewHolder.imageView.setPadding(0, 0, 0, 0);
                    viewHolder.imageView.setBackgroundResource(0);
                }


            } else {
                // Outside edit mode every entry, "add" included, goes straight to the loader, and
                // padding and background are left as they are.
                myImageLoader.displayImage(imageLocal, viewHolder.imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {

        }


        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        LinearLayout ll_pic_add_tip;
    }
}
