/*
 * Feeds a RecyclerView with ConmentsData rows in one of four modes chosen by the page field: 0
 * comments, 1 likes with a follow icon, 2 rewards, 3 a single empty-state row. The whole list
 * shares one mode, because getItemViewType returns page for every position. onCreateViewHolder
 * uses that value to pick the layout and holder class, and onBindViewHolder uses it to pick the
 * matching cast. setPage does not notify the RecyclerView, so a new mode shows only once clear or
 * addAll calls notifyDataSetChanged. Taps on a like row's state icon go to the OnItemClickLitener
 * given to the constructor.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.ConmentsData;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.CommonUtils;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.hyphenate.easeui.widget.ECircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VidoeCommetsAdapters<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed T, but each bind in modes 0 to 2 casts the element to ConmentsData, so any other
     * element type fails there with ClassCastException.
     */
    private List<T> list = new ArrayList<T>();
    private Context context;
    VidoeCommetsAdapters.OnItemClickLitener itemClick;
    /**
     * Display mode shared by every row: 0 comments, 1 likes, 2 rewards, 3 empty state; starts at
     * 0.
     */
    int page = 0;
    MyImageLoader loader;

    public VidoeCommetsAdapters(Context context,OnItemClickLitener itemClick) {
        this.context = context;
        this.itemClick = itemClick;
        loader = new MyImageLoader(R.drawable.sign_icon);
    }

    /**
     * Appends the rows after any already held; a null collection changes nothing and triggers no
     * refresh.
     */
    public void addAll(boolean flush, List<? extends T> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, not a copy, so edits made through it show only after a
     * notify call.
     */
    public List<T> getData() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // viewType always equals page, so the last branch testing page instead is the same check;
        // for instance page 1 makes every row inflate item_vidolike into a ViewHolderLK.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_vidoconments,
                    parent, false);
            holder = new VidoeCommetsAdapters.ViewHolderPL(convertView);
            return holder;
        } else if (viewType == 1) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_vidolike,
                    parent, false);
            holder = new VidoeCommetsAdapters.ViewHolderLK(convertView);
            return holder;
        } else if (viewType == 2) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_vidoreward,
                    parent, false);
            holder = new VidoeCommetsAdapters.ViewHolderPY(convertView);
            return holder;
        } else if (page == 3) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.notdata_layout,
                    parent, false);
            holder = new VidoeCommetsAdapters.ViewHolderNoData
                    (convertView);
            return holder;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vhs, final int position) {
        // Dispatches on page rather than the holder's class; the casts match only while page is
        // the value the holders were created with.
        if (page == 0) {
            VidoeCommetsAdapters.ViewHolderPL vh = (VidoeCommetsAdapters.ViewHolderPL) vhs;
            ConmentsData da = (ConmentsData) list.get(position);
            String url = da.getHeaderImg();
            loader.displayImage(url, vh.conmentsHeader);
            String name = da.getNickname();
            vh.conmentsName.setText(name);
            String content = da.getContent();
            // Empty or null content clears the TextView, so a recycled row shows no earlier
            // comment's text.
            if (content != null && !content.equals("")) {
                // The string that Tools.formatterContentByAt returns is parsed as HTML, so tags in
                // it are rendered rather than shown as raw text.
                vh.content.setText(Html.fromHtml(Tools.formatterContentByAt(content)));
            } else {
                vh.content.setText("");
            }

            String date = da.getCreateDate();
            vh.conmentsDate.setText(date);
        } else if (page == 1) {
            VidoeCommetsAdapters.ViewHolderLK vh = (VidoeCommetsAdapters.ViewHolderLK) vhs;
            ConmentsData da = (ConmentsData) list.get(position);
            String url = da.getHeaderImg();
            loader.displayImage(url, vh.vidoLikeHeader);
            String name = da.getNickname();
            Log.i("LD","喜好列表:"+name);
            vh.vidoLikeName.setText(name);
            // Status picks the follow icon: 0 gives icon_user_add, 1 gives icon_user_ok, and any
            // other value, say 2 or -1, falls to icon_user_twoway3x.
            int state = da.getAttentionStatus();
            if (state == 0) {
                vh.vidoLikeState.setImageResource(R.drawable.icon_user_add);
            } else if (state == 1) {
                vh.vidoLikeState.setImageResource(R.drawable.icon_user_ok);
            } else {
                vh.vidoLikeState.setImageResource(R.drawable.icon_user_twoway3x);
            }
            // Each bind installs a new listener, so a recycled row reports its current position
            // and data to setListFouce, not those of an earlier binding.
            vh.vidoLikeState.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    itemClick.setListFouce(position, da);
                }
            });
        }else if (page == 2) {
            VidoeCommetsAdapters.ViewHolderPY vh = (VidoeCommetsAdapters.ViewHolderPY) vhs;
            ConmentsData da = (ConmentsData) list.get(position);
            String url = da.getHeaderImg();
            loader.displayImage(url, vh.vidoLikeHeader);
            String name = da.getNickname();
            Log.d("LD","里面："+position+"=="+name);
            vh.vidoLikeName.setText(name);
            // Same icon choice as the like rows, but reward rows get no click listener.
            int state = da.getAttentionStatus();
            if (state == 0) {
                vh.vidoLikeState.setImageResource(R.drawable.icon_user_add);
            } else if (state == 1) {
                vh.vidoLikeState.setImageResource(R.drawable.icon_user_ok);
            } else {
                vh.vidoLikeState.setImageResource(R.drawable.icon_user_twoway3x);
            }
        }  else if (page == 3) {
            VidoeCommetsAdapters.ViewHolderNoData vh = (VidoeCommetsAdapters.ViewHolderNoData) vhs;
            CommonUtils.setErrorView(vh.no_result, 4);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return page;
    }

    @Override
    public int getItemCount() {
        // Mode 3 shows exactly one empty-state row whatever the list holds; the other modes show
        // one row per element, so an empty list shows nothing there.
        return page == 3 ? 1 : list.size();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    /**
     * Comment row holder; its views are looked up once here, so each bind only sets values.
     */
    public static class ViewHolderPL extends RecyclerView.ViewHolder {

        ECircleImageView conmentsHeader;
        TextView conmentsName;
        TextView content;
        TextView conmentsDate;
        ViewHolderPL(View view) {
            super(view);
            conmentsHeader = (ECircleImageView) view.findViewById(R.id.conments_header);
            conmentsName = (TextView) view.findViewById(R.id.conments_name);
            content = (TextView) view.findViewById(R.id.conments_content);
            conmentsDate = (TextView) view.findViewById(R.id.conments_date);
        }
    }

    /**
     * Its fields are filled by ButterKnife.inject through the ViewHolderLK injector, so every
     * annotated id must exist in item_vidolike or construction fails.
     */
    public class ViewHolderLK extends RecyclerView.ViewHolder {
        @InjectView(R.id.vido_likeHeader)
        ECircleImageView vidoLikeHeader;
        @InjectView(R.id.vido_likeName)
        TextView vidoLikeName;
        @InjectView(R.id.vido_likeState)
        ImageView vidoLikeState;
        @InjectView(R.id.liner)
        RelativeLayout liner;


        ViewHolderLK(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }
    /**
     * Reward row holder; reads the same ids as the like row but with findViewById, which returns
     * null for an absent id instead of failing.
     */
    public class ViewHolderPY extends RecyclerView.ViewHolder {
        ECircleImageView vidoLikeHeader;
        TextView vidoLikeName;
        ImageView vidoLikeState;
        RelativeLayout liner;


        ViewHolderPY(View view) {
            super(view);
            vidoLikeHeader = (ECircleImageView) view.findViewById(R.id.vido_likeHeader);
            vidoLikeName = (TextView) view.findViewById(R.id.vido_likeName);
            vidoLikeState = (ImageView) view.findViewById(R.id.vido_likeState);
            liner = (RelativeLayout) view.findViewById(R.id.liner);
        }
    }
    public class ViewHolderNoData extends RecyclerView.ViewHolder {

        RelativeLayout no_result;

        ViewHolderNoData(View view) {
            super(view);
            no_result = (RelativeLayout) view.findViewById(R.id.no_result);
            // Forced visible here, so the empty-state container shows whatever visibility
            // notdata_layout gives it.
            no_result.setVisibility(View.VISIBLE);
        }
    }
    /**
     * setListFouce receives the bound position and row data when a like row's state icon is
     * tapped.
     */
    public interface OnItemClickLitener {
        void setListFouce(int positon, ConmentsData date);
        void onItemClick(int position);
    }
}
