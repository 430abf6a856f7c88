/*
 * RecyclerView adapter for a user's coupons. Items are stored as plain Objects, but binding casts
 * each one to CouponData, so only CouponData may be added. The status code picks the state label,
 * the background and the text colors. The rest of the row shows the price, the name, the
 * minimum-spend rule and the validity range. A click listener can be registered, and the
 * constructor needs an Activity so it can read the screen width.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.app.Activity;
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
import com.belnevio.kuaishou.ui.model.CouponData;
import com.belnevio.kuaishou.utils.DenisyUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {
    /**
     * Typed as Object so that addAll accepts any collection, yet onBindViewHolder casts every
     * element to CouponData.
     */
    private List<Object> list = new ArrayList<Object>();
    private Context context;
    private int windowWidth;

    public MyCouponAdapter(Context context) {
        this.context = context;
        // The cast requires the context to be an Activity. The first element of the returned array
        // is kept as the width.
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
        list.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(
                R.layout.item_my_coupon, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CouponData data = (CouponData) getData().get(position);
        // Status 0 is shown as unused, with the bg_quan_1 background and main_color. Status 1 is
        // shown as used. Any other value, including a negative one, is shown as expired. Used and
        // expired share bg_quan_0 and color_a6. Each branch sets the background and all three
        // colors, so a recycled holder keeps no look from the coupon it showed before.
        if (data.getStatus() == 0) {
            holder.textVState.setText("未使用");
            holder.llBg.setBackgroundResource(R.drawable.bg_quan_1);
            holder.textVMoney.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.textVType.setTextColor(context.getResources().getColor(R.color.color_32));
            holder.textVCase.setTextColor(context.getResources().getColor(R.color.color_32));
        } else if (data.getStatus() == 1) {
            holder.textVState.setText("已使用");
            holder.llBg.setBackgroundResource(R.drawable.bg_quan_0);
            holder.textVMoney.setTextColor(context.getResources().getColor(R.color.color_a6));
            holder.textVType.setTextColor(context.getResources().getColor(R.color.color_a6));
            holder.textVCase.setTextColor(context.getResources().getColor(R.color.color_a6));
        } else {
            holder.textVState.setText("已过期");
            holder.llBg.setBackgroundResource(R.drawable.bg_quan_0);
            holder.textVMoney.setTextColor(context.getResources().getColor(R.color.color_a6));
            holder.textVType.setTextColor(context.getResources().getColor(R.color.color_a6));
            holder.textVCase.setTextColor(context.getResources().getColor(R.color.color_a6));
        }
        // txt_price is a format string that receives the price as its argument.
        holder.textVMoney.setText(context.getResources().getString(R.string.txt_price, data.getPrice()));
        holder.textVType.setText(data.getName());
        // With a minimum price of 100 and a price of 20, the rule reads "满100减20".
        holder.textVCase.setText("满" + data.getMinPrice() + "减" + data.getPrice());
        // The start and end times are joined as given, with " - " between them.
        holder.textVTime.setText(data.getStartTime() + " - " + data.getEndTime());
    }

    /**
     * Each position is its own view type, so holders are not shared between positions with
     * different numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.ll_bg)
        LinearLayout llBg;
        @InjectView(R.id.textV_state)
        TextView textVState;
        @InjectView(R.id.textV_type)
        TextView textVType;
        @InjectView(R.id.textV_money)
        TextView textVMoney;
        @InjectView(R.id.textV_case)
        TextView textVCase;
        @InjectView(R.id.textV_time)
        TextView textVTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Set through setOnItemClickLitener; it stays null until a listener is given.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(CouponData data, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
