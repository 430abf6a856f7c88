/*
 * Binds the question-menu holder's icon, date, question text, type label and clickable container
 * from the row layout by id, and clears them again on reset.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.CircleImageView;

// ButterKnife
public class MessQuestionListAdapter$ViewHolder$$ViewInjector<T extends MessQuestionListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each id is looked up under source and cast to the field's type: the icon becomes a
     * CircleImageView and liner a LinearLayout. The quoted field name labels the error raised when
     * an id is missing or the view has a different type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageV_quemoreIcon, "field 'imageVQuemoreIcon'");
        target.imageVQuemoreIcon = finder.castView(view, R.id.imageV_quemoreIcon, "field 'imageVQuemoreIcon'");
        view = finder.findRequiredView(source, R.id.imageV_quemoreDate, "field 'imageVQuemoreDate'");
        target.imageVQuemoreDate = finder.castView(view, R.id.imageV_quemoreDate, "field 'imageVQuemoreDate'");
        view = finder.findRequiredView(source, R.id.imageV_askCont, "field 'imageVAskCont'");
        target.imageVAskCont = finder.castView(view, R.id.imageV_askCont, "field 'imageVAskCont'");
        view = finder.findRequiredView(source, R.id.imageV_quemorSys, "field 'imageV_quemorSys'");
        target.imageV_quemorSys = finder.castView(view, R.id.imageV_quemorSys, "field 'imageV_quemorSys'");
        view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
        target.liner = finder.castView(view, R.id.liner, "field 'liner'");
    }

    /**
     * Sets all five fields to null so the holder stops referring to the row's views; inject has to
     * run again before the next bind.
     */
    @Override public void reset(T target) {
        target.imageVQuemoreIcon = null;
        target.imageVQuemoreDate = null;
        target.imageVAskCont = null;
        target.imageV_quemorSys = null;
        target.liner = null;
    }
}
