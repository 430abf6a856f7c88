package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of the two-column discover grids. The adapters size a cell as (windowWidth - 8) / 2, so
 * each cell gets 2px on the left and right; 4px below keeps rows apart by the same 4px.
 */
public class DiscoverDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE = 2;

    public DiscoverDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(SPACE, 0, SPACE, SPACE * 2);
    }
}
