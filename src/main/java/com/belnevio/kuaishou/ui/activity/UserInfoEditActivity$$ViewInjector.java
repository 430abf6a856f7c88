/*
 * Binds the profile edit screen's views to the activity's fields and sends taps on its four
 * editable rows to one handler. inject finds each view in source by id, casts it to the field's
 * declared type and stores it on target. It then gives each row a debouncing click listener that
 * forwards to target.onClick. reset clears the stored fields so the activity no longer holds view
 * references.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.CircleImageView;

/**
 * T is bounded by UserInfoEditActivity so the injector can reach that class's package-visible
 * fields and onClick directly.
 */
public class UserInfoEditActivity$$ViewInjector<T extends UserInfoEditActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The view local is reused for each lookup; the quoted description names the field so that
        // a missing id gives a readable failure.
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.civ_user_pic, "field 'civUserPic'");
        target.civUserPic = (CircleImageView) finder.castView(view, R.id.civ_user_pic, "field 'civUserPic'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_doc, "field 'tvDoc'");
        target.tvDoc = (TextView) finder.castView(view, R.id.tv_doc, "field 'tvDoc'");
        ((View) finder.findRequiredView(source, R.id.rl_pic, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four rows pass the tapped view, so onClick tells them apart by its id.
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_name, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_doc, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the six fields are cleared; the listeners set on the rows stay on those views.
        target.tvTitle = null;
        target.civUserPic = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvAddress = null;
        target.tvDoc = null;
    }
}
