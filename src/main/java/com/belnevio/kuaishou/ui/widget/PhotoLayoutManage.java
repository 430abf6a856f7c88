/*
 * A vertical grid layout manager with a given span count that also keeps a MineWorkAdapter and a
 * RecyclerView passed in at construction, while measuring itself exactly as GridLayoutManager
 * does.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belnevio.kuaishou.ui.adapter.MineWorkAdapter;

public class PhotoLayoutManage extends GridLayoutManager {

    MineWorkAdapter adapter;
    RecyclerView rvPhotos;

    /**
     * spanCount is the number of columns in the grid.
     */
    public PhotoLayoutManage(Context context, int spanCount, MineWorkAdapter adapter, RecyclerView rvPhotos) {
        super(context, spanCount);
        this.adapter = adapter;
        this.rvPhotos = rvPhotos;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Measures as the grid layout manager does.
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }
}
