/*
 * Shows a RecyclerView list of points records, each with an icon, an amount line, a note and a
 * date. Callers append records with addAll or drop them all with clear. Each bind styles the row
 * by whether the record's type is "1", which gets the add icon and add-amount text, or anything
 * else.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.IntegralListItemData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.ArrayList;
import java.util.List;

public class CusIntegralListAdapter extends RecyclerView.Adapter<CusIntegralListAdapter.ViewHolder>{
    private List<IntegralListItemData> list = new ArrayList<>();
    private Context context;

    public CusIntegralListAdapter(Context context) {
        this.context = context;
    }
    /**
     * Null input is ignored; otherwise records are appended and the whole list is redrawn.
     */
    public void addAll(List<IntegralListItemData> collection) {
        if(collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the backing list itself; edits made through it are not announced to the view.
     */
    public List<IntegralListItemData> getData () {
        return list;
    }
    public void clear () {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_integrallist, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        IntegralListItemData data = list.get(position);
        String title = data.getTitle();
        String value = data.getValue();
        long date = data.getCreateDate();
        String fullTxt="";
        // getType() must be non-null. Both branches set the colour, text and icon, so a recycled
        // holder never keeps the previous record's styling. The amount text comes from a format
        // resource with value as its argument: a template with one %s and value "20" yields that
        // template with 20 in place.
        if(data.getType().equals("1")){
            vh.integralInfoNum.setTextColor(context.getResources().getColor(R.color.main_color));
            fullTxt=String.format(context.getResources().getString(R.string.txt_add_integral),value);
            vh.integralInfoIcon.setImageResource(R.drawable.icon_jjfenadd);
        }else{
            vh.integralInfoNum.setTextColor(context.getResources().getColor(R.color.color_181818));
            fullTxt=String.format(context.getResources().getString(R.string.txt_j_integral),value);
            vh.integralInfoIcon.setImageResource(R.drawable.icon_jjfenjj);
        }
        vh.integralInfoNum.setText(fullTxt);
        vh.integralInfoNote.setText(title);
        vh.integralInfoDate.setText(Tools.long2StringFs(date));
        // Registering even an empty listener makes the row clickable, so taps on it are consumed
        // here instead of reaching anything beneath.
        vh.liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 列表子项的ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.integral_infoIcon)
        ImageView integralInfoIcon;
        @InjectView(R.id.tvCaser_vliner)
        LinearLayout tvCaserVliner;
        @InjectView(R.id.integral_infoNum)
        TextView integralInfoNum;
        @InjectView(R.id.integral_infoNote)
        TextView integralInfoNote;
        @InjectView(R.id.integral_infoDate)
        TextView integralInfoDate;
        @InjectView(R.id.liner)
        LinearLayout liner;
        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this,view);
        }
    }

    /**
     * One view type per position, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
