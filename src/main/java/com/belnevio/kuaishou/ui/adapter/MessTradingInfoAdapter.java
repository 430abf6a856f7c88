/*
 * Holds a growing list of items for a RecyclerView whose rows all inflate
 * item_messtradinginfolayout. Callers fill the list with addAll or empty it with clear, and both
 * call notifyDataSetChanged so the view redraws. getItemCount reports the list size. Each new row
 * gets a ViewHolder whose constructor binds its views through ButterKnife; onBindViewHolder writes
 * no item data into them.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessTradingInfoAdapter <T> extends RecyclerView.Adapter<MessTradingInfoAdapter.ViewHolder> {
    private Context context;
    private List<T> list = new ArrayList<T>();
    private int windowWidth;
    private OnItemClickLitener mOnItemClickLitener;


    public MessTradingInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null collection is ignored and causes no refresh. An empty one still triggers a full
     * refresh.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the rows only
     * after a separate notify call.
     */
    public List<T> getData(){
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public MessTradingInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // parent supplies the layout parameters, but attachToRoot is false because
            // RecyclerView attaches the row itself.
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_messtradinginfolayout, parent, false);
            MessTradingInfoAdapter.ViewHolder holder = new MessTradingInfoAdapter.ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MessTradingInfoAdapter.ViewHolder vh, final int position) {
    }

    /**
     * Returning the position gives each position its own view type. Since RecyclerView pools
     * holders by view type, a holder is only reused at the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemClickLitener {
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.imageV_logisticsDate)
        TextView imageVLogisticsDate;
        @InjectView(R.id.textV_logisticsState)
        TextView textVLogisticsState;
        @InjectView(R.id.imageV_logisticsCont)
        TextView imageVLogisticsCont;
        @InjectView(R.id.imageV_traInfoYY)
        TextView imageVTraInfoYY;
        @InjectView(R.id.ll_yy)
        LinearLayout llYy;
        @InjectView(R.id.imageV_traInfoMoney)
        TextView imageVTraInfoMoney;
        @InjectView(R.id.ll_money)
        LinearLayout llMoney;
        @InjectView(R.id.imageV_traInfo)
        TextView imageVTraInfo;
        @InjectView(R.id.ll_info)
        LinearLayout llInfo;
        @InjectView(R.id.liner)
        LinearLayout liner;

        /**
         * Fills the annotated fields from view through the matching ViewInjector. A missing or
         * wrongly typed view throws here, at holder creation.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

}
