/*
 * Lists blocked users in a RecyclerView, one row per entry, showing an avatar, a nickname and a
 * remove button. The adapter keeps the caller's list itself: addAll and clear change it in place,
 * and getData hands back that same list. A tap on a row's button reports that row's position to
 * the listener.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.KS_BlackUserData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.List;

public class KS_BlackListAdapter<T> extends RecyclerView.Adapter<KS_BlackListAdapter.ViewHolder> {
    private Context context;
    private List<KS_BlackUserData> list;
    MyImageLoader myImageLoader;
    OnItemUserClickLitener itemClick;

    /**
     * The list must be non-null, since getItemCount, addAll and clear use it directly.
     */
    public KS_BlackListAdapter(Context context,OnItemUserClickLitener itemClick, List<KS_BlackUserData> list) {
        this.context = context;
        this.list = list;
        this.itemClick = itemClick;
        myImageLoader = new MyImageLoader(R.drawable.default_6);
    }

    /**
     * A null collection is ignored and nothing is redrawn.
     */
    public void addAll(List<KS_BlackUserData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public List<KS_BlackUserData> getData(){
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_backks, parent, false);
        KS_BlackListAdapter.ViewHolder holder = new KS_BlackListAdapter.ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(KS_BlackListAdapter.ViewHolder vh, final int position) {
       final KS_BlackUserData data = list.get(position);

      String img =  data.getHeaderImg();
        myImageLoader.displayImage(img,vh.itemSearchImg);
       String title = data.getNickname();
        vh.itemSearchTitle.setText(title);
        // Background, text color and label are set again on every bind, so each row shows the same
        // remove button.
        vh.itemSearchIsSave.setBackgroundResource(R.drawable.shape_gray_cornersf3_pull);
        vh.itemSearchIsSave.setTextColor(context.getResources().getColor(R.color.color_ABABAB));
        vh.itemSearchIsSave.setText("移除");
        vh.itemSearchIsSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always reports false for issave, together with the position captured when the
                // row was bound.
                itemClick.onItemUserClick(position,false);
            }
        });



    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }


    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public interface OnItemUserClickLitener{
        void onItemUserClick(int position,boolean issave);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.item_searchImg)
        ECircleImageView itemSearchImg;
        @InjectView(R.id.item_search_title)
        TextView itemSearchTitle;
        @InjectView(R.id.item_search_isSave)
        TextView itemSearchIsSave;
        @InjectView(R.id.item_search_layout)
        RelativeLayout itemSearchLayout;
        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
