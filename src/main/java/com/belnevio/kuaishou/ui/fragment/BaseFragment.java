/*
 * Base for the app's fragments. The final onCreateView records the class name and screen size,
 * then delegates building the layout to onInitView, which subclasses override. Resume and pause
 * are reported to Umeng analytics under the page "MainScreen". The class also provides status-bar
 * immersion helpers, shorthand activity launching and one lazily created loading dialog.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.LoadingDialog;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

    /**
     * Static, so every fragment shares the last measured size. It is refreshed on each
     * onCreateView from index 0 (width) and index 1 (height) of DenisyUtil.decodeDisplayMetrics.
     */
    protected static int windowWidth;
    protected static int windowHeight;

    public String tagName;
    public LoadingDialog progressDialog;
    /**
     * Measure specs of size 0 with mode UNSPECIFIED, for measuring a view at its natural size.
     */
    int w = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        tagName = this.getClass().getName();
        // The size is set before onInitView runs, so a subclass can already read windowWidth while
        // building its views.
        windowWidth = DenisyUtil.decodeDisplayMetrics(getActivity())[0];
        windowHeight = DenisyUtil.decodeDisplayMetrics(getActivity())[1];
        return onInitView(inflater, container);
    }

    /**
     * 初始化界面
     *
     */
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        // Returns no view unless a subclass overrides it.
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 为布局加上沉浸式效果
     * @param layout
     */
    protected void setImmerseLayout(View layout) {
        // The translucent status flag exists only from KitKat, so below that the layout gets no
        // padding. The top padding equals the status bar height, so content starts below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusHeight = ScreenUtils.getStatusBarHeight(getActivity().getBaseContext());
            layout.setPadding(0, statusHeight, 0, 0);
        }
    }

    /**
     * 为该layout_title的布局加上沉浸式效果
     * @param layout
     */
    protected void setTitleLayout(View layout) {
        // Without a layout_title child, the status bar is still made translucent, but no view is
        // padded.
        if (layout.findViewById(R.id.layout_title) != null) {
            setImmerseLayout(layout.findViewById(R.id.layout_title));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        // Every fragment reports the same page name, so analytics counts them all as one page.
        MobclickAgent.onPageStart("MainScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("MainScreen");
    }

    /**
     * start new Activity
     */
    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * start new Activity with Bundle values
     */
    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 刷新时需要的调用
     */
    protected void refresh() {
    }

    void showProgressDialog() {
        // The dialog is created once, and its cancelable setting comes from whichever show method
        // runs first. For example, after showProgressDialog, later calls to
        // showProgressDialogCancleable still show the non-cancelable dialog.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity(), false);
        }
        progressDialog.show();
    }

    void showProgressDialogCancleable() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity(), true);
        }
        progressDialog.show();
    }


    void dismissProgressDialog() {
        // Dismissal is skipped when the fragment is detached or its activity is finishing, and
        // also when the dialog was never created or is not showing.
        if (this.getActivity() != null && !this.getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void LD(String s){
        Log.d("LD",s);
    }
    public void LE(String s){
        Log.e("LD",s);
    }


}
