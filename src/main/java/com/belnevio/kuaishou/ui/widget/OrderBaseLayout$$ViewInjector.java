/*
 * Binds the five views of an order item to fields of an OrderBaseLayout for ButterKnife: inject
 * looks up each id under source, casts the view to the field's type and assigns it, and reset sets
 * the same fields back to null. OrderBaseLayout passes its inflated layout as the source. Every
 * lookup is required, so a missing id fails the whole binding.
 */
package com.belnevio.kuaishou.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.kuaishou.R;

public class OrderBaseLayout$$ViewInjector<T extends OrderBaseLayout> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found under source; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.iv_show_pic, "field 'ivShowPic'");
        target.ivShowPic = finder.castView(view, R.id.iv_show_pic, "field 'ivShowPic'");
        view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
        target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
        target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    }

    @Override
    public void reset(T target) {
        // Clearing the references drops this object's hold on the views, and any later use of them
        // fails at once.
        target.ivShowPic = null;
        target.tvGoodName = null;
        target.tvSize = null;
        target.tvGoodPrice = null;
        target.tvNum = null;
    }
}
