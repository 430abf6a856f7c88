package com.belnevio.kuaishou.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a list inside a scrolling parent: with auto-measure on, a
 * wrap_content RecyclerView takes the full height of its rows, so the parent does the scrolling.
 * Callers set the orientation afterwards.
 */
public class FullLinearLayout extends LinearLayoutManager {

    /**
     * The int argument is accepted for the callers' sake and not used.
     */
    public FullLinearLayout(Context context, int unused) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
