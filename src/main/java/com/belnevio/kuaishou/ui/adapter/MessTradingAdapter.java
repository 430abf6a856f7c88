/*
 * Lists trading messages held as TradingListItemData rows. addAll and clear change the list and
 * redraw it, and each bound row shows the message's formatted creation date, title and content.
 * The row's click text opens CusTradingActivity with the row's contentId as orderId; the liner
 * container is bound but gets no listener here. The stored Context serves inflation and starting
 * that screen.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.CusTradingActivity;
import com.belnevio.kuaishou.ui.model.TradingListItemData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;

//=================================================================================================
//交易信息列表
//专用适配器
//=================================================================================================

public class MessTradingAdapter<T>
        extends RecyclerView.Adapter<MessTradingAdapter.ViewHolder>{
    // 内部类
    // ButterKnife
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        /**
         * These use the same ids as the logistics row, without its icon, plus a LinearLayout
         * container.
         */
        @InjectView(R.id.imageV_logisticsDate)      TextView imageVLogisticsDate;// 日期
        @InjectView(R.id.textV_logisticsState)      TextView textVLogisticsState;// 物品状态
        @InjectView(R.id.imageV_logisticsCont)      TextView imageVLogisticsCont;// 内容
        @InjectView(R.id.imageV_logisticsClick)     TextView imageVLogisticsClick;// 查看交易
        @InjectView(R.id.liner)                     LinearLayout liner;
        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    // 上下文和实例化对象
    private Context context;
    /**
     * Rows are read from here by position; the list starts empty, so getItemCount is 0 until
     * addAll runs.
     */
    private List<TradingListItemData> list = new ArrayList<>();


    // 构造器
    public MessTradingAdapter(Context context){
        this.context = context;
    }

    // 添加数据
    public void addAll(List<TradingListItemData> collection){
        // Null is ignored with no redraw. Otherwise items are appended, duplicates included, and
        // the whole list is redrawn.
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself, so edits through it need a notify call to appear.
     */
    public List<TradingListItemData> getData(){
        return list;
    }

    // 清除数据
    public void clear(){
        // Leaves zero rows and redraws.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 在这里可以做一些属于View的一次性初始化设定，比如设定Layout的LayoutParams
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_messtradinglayout, parent,false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * The date comes from the row's creation time through Tools.long2String; title and content are
     * shown as they are. No image is loaded for these rows.
     */
    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {
        // 数据源
        final TradingListItemData data = list.get(position);

        // 显示数据
        // 交易变化的时间
        vh.imageVLogisticsDate.setText(Tools.long2String(data.getCreateDate()));
        // 标题
        vh.textVLogisticsState.setText(data.getTitle());
        // 描述
        vh.imageVLogisticsCont.setText(data.getContent());


        // 点击结果
        vh.imageVLogisticsClick.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // 进入交易页面activity
                                                            Intent it = new Intent(context,CusTradingActivity.class);
                                                            // NEW_TASK lets a non-Activity context start the
                                                            // screen. Every row opens the same trading screen,
                                                            // with the row's contentId (an order's id) as orderId.
                                                            it.putExtra("orderId", data.getContentId());
                                                            // The flag is set after putExtra, and both are on
                                                            // the intent before startActivity reads it, so their
                                                            // order does not matter.
                                                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            context.startActivity(it);
                                                        }
                                                    }
        );
    }







    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position and viewType is not read when inflating.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Row count equals the list size.
     */
    @Override
    public int getItemCount() {
        // 数据源的item数目
        return list.size();
    }

}
