/*
 * Shows logistics entries in a RecyclerView. Callers fill or empty the backing list with addAll
 * and clear, and each call redraws the whole list; the RecyclerView then calls getItemCount,
 * onCreateViewHolder and onBindViewHolder to build rows. Each row shows the entry's date, title,
 * content and an image taken from its thumbnail string. The row's click text opens the
 * question-detail screen with those fields copied into a ProDocListItemData. The one stored
 * Context is used for inflating, image loading and starting that screen.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.AskQuesProInfoActivity;
import com.belnevio.kuaishou.ui.model.ExpressListItmeData;
import com.belnevio.kuaishou.ui.model.ProDocListItemData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;

//=================================================================================================
//物流信息列表
//专用适配器
//=================================================================================================

public class MessLogisticsAdapter<T>
        extends RecyclerView.Adapter<MessLogisticsAdapter.ViewHolder>{
    // 内部类
    // ButterKnife
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        /**
         * Despite the image prefix in their names, the date, content and click entries are
         * TextViews and receive text in onBindViewHolder; only the icon is an ImageView.
         */
        @InjectView(R.id.imageV_logisticsDate)      TextView imageVLogisticsDate;// 日期
        @InjectView(R.id.imageV_logisticsIcon)      ImageView imageVLogisticsIcon;// 图标
        @InjectView(R.id.textV_logisticsState)      TextView textVLogisticsState;// 物品状态
        @InjectView(R.id.imageV_logisticsCont)      TextView imageVLogisticsCont;// 内容
        @InjectView(R.id.imageV_logisticsClick)     TextView imageVLogisticsClick;// 查看交易
        ViewHolder(View view){
            super(view);
            // Fills the five annotated fields from the row view, so they are ready before the
            // first bind; a layout missing one of the ids fails here.
            ButterKnife.inject(this, view);
        }
    }


    // 上下文和实例化对象
    private Context context;
    /**
     * Rows are read from this list by position. It starts empty, so getItemCount is 0 until addAll
     * runs.
     */
    private List<ExpressListItmeData> list = new ArrayList<>();


    // 构造器
    public MessLogisticsAdapter(Context context){
        this.context = context;
    }

    // 添加数据
    public void addAll(List<ExpressListItmeData> collection){
        // A null collection is ignored and causes no redraw. Otherwise the items are appended
        // after the existing ones, so adding the same list twice shows its rows twice, and the
        // whole list is redrawn.
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself, so changes made through it appear only after the caller
     * notifies the adapter.
     */
    public List<ExpressListItmeData> getData(){
        return list;
    }

    // 清除数据
    public void clear(){
        // Leaves zero rows and redraws, so the RecyclerView shows an empty list until the next
        // addAll.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 在这里可以做一些属于View的一次性初始化设定，比如设定Layout的LayoutParams
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_messlogisticslayout, parent,false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * The date text is the entry's creation time passed through Tools.long2String. Title and
     * content are set as they are, with no null handling here.
     */
    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {
        // 数据源
        final ExpressListItmeData data = list.get(position);
        // 显示数据
        // 物流变化的时间
        vh.imageVLogisticsDate.setText(Tools.long2String(data.getCreateDate()));
        // 标题
        vh.textVLogisticsState.setText(data.getTitle());
        // 描述
        vh.imageVLogisticsCont.setText(data.getContent());

        // 显示商品图片
        String url = data.getThumbnailImg();
        // The thumbnail string goes through Tools.getFristImageUrl first. Glide then loads the
        // result into the icon asynchronously, so the picture can appear after the row is already
        // on screen.
        String urls = Tools.getFristImageUrl(url);
        Glide.with(context) //glide异步加载图片
                .load(urls)
                .into(vh.imageVLogisticsIcon);

        // 点击结果
        vh.imageVLogisticsClick.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // 进入问题查看页面activity
                                                            Intent it = new Intent(context,AskQuesProInfoActivity.class);
                                                            // The context need not be an Activity, and starting
                                                            // an activity from a non-Activity context requires
                                                            // NEW_TASK. The row goes with it as the details' `data`.
                                                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            // The detail screen gets a new object carrying only
                                                            // three values from this row: content, the raw
                                                            // thumbnail string as imgs, and the creation date.
                                                            ProDocListItemData info = new ProDocListItemData();
                                                            info.setContent(data.getContent());
                                                            info.setImgs(data.getThumbnailImg());
                                                            info.setCreateDate(data.getCreateDate());
                                                            it.putExtra("data", info);
                                                            context.startActivity(it);
                                                        }
                                                    }
        );
    }







    /**
     * Returning the position gives every row its own view type. A holder is therefore reused only
     * for the same position, and onCreateViewHolder runs once for each new position; viewType is
     * not read when inflating.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // 数据源的item数目
        return list.size();
    }

}
