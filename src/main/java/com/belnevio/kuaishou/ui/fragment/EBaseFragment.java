/*
 * Provides a base fragment that centralizes view creation, title bar, keyboard, status bar and
 * analytics handling for its subclasses. onCreateView is final: it records the class name and
 * screen size, then delegates to onInitView, which subclasses override to inflate their layout.
 * onActivityCreated then fetches the input method manager and an optional title bar before calling
 * initView and then setUpView. Resume and pause report the page to MobclickAgent, and a
 * LoadingDialog built on first use backs the progress helpers.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.LoadingDialog;
import com.belnevio.kuaishou.utils.DenisyUtil;
import com.belnevio.kuaishou.utils.ScreenUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.umeng.analytics.MobclickAgent;

public abstract class EBaseFragment extends Fragment {

	public LoadingDialog progressDialog;
	public String tagName;
	/**
	 * Zero-size UNSPECIFIED measure specs, for measuring a view's natural width and height.
	 */
	int w = View.MeasureSpec.makeMeasureSpec(0,
			View.MeasureSpec.UNSPECIFIED);//计算宽高用
	int h = View.MeasureSpec.makeMeasureSpec(0,
			View.MeasureSpec.UNSPECIFIED);

	/**
	 * Static, so every instance of every subclass shares the most recently read screen size; each
	 * onCreateView overwrites it.
	 */
	protected static int windowHeight;
	protected static int windowWidth;

	protected InputMethodManager inputMethodManager;
	protected EaseTitleBar titleBar;

	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		tagName = this.getClass().getName();
		windowWidth = DenisyUtil.decodeDisplayMetrics(getActivity())[0];
		windowHeight = DenisyUtil.decodeDisplayMetrics(getActivity())[1];
		// Subclasses need to override onInitView to return a view; the default null leaves
		// getView() null when onActivityCreated runs.
		return onInitView(inflater, container);
	}

//	自定义标题栏
	public void showTitleBar() {
		if (titleBar != null) {
			titleBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideTitleBar() {
		if (titleBar != null) {
			titleBar.setVisibility(View.GONE);
		}
	}

	//	隐藏软键盘
	protected void hideSoftKeyboard() {
		// Relies on inputMethodManager, which is only set in onActivityCreated, and does nothing
		// when no view has focus.
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getActivity().getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getActivity()
								.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * @see Fragment#onActivityCreated(Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Null when the layout has no title_bar view; showTitleBar and hideTitleBar check for
		// that.
		titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
		initView();
		setUpView();
	}

	protected abstract void initView();

	protected abstract void setUpView();

	public View onInitView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 *
	 * 功能：设置沉浸式效果
	 *
	 * */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void setImmerseLayout(View view) {

		/***************************************状态栏适配代码*****************************************/
		if (Build.VERSION.SDK_INT >= 19) {
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity().getBaseContext());
			// Makes the status bar translucent and pads the title layout down by the status bar
			// height, so its content is not drawn underneath the bar.
			view.setPadding(0,statusBarHeight,0,0);
		}
	}

	protected void setTitleLayout(View view){
		/********************************判断view里有没有头布局，有就加状态栏高度的填充，没有就只设置透明状态栏****************************/
		if(view.findViewById(R.id.layout_title) != null){
			setImmerseLayout(view.findViewById(R.id.layout_title));
		}else{
			/***************************************状态栏适配代码*****************************************/
			if (Build.VERSION.SDK_INT >= 19) {
				getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
		}
	}



	@Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(getActivity());

        MobclickAgent.onPageStart("MainScreen"); // 手动统计页面("MainScreen"为页面名称，可自定义)
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());

        // Paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("MainScreen");
    }

	protected void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	protected void startActivity(Class<?> cls, Bundle bd) {
		Intent intent = new Intent(getActivity(), cls);
		if (bd != null) {
			intent.putExtras(bd);
		}
		startActivity(intent);
	}

	protected void refresh() {
	}

	/**
	 * The dialog is built once and then reused, so whichever of the two show methods runs first
	 * decides whether it can be cancelled.
	 */
	void showProgressDialog() {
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
		if(this!=null) {
			// Dismisses only when the dialog exists and is showing and the activity is not
			// finishing.
			if (this != null && !getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	public void LD(String msg) {
		Log.d("LD", msg);
	}

	public void LE(String msg) {
		Log.e("LD", msg);
	}
}
