/*
 * Lists system messages held as TradingListItemData rows. addAll and clear fill or empty the list
 * and redraw it, and each bound row shows the message's formatted creation date, its content and
 * the same system icon. Clicking a row's container acts only when its content type equals the
 * string "3"; it then opens KS_FousceEaseActivity with chatType 1 and the row's contentId as
 * userId. The stored Context is used for inflating, image loading and starting that screen.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.KS_FousceEaseActivity;
import com.belnevio.kuaishou.ui.model.TradingListItemData;
import com.belnevio.kuaishou.ui.widget.CircleImageView;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;

//=================================================================================================
//系统消息列表
//专用适配器
//=================================================================================================

public class MessSystemAdapter<T>
        extends RecyclerView.Adapter<MessSystemAdapter.ViewHolder>{
    // 内部类
    // ButterKnife
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        @InjectView(R.id.imageV_logisticsDate)      TextView imageVLogisticsDate;
        @InjectView(R.id.imageV_sysIcon)            CircleImageView imageVSysIcon;
        @InjectView(R.id.imageV_logisticsCont)      TextView imageVLogisticsCont;
        @InjectView(R.id.liner)                     LinearLayout liner;
        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }


    // 上下文和实例化对象
    private Context context;
    /**
     * Rows are read from here by position in onBindViewHolder; the list starts empty, so there are
     * no rows before addAll.
     */
    private List<TradingListItemData> list = new ArrayList<>();


    // 构造器
    public MessSystemAdapter(Context context){
        this.context = context;
    }

    // 添加数据
    public void addAll(List<TradingListItemData> collection){
        // A null collection is ignored without a redraw. Otherwise items are appended after
        // existing ones and everything is redrawn.
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself; changes through it show only after a notify call.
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
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_messsyslayout, parent,false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * Each row's date is its creation time through Tools.long2String. The icon is always the
     * sysmess drawable, loaded through Glide.
     */
    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {
        // 数据源
        final TradingListItemData data = list.get(position);
        // Writes each bound row's title, content, content type and id to the debug log under the
        // tag LD. The title is logged but not displayed.
        Log.d("LD","系统推送标题："+data.getTitle()+"--内容:"+data.getContent()+"--类型:"+data.getContentType()+"--ID:"+data.getId());
        // 显示数据
        // 物流变化的时间
        vh.imageVLogisticsDate.setText(Tools.long2String(data.getCreateDate()));
        // 描述
        vh.imageVLogisticsCont.setText(data.getContent());
        // 图标
        Glide.with(context) //glide异步加载图片
                .load(R.drawable.sysmess)
                .into(vh.imageVSysIcon);

        // 点击结果
        vh.liner.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only content type "3" starts a screen; for any other
                                            // type the click does nothing.
                                            if (data.getContentType().equals("3")){
                                                Intent intent = new Intent();
                                                // NEW_TASK lets the stored Context start the screen
                                                // when it is not an Activity.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setClass(context,KS_FousceEaseActivity.class);
                                                // The chat screen receives chatType 1 together with
                                                // the row's contentId under the key userId.
                                                intent.putExtra("chatType", 1);
                                                intent.putExtra("userId", data.getContentId());
                                                context.startActivity(intent);
                                            }

                                        }
                                    }
        );
    }







    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Row count follows the list, so it changes only through addAll, clear or edits made to the
     * list from getData.
     */
    @Override
    public int getItemCount() {
        // 数据源的item数目
        return list.size();
    }

}
