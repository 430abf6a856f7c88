/*
 * Shows search-result users in a staggered grid with rows supplied through addAll and clear. Each
 * bind gives the picture a random height that is then fixed for that position. It loads both
 * images through one shared loader and sets a follow icon from the attention status. Tapping the
 * icon sends the row position and that status to the listener given at construction.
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
import com.belnevio.kuaishou.ui.model.KS_SearchUserData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KS_SearchWaterfallAdapter<T> extends RecyclerView.Adapter<KS_SearchWaterfallAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty. getData hands out this same list, so changes made through it skip
     * notifyDataSetChanged.
     */
    private List<KS_SearchUserData> list = new ArrayList<>();
    OnItemClickInfoLitener itemClick;

    /**
     * Picture height per position, grown during binding and not emptied by clear, so a position
     * keeps its height after the rows change.
     */
    List<Integer> mHeights;
    MyImageLoader myImageLoader;

    public KS_SearchWaterfallAdapter(Context context, OnItemClickInfoLitener mListener) {
        this.context = context;
        this.itemClick = mListener;
        myImageLoader = new MyImageLoader(R.drawable.default_6);
        mHeights = new ArrayList<>();
    }

    /**
     * A null collection is ignored; otherwise rows are appended and the whole list is redrawn.
     */
    public void addAll(List<KS_SearchUserData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }




    public List<KS_SearchUserData> getData() {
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
        final KS_SearchUserData data = list.get(position);
        // Fills any gap up to this position, so mHeights.get(position) below always has an entry,
        // and a position sized earlier keeps its first height.
        while (mHeights.size() <= position) {
            int max = 400;
            int min = 200;
            Random random = new Random();
            // nextInt(400) gives 0..399, the modulo by 201 folds that to 0..200, and adding 200
            // gives 200..400; for example 350 becomes 149, then 349.
            int height = random.nextInt(max) % (max - min + 1) + min;
            mHeights.add(height);
        }
        ViewGroup.LayoutParams lp = vh.itemPullImg.getLayoutParams();
        lp.height = mHeights.get(position);
        vh.itemPullImg.setLayoutParams(lp);

        String img = data.getHeaderImg();
        myImageLoader.displayImage(img, vh.itemPullImg);

        // Reads the header image again, so the large picture and the round avatar show the same
        // image.
        String userIMG = data.getHeaderImg();
        myImageLoader.displayImage(userIMG, vh.itemPullMy);

        final int isSave = data.getAttentionStatus();
        // Status 1 or 2 gives the filled icon; any other value, 0 included, gives the grey one.
        if(isSave==1 ||isSave==2) {
            vh.itemPullsave.setImageResource(R.drawable.icon_collect_1);
        }else{
            vh.itemPullsave.setImageResource(R.drawable.icon_collect_gray_1);
        }

        long nnum = data.getAttentionNum();
        // Appending "" turns the long into text, so a count of 12 shows as "12".
        vh.itemPullName.setText(nnum+"");


        vh.itemPullsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position and status captured when this row was bound, not read again
                // at tap time.
                itemClick.onItemInfoClick(position, isSave);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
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
