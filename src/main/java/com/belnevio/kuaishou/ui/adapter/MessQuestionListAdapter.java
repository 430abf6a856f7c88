/*
 * Shows a fixed menu of message categories whose rows are chosen by position, not by list content;
 * the string list only decides how many rows exist. Position 0 is logistics, 1 is trading and 2 is
 * system messages, each with its own label and drawable. A click on a row's container opens the
 * matching list screen with NEW_TASK, so the stored Context need not be an Activity. addAll and
 * clear change the row count and redraw everything.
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
import com.belnevio.kuaishou.ui.activity.MessLogisticsListActivity;
import com.belnevio.kuaishou.ui.activity.MessSytemListActivity;
import com.belnevio.kuaishou.ui.activity.MessTradingListActivity;
import com.belnevio.kuaishou.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//=================================================================================================
//问题列表
//专用适配器
//=================================================================================================

public class MessQuestionListAdapter
        extends RecyclerView.Adapter<MessQuestionListAdapter.ViewHolder>{
    // 内部类
    // ButterKnife
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        @InjectView(R.id.imageV_quemoreIcon)     CircleImageView imageVQuemoreIcon;//图标
        @InjectView(R.id.imageV_quemoreDate)     TextView imageVQuemoreDate;//时间
        @InjectView(R.id.imageV_askCont)         TextView imageVAskCont;//问答问题
        @InjectView(R.id.imageV_quemorSys)       TextView imageV_quemorSys;//系统类型
        @InjectView(R.id.liner)                  LinearLayout liner;

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }
    }



    // 上下文和实例化对象
    private Context context;
    /**
     * The strings are never displayed and only the list size matters. For example, three entries
     * give the three category rows.
     */
    private List<String> list = new ArrayList<>();

    // 生命接口
    public  interface OnItemClickLitener{
    }

    /**
     * Stored by setOnItemClickLitener. The interface declares no methods, and row clicks are
     * handled inside onBindViewHolder instead.
     */
    private OnItemClickLitener mOnItemClickLitener;


    // 构造器
    public MessQuestionListAdapter(Context context){
        this.context = context;
    }

    // 添加数据
    public void addAll(List<String> collection){
        // Null is ignored. Otherwise one row is added per string and the whole list is redrawn.
        if (collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself, so edits through it need a notify call before they show.
     */
    public List<String> getData(){
        return list;
    }

    // 清除数据
    public void clear(){
        // Drops every row; with zero strings the menu shows nothing.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 在这里可以做一些属于View的一次性初始化设定，比如设定Layout的LayoutParams
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_messquesmorelayout, parent,false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    /**
     * Positions 0 to 2 each get a label and an icon. A later position gets neither, so it keeps
     * what the inflated layout holds; because each position has its own view type, its holder
     * never carries another row's values. Date and question text are not set here.
     */
    @Override
    public void onBindViewHolder(ViewHolder vh, final int position) {
        // 数据源
        // 显示数据
        if (position == 0){
            vh.imageV_quemorSys.setText("物流信息");// 类型
            vh.imageVQuemoreIcon.setImageResource(R.drawable.carmess);
        }else if(position == 1){
            vh.imageV_quemorSys.setText("交易信息");// 类型
            vh.imageVQuemoreIcon.setImageResource(R.drawable.parimess);
        }else if (position == 2){
            // Although this row's label reads system logistics, a click on it falls to the else
            // branch below and opens the system message list.
            vh.imageV_quemorSys.setText("系统物流信息");// 类型
            vh.imageVQuemoreIcon.setImageResource(R.drawable.sysmess);
        }




        // 跳转
        vh.liner.setOnClickListener(new View.OnClickListener() {
            // position is captured when the row is bound, so the target follows the bind-time
            // position. The else branch sends position 2 and any higher position to the system
            // list.
            @Override
            public void onClick(View v) {
                // 信息匹配
                if (position == 0){
                    // 进入物流信息列表页面activity
                    Intent it = new Intent(context,MessLogisticsListActivity.class);
                    // NEW_TASK lets the stored Context start the screen when it is not an
                    // Activity.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }else if(position == 1){
                    // 进入交易信息列表页面activity
                    Intent it = new Intent(context,MessTradingListActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }else{
                    // 进入系统信息列表页面activity
                    Intent it = new Intent(context,MessSytemListActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }

            }
        });
    }






    /**
     * One view type per position keeps each category row's label and icon bound only to its own
     * holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The row count equals the number of strings added.
     */
    @Override
    public int getItemCount() {
        // 数据源的item数目
        return list.size();
    }

    //设置监听的方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        // Replaces any earlier listener; passing null clears it.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
