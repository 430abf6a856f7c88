/*
 * Binds the llBottom container and the tvBottomNothing text of a VideosCityAdapter footer row to
 * the ViewBottom fields through ButterKnife.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class VideosCityAdapter$ViewBottom$$ViewInjector<T extends VideosCityAdapter.ViewBottom>
        implements ButterKnife.Injector<T>{
    /**
     * Both ids are required; if the footer layout lacks one, findRequiredView fails with the
     * field's name in its message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.tv_bottom_nothing, "field 'tvBottomNothing'");
        target.tvBottomNothing = finder.castView(view, R.id.tv_bottom_nothing, "field 'tvBottomNothing'");
    }

    /**
     * Clears both references.
     */
    @Override public void reset(T target) {
        target.llBottom = null;
        target.tvBottomNothing = null;
    }
}
