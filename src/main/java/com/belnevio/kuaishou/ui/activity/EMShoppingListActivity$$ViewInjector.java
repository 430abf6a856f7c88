/*
 * Binds EMShoppingListActivity's four injected view fields by id and casts each to its field type;
 * reset sets them back to null. Every lookup is required, so a layout that lacks one of these ids,
 * or holds a different view type under it, fails in inject with the field named in the message. No
 * click listeners are registered here.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class EMShoppingListActivity$$ViewInjector<T extends EMShoppingListActivity>
        implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeV_que, "field 'swiperefreshLayout'");
        target.swiperefreshLayout = finder.castView(view, R.id.swipeV_que, "field 'swiperefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclderV_que, "field 'categoryRecyclerView'");
        target.categoryRecyclerView = finder.castView(view, R.id.recyclderV_que, "field 'categoryRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_search_info, "field 'et_search_info'");
        target.et_search_info = finder.castView(view, R.id.et_search_info, "field 'et_search_info'");
    }

    /**
     * Clears only the references; the views and their state are left as they are.
     */
    @Override public void reset(T target) {
        target.swiperefreshLayout = null;
        target.categoryRecyclerView = null;
        target.tvTitle = null;
        target.et_search_info = null;
    }
}
