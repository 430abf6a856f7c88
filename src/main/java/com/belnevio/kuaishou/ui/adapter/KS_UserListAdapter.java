/*
 * Shows searched users in a vertical list with avatar, nickname, intro and a follow button. The
 * button's text, colour and top icon come from the row's saved flag. The adapter uses the list
 * passed to the constructor, so addAll and clear change that caller-owned list. Tapping the button
 * sends the row position and the bind-time flag to the listener.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.KS_SearchUserData;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.List;

public class KS_UserListAdapter<T> extends RecyclerView.Adapter<KS_UserListAdapter.ViewHolder> {

    private Context context;
    /**
     * Only set by the constructor; if null is passed, getItemCount and addAll throw a
     * NullPointerException.
     */
    private List<KS_SearchUserData> list;
    OnItemUserClickLitener itemClick;

    MyImageLoader myImageLoader;

    public KS_UserListAdapter(Context context, OnItemUserClickLitener mListener, List<KS_SearchUserData> list) {
        this.context = context;
        this.list = list;
        this.itemClick = mListener;
        myImageLoader = new MyImageLoader(R.drawable.default_6);
    }

    /**
     * Null is ignored; otherwise the rows are appended to the shared list and everything is
     * redrawn.
     */
    public void addAll(List<KS_SearchUserData> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }




    /**
     * Returns the list itself, so callers and the adapter see the same rows.
     */
    public List<KS_SearchUserData> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_search_listuserks, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        final KS_SearchUserData data = list.get(position);

        String img = data.getHeaderImg();
        myImageLoader.displayImage(img, vh.itemSearchImg);
        String title = data.getNickname();
        vh.itemSearchTitle.setText(title);
        String content = data.getIntro();
        vh.itemSearchContent.setText(content);
        // Read once per bind; the click handler below sends this value, not one read at tap time.
        final boolean save = data.isSave();
        Drawable drawable;
        // Saved rows show "已关注" in #A4A4A4 with ks_abvenomal. Unsaved rows show "加关注" in #FF2E7C
        // with ks_abvepass.
        if(save){
             drawable=  context.getResources().getDrawable(R.drawable.ks_abvenomal);
            vh.itemSearchIsSave.setText("已关注");
            vh.itemSearchIsSave.setTextColor(Color.parseColor("#A4A4A4"));
        }else{
             drawable=  context.getResources().getDrawable(R.drawable.ks_abvepass);

            vh.itemSearchIsSave.setText("加关注");
            vh.itemSearchIsSave.setTextColor(Color.parseColor("#FF2E7C"));
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without bounds it would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the second slot is filled, so the icon sits above the text.
        vh.itemSearchIsSave.setCompoundDrawables(null,drawable,null, null);

        vh.itemSearchIsSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time saved flag, so the listener gets true for a row already
                // followed and false otherwise.
                itemClick.onItemUserClick(position, save);
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused across positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public interface OnItemUserClickLitener {
        void onItemUserClick(int position, boolean type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_searchImg)
        ECircleImageView itemSearchImg;
        @InjectView(R.id.item_search_title)
        TextView itemSearchTitle;
        @InjectView(R.id.item_search_content)
        TextView itemSearchContent;
        @InjectView(R.id.item_search_isSave)
        TextView itemSearchIsSave;
        @InjectView(R.id.item_search_layout)
        RelativeLayout itemSearchLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
}
