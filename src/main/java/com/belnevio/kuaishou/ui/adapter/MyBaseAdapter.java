package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a list of T that subclasses fill through getData()/addAll and bind in
 * getView. getData() is the live list: clearing it and then calling addAll refreshes the view.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    private final List<T> data = new ArrayList<>();

    public MyBaseAdapter(Context context) {
    }

    public List<T> getData() {
        return data;
    }

    /**
     * 追加数据并刷新
     */
    public void addAll(Collection<? extends T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
