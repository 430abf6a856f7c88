/*
 * Lists search-result videos in a staggered grid fed through addAll and clear. Each position draws
 * one random picture height on its first bind and keeps it afterwards. The cover and the
 * uploader's avatar are loaded through one shared loader, and the praise count is shown as text.
 * Tapping the cover reports the row position to the listener given at construction.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.KS_SearchVData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KS_SearchWaterfallsAdapter<T> extends RecyclerView.Adapter<KS_SearchWaterfallsAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty; getData returns this same list, so edits made through it are not announced to
     * the view.
     */
    private List<KS_SearchVData> list = new ArrayList<>();
    OnItemClickInfoLitener itemClick;

    /**
     * Remembered picture height per position; clear leaves it intact, so heights stick to
     * positions, not to rows.
     */
    List<Integer> mHeights;
    MyImageLoader myImageLoader;

    public KS_SearchWaterfallsAdapter(Context context, OnItemClickInfoLitener mListener) {
        this.context = context;
        this.itemClick = mListener;
        myImageLoader = new MyImageLoader(R.drawable.default_6);
        mHeights = new ArrayList<>();
    }

    /**
     * Null is ignored; otherwise rows are appended and the whole list is redrawn.
     */
    public void addAll(List<KS_SearchVData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }




    public List<KS_SearchVData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_search_masonry, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }




    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        final KS_SearchVData data = list.get(position);
        // Adds heights until this position has one, so each position is sized once and later binds
        // reuse it.
        while (mHeights.size() <= position) {
            int max = 400;
            int min = 200;
            Random random = new Random();
            // With max 400 and min 200: nextInt gives 0..399, % 201 gives 0..200, +200 gives
            // 200..400; a draw of 150 gives 350.
            int height = random.nextInt(max) % (max - min + 1) + min;
            mHeights.add(height);
        }
        ViewGroup.LayoutParams lp = vh.itemPullImg.getLayoutParams();
        lp.height = mHeights.get(position);
        vh.itemPullImg.setLayoutParams(lp);

        // Unlike the user grid, the large picture shows the cover while the avatar shows the
        // header image.
        String img = data.getCoverImg();
        myImageLoader.displayImage(img, vh.itemPullImg);

        String userIMG = data.getHeaderImg();
        myImageLoader.displayImage(userIMG, vh.itemPullMy);

        // The count is already a String and is shown unchanged.
        String nnum = data.getPraiseNum();
        vh.itemPullName.setText(nnum);


        vh.itemPullImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is always 0 here; only the position captured at bind time varies.
                itemClick.onItemInfoClick(position, 0);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // A separate view type per position keeps holders from being shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public interface OnItemClickInfoLitener {
        void onItemInfoClick(int position, int type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_pullImg)
        ImageView itemPullImg;
        @InjectView(R.id.item_pullMy)
        ECircleImageView itemPullMy;
        @InjectView(R.id.item_pullName)
        TextView itemPullName;
        @InjectView(R.id.item_pullsave)
        ImageView itemPullsave;
        @InjectView(R.id.rela)
        RelativeLayout rela;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
