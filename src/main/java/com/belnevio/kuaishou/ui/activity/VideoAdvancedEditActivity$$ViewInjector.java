/*
 * Connects the activity's layout views to its fields. inject looks up each id under source through
 * the finder, casts the view to the field's declared type and stores it on target; reset sets
 * every one of those fields back to null. The four image views that act as buttons also get a
 * debouncing click listener, which passes the tapped view to the target's single onClick; that
 * method then switches on the view id. inject must run after the layout is set on the source,
 * because every lookup is required and fails when a view is absent.
 */
package com.belnevio.kuaishou.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

public class VideoAdvancedEditActivity$$ViewInjector<T extends VideoAdvancedEditActivity> implements ButterKnife.Injector<T> {
    /**
     * The description string passed with each id names the field, and the method too for clickable
     * views. It only appears in the error raised when the view is missing or its type does not
     * match. castView returns the view typed as whatever the assigned field is, so changing a
     * field's type in the activity needs no change here.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_right_image, "field 'ivRightImage' and method 'onClick'");
        target.ivRightImage = finder.castView(view, R.id.iv_right_image, "field 'ivRightImage'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // handled the first, so rapid repeat taps reach target.onClick once. The words, paster and
        // frame-edit buttons below repeat the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        }); view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
        target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
        view = finder.findRequiredView(source, R.id.ll_words, "field 'llWords'");
        target.llWords = finder.castView(view, R.id.ll_words, "field 'llWords'");
        view = finder.findRequiredView(source, R.id.hsv_words, "field 'hsvWords'");
        target.hsvWords = finder.castView(view, R.id.hsv_words, "field 'hsvWords'");
        view = finder.findRequiredView(source, R.id.ll_pasters, "field 'llPasters'");
        target.llPasters = finder.castView(view, R.id.ll_pasters, "field 'llPasters'");
        view = finder.findRequiredView(source, R.id.hsv_pasters, "field 'hsvPasters'");
        target.hsvPasters = finder.castView(view, R.id.hsv_pasters, "field 'hsvPasters'");
        view = finder.findRequiredView(source, R.id.ll_operate_bar, "field 'llOperateBar'");
        target.llOperateBar = finder.castView(view, R.id.ll_operate_bar, "field 'llOperateBar'");
        view = finder.findRequiredView(source, R.id.iv_words, "field 'ivWords' and method 'onClick'");
        target.ivWords = finder.castView(view, R.id.iv_words, "field 'ivWords'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_paster, "field 'ivPaster' and method 'onClick'");
        target.ivPaster = finder.castView(view, R.id.iv_paster, "field 'ivPaster'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delpic, "field 'ivDelpic' and method 'onClick'");
        target.ivDelpic = finder.castView(view, R.id.iv_delpic, "field 'ivDelpic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'llBottomBar'");
        target.llBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'llBottomBar'");
        // etTxt, btnFinish and llResetTxt get no listener here; the activity wires them up itself
        // in code.
        view = finder.findRequiredView(source, R.id.et_txt, "field 'etTxt'");
        target.etTxt = finder.castView(view, R.id.et_txt, "field 'etTxt'");
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
        target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
        view = finder.findRequiredView(source, R.id.ll_reset_txt, "field 'llResetTxt'");
        target.llResetTxt = finder.castView(view, R.id.ll_reset_txt, "field 'llResetTxt'");
    }

    /**
     * Clears exactly the seventeen fields that inject assigned, dropping the activity's references
     * to its views. Listeners set in inject stay on the views themselves.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRightImage = null;
        target.llPic = null;
        target.rvList = null;
        target.llWords = null;
        target.hsvWords = null;
        target.llPasters = null;
        target.hsvPasters = null;
        target.llOperateBar = null;
        target.ivWords = null;
        target.ivPaster = null;
        target.ivDelpic = null;
        target.llBottomBar = null;
        target.etTxt = null;
        target.btnFinish = null;
        target.llResetTxt = null;
    }
}
