/*
 * A GridLayoutManager with the given span count that overrides nothing. It keeps the
 * MineLikeAdapter and RecyclerView it was built with.
 */
package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belnevio.kuaishou.ui.adapter.MineLikeAdapter;

/**
 * The likes-grid twin of PhotoLayoutManage. It keeps GridLayoutManager's own measuring.
 */
public class PhotoLikeLayoutManage extends GridLayoutManager {

    /**
     * These fields are package-visible, so other classes in this package can read them; this class
     * itself does nothing with them.
     */
    MineLikeAdapter adapter;
    RecyclerView rvPhotos;

    public PhotoLikeLayoutManage(Context context, int spanCount, MineLikeAdapter adapter, RecyclerView rvPhotos) {
        super(context, spanCount);
        this.adapter = adapter;
        this.rvPhotos = rvPhotos;
    }
}
