/*
 * Fills a ListView with one row per grain entry, showing a day label, a time, a nickname and an
 * amount. It keeps the list handed to its constructor, so addAll and clear change that same list.
 * getView reuses recycled row views through a holder stored in the view's tag.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.DGrainListsData;
import com.belnevio.kuaishou.ui.widget.Tools;

import java.util.List;

/**
 * @Description: 点粮适配器
 */

public class DTopUpGrainListAdapter extends BaseAdapter {
    private List<DGrainListsData> list;
    private Context context;

    /**
     * list must be non-null, since getCount and getView read it directly.
     */
    public DTopUpGrainListAdapter(Context context, List<DGrainListsData> list) {
        this.context = context;
        this.list = list;
    }
    public void addAll(List<DGrainListsData> collection) {
        if(collection != null) {
            list.addAll(collection);
            notifyDataSetChanged();
        }
    }
    public List<DGrainListsData> getData () {
        return list;
    }
    public void clear () {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // Only a new row is inflated; a recycled row brings its holder back via the tag, but the
        // four TextViews are still looked up again below on every call.
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_grainlist, null, false);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        vh.zcDate = (TextView) view.findViewById(R.id.zc_date);
        vh.zcNum = (TextView) view.findViewById(R.id.zc_num);
        vh.zcTime = (TextView) view.findViewById(R.id.zc_time);
        vh.zcName = (TextView) view.findViewById(R.id.zc_name);
        DGrainListsData data=list.get(i);
        String title = data.getTargetNickname();
        String value=data.getBounty();
        long date = data.getCreateDate();
        // long2NowDayYesterday must return at least two strings: index 0 fills the date view and
        // index 1 the time view.
        String[] week=Tools.long2NowDayYesterday(date);
        vh.zcDate.setText(week[0]);
        vh.zcTime.setText(week[1]);
        vh.zcName.setText(title);
        vh.zcNum.setText(value);
        return view;
    }

    class ViewHolder {
        TextView zcDate,zcNum,zcTime,zcName;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
