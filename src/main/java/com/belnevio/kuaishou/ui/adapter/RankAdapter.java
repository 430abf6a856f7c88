/*
 * Backs a ranking RecyclerView whose single list mixes entry kinds: a List at position 0 is the
 * header, non-null non-List entries are UserData rows, and a null entry is the footer.
 * getItemViewType chooses the kind from the entry itself, and onBindViewHolder casts the entry to
 * match. The footer is visible only while showEnd is true, and a row click reports its UserData
 * and position to a listener that may be absent. Every view type inflates layout_bottom.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.MyImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_BOTTOM = 2;

    private Context context;
    private List<Object> list = new ArrayList<Object>();
    private List<UserData> headList = new ArrayList<UserData>();
    private OnItemClickLitener mOnItemClickLitener;

    private boolean showEnd = false;

    private MyImageLoader myImageLoader;
    private int windowWidth;

    public RankAdapter(Context context) {
        this.context = context;
        myImageLoader = new MyImageLoader(R.drawable.pic_default);
        // The context is cast to Activity for DenisyUtil.decodeDisplayMetrics, so the constructor
        // needs an Activity; element 0 of the result is kept.
        windowWidth = DenisyUtil.decodeDisplayMetrics((Activity) context)[0];
    }

    public void addAll(Collection<? extends Object> collection) {
        if (collection != null) {
            list.addAll(collection);
            this.notifyDataSetChanged();
        }
    }

    public List<Object> getData() {
        return list;
    }

    public void clear() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        RecyclerView.ViewHolder holder = null;
        // Each type inflates layout_bottom; only the footer holder binds a view from it.
        if (i == TYPE_HEADER) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_bottom, parent, false);
            holder = new ViewHeader(convertView);
        } else if (i == TYPE_ITEM) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_bottom, parent, false);
            holder = new ViewItem(convertView);
        } else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.layout_bottom, parent, false);
            holder = new ViewBottom(convertView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            // The header entry is the List of UserData stored at position 0.
            List<UserData> data = (List<UserData>) getData().get(position);
            final ViewHeader viewHeader = (ViewHeader) holder;
        } else if (type == TYPE_ITEM) {
            // Item entries must be UserData; the same object and its position are what the
            // listener receives.
            final UserData data = (UserData) getData().get(position);
            final ViewItem viewItem = (ViewItem) holder;

            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(data, position);
                    }
                });
            }
        } else {
            final ViewBottom viewBottom = (ViewBottom) holder;
            // Background and visibility are set on every bind because a recycled footer could keep
            // an earlier state.
            viewBottom.llBottom.setBackgroundColor(context.getResources().getColor(R.color.white));
            // setShowEnd does not notify the adapter, so a change appears only when the footer is
            // next bound.
            if (showEnd) {
                viewBottom.llBottom.setVisibility(View.VISIBLE);
            } else {
                viewBottom.llBottom.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Starts at 3, which matches no named type. A List at a position other than 0, or a
        // non-empty List at 0 whose first element is not UserData, keeps 3. onCreateViewHolder
        // then builds a footer holder for it.
        int type = 3;
        // The type comes from the entry as well as the index: at position 0 an empty List or one
        // headed by UserData is the header.
        if (list.get(position) instanceof List) {
            List listPosition = (ArrayList) list.get(position);
            if (position == 0) {
                if (listPosition == null || listPosition.size() == 0) {
                    type = TYPE_HEADER;
                } else {
                    if (listPosition.get(0) instanceof UserData) {
                        type = TYPE_HEADER;
                    }
                }
            }
        } else {
            // A null entry is the footer and anything else is an item, so [header list, user,
            // user, null] gives HEADER, ITEM, ITEM, BOTTOM.
            if (getData().get(position) == null) {
                type = TYPE_BOTTOM;
            } else {
                type = TYPE_ITEM;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 事件回调监听
    public interface OnItemClickLitener {
        void onItemClick(UserData data, int position);
    }

    public static class ViewHeader extends RecyclerView.ViewHolder {

        ViewHeader(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public static class ViewItem extends RecyclerView.ViewHolder {

        ViewItem(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public static class ViewBottom extends RecyclerView.ViewHolder {
        @InjectView(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewBottom(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * True for position 0 whatever the entry holds.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Checks only that the position is the last index, unlike isHeaderBottom, which asks the
     * entry's type.
     */
    public boolean isBottom(int position) {
        return position == getData().size() - 1;
    }

    /**
     * True for the header and for a null footer; entries of type 3 give false.
     */
    public boolean isHeaderBottom(int position) {
        int type = getItemViewType(position);
        return type == TYPE_HEADER || type == TYPE_BOTTOM;
    }

    public boolean isShowEnd() {
        return showEnd;
    }

    public void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }
}
