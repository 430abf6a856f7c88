/*
 * Draws the tracking steps as a vertical timeline in a ListView, one row per ExpressDetailData, in
 * list order. Each row shows the remarks and the formatted creation time. Position decides the
 * look: row 0 gets the highlight colour and no upper line. The last row gets no lower line. Views
 * are reused through a ViewHolder kept in the row's tag.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.ExpressDetailData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.List;

/**
 * 物流跟踪的时间轴：每步一行（描述和时间），列表按最新在前排列，
 * 第一行（最新一步）的圆点和文字用主色，最后一行不画向下的连线。
 */
public class OrderLogisticsAdapter extends BaseAdapter {

    private Context context;
    private List<ExpressDetailData> list;

    public OrderLogisticsAdapter(Context context, List<ExpressDetailData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ExpressDetailData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder in the tag; a reused row reads the
        // holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_logistics, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExpressDetailData data = list.get(position);
        holder.tvRemarks.setText(data.getRemarks());
        holder.tvDate.setText(Tools.long2StringFs(data.getCreateDate()));
        // Colours, lines and texts are set on every bind, as a recycled first row would otherwise
        // keep its highlight elsewhere.
        int color = context.getResources().getColor(position == 0 ? R.color.main_color : R.color.color_99);
        // The dot has its own grey (color_cc), lighter than the text grey (color_99); only row 0
        // shares the text colour.
        holder.tvDot.setTextColor(position == 0 ? color : context.getResources().getColor(R.color.color_cc));
        holder.tvRemarks.setTextColor(color);
        holder.tvDate.setTextColor(color);
        // INVISIBLE keeps the line's space in the layout while hiding it.
        holder.vTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // With three steps, row 0 hides its top line, row 2 its bottom line and row 1 shows both;
        // a single step hides both.
        holder.vBottom.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    /**
     * Holds the row's two connector lines, dot and texts, looked up once when the row is inflated.
     */
    static class ViewHolder {
        View vTop;
        View vBottom;
        TextView tvDot;
        TextView tvRemarks;
        TextView tvDate;

        ViewHolder(View view) {
            vTop = view.findViewById(R.id.v_logistics_top);
            vBottom = view.findViewById(R.id.v_logistics_bottom);
            tvDot = (TextView) view.findViewById(R.id.tv_logistics_dot);
            tvRemarks = (TextView) view.findViewById(R.id.tv_logistics_remarks);
            tvDate = (TextView) view.findViewById(R.id.tv_logistics_date);
        }
    }
}
