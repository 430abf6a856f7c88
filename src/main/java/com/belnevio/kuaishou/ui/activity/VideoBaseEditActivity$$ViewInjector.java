/*
 * Binds the activity's view fields to the views of its layout and wires its click handlers. inject
 * looks up each view by resource id in source, casts it to the field's declared type and stores it
 * on the target, one view after another. For seven of the views it also attaches a listener that
 * forwards the click to the target's single onClick method, which then switches on the view id.
 * reset clears every field that inject set.
 */
package com.belnevio.kuaishou.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.kuaishou.R;

/**
 * The bound on T lets one injector serve the activity or any subclass of it, since it only touches
 * fields and the onClick method declared on that activity.
 */
public class VideoBaseEditActivity$$ViewInjector<T extends VideoBaseEditActivity> implements ButterKnife.Injector<T> {

    /**
     * target is final because the anonymous click listeners below capture it; every forwarded
     * click goes back to this same target instance.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup: if the layout has no view with this id, it throws instead of leaving
        // the field null, and the quoted text names the field in that error message.
        view = finder.findRequiredView(source, R.id.videoGLSurfaceView, "field 'videoGLSurfaceView'");
        // castView converts to the field's declared type; a view of an unrelated class under this
        // id fails here, with the same description in the error.
        target.videoGLSurfaceView = finder.castView(view, R.id.videoGLSurfaceView, "field 'videoGLSurfaceView'");
        view = finder.findRequiredView(source, R.id.glviewFrameLayout, "field 'glviewFrameLayout'");
        target.glviewFrameLayout = finder.castView(view, R.id.glviewFrameLayout, "field 'glviewFrameLayout'");
        view = finder.findRequiredView(source, R.id.ll_filters, "field 'llFilters'");
        target.llFilters = finder.castView(view, R.id.ll_filters, "field 'llFilters'");
        view = finder.findRequiredView(source, R.id.hsv_filters, "field 'hsvFilters'");
        target.hsvFilters = finder.castView(view, R.id.hsv_filters, "field 'hsvFilters'");
        view = finder.findRequiredView(source, R.id.tv_original_txt, "field 'tvOriginalTxt'");
        target.tvOriginalTxt = finder.castView(view, R.id.tv_original_txt, "field 'tvOriginalTxt'");
        view = finder.findRequiredView(source, R.id.sb_original, "field 'sbOriginal'");
        target.sbOriginal = finder.castView(view, R.id.sb_original, "field 'sbOriginal'");
        view = finder.findRequiredView(source, R.id.tvl_original, "field 'tvlOriginal'");
        target.tvlOriginal = finder.castView(view, R.id.tvl_original, "field 'tvlOriginal'");
        view = finder.findRequiredView(source, R.id.rl_original, "field 'rlOriginal'");
        target.rlOriginal = finder.castView(view, R.id.rl_original, "field 'rlOriginal'");
        view = finder.findRequiredView(source, R.id.tv_dub_txt, "field 'tvDubTxt'");
        target.tvDubTxt = finder.castView(view, R.id.tv_dub_txt, "field 'tvDubTxt'");
        view = finder.findRequiredView(source, R.id.sb_dub, "field 'sbDub'");
        target.sbDub = finder.castView(view, R.id.sb_dub, "field 'sbDub'");
        view = finder.findRequiredView(source, R.id.tvl_dub, "field 'tvlDub'");
        target.tvlDub = finder.castView(view, R.id.tvl_dub, "field 'tvlDub'");
        view = finder.findRequiredView(source, R.id.rl_dub, "field 'rlDub'");
        target.rlDub = finder.castView(view, R.id.rl_dub, "field 'rlDub'");
        // The description names both the field and the method because this one view serves both:
        // it is stored in a field and also gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_dub, "field 'tvDub' and method 'onClick'");
        target.tvDub = finder.castView(view, R.id.tv_dub, "field 'tvDub'");
        // ButterKnife's debouncing listener drops a click that comes right after another handled
        // click, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, so the target tells the seven buttons
                // apart by their ids.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_voice_controller, "field 'rlVoiceController'");
        target.rlVoiceController = finder.castView(view, R.id.rl_voice_controller, "field 'rlVoiceController'");
        view = finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
        target.ivCancel = finder.castView(view, R.id.iv_cancel, "field 'ivCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the field is bound here; the activity installs its own recording-toggle listener on
        // this view during its view setup.
        view = finder.findRequiredView(source, R.id.iv_rec, "field 'ivRec'");
        target.ivRec = finder.castView(view, R.id.iv_rec, "field 'ivRec'");
        view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
        target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_recorder, "field 'llRecorder'");
        target.llRecorder = finder.castView(view, R.id.ll_recorder, "field 'llRecorder'");
        view = finder.findRequiredView(source, R.id.ll_operate_bar, "field 'llOperateBar'");
        target.llOperateBar = finder.castView(view, R.id.ll_operate_bar, "field 'llOperateBar'");
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
        target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_advanced, "field 'ivAdvanced' and method 'onClick'");
        target.ivAdvanced = finder.castView(view, R.id.iv_advanced, "field 'ivAdvanced'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'llBottomBar'");
        target.llBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'llBottomBar'");
        // Bound as a field only; this injector attaches no click handler to it.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_right_image, "field 'ivRightImage' and method 'onClick'");
        target.ivRightImage = finder.castView(view, R.id.iv_right_image, "field 'ivRightImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.pv_progress, "field 'pvProgress'");
        target.pvProgress = finder.castView(view, R.id.pv_progress, "field 'pvProgress'");
    }

    /**
     * Nulls each of the 27 fields that inject assigned. Listeners already set on the views are not
     * removed here, so those views still reach the target through them while they exist.
     */
    @Override
    public void reset(T target) {
        target.videoGLSurfaceView = null;
        target.glviewFrameLayout = null;
        target.llFilters = null;
        target.hsvFilters = null;
        target.tvOriginalTxt = null;
        target.sbOriginal = null;
        target.tvlOriginal = null;
        target.rlOriginal = null;
        target.tvDubTxt = null;
        target.sbDub = null;
        target.tvlDub = null;
        target.rlDub = null;
        target.tvDub = null;
        target.rlVoiceController = null;
        target.ivCancel = null;
        target.ivRec = null;
        target.ivNext = null;
        target.llRecorder = null;
        target.llOperateBar = null;
        target.ivFilter = null;
        target.ivVoice = null;
        target.ivAdvanced = null;
        target.llBottomBar = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRightImage = null;
        target.pvProgress = null;
    }
}
