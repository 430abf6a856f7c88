/*
 * Turns the fragment lifecycle and the ViewPager visibility hint into two calls:
 * onFirstUserVisible once per created view, then onUserVisible on each later showing. A showing
 * counts only after onActivityCreated. A hint that comes earlier is caught up there, and
 * destroying the view resets the state.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载的Fragment：页面第一次对用户可见时调用onFirstUserVisible，之后每次重新可见时调用onUserVisible。
 * 用在ViewPager里时随setUserVisibleHint，单独添加时在界面建好后即算可见。
 */
public class BaseNewFragment extends Fragment {

    /**
     * True from onActivityCreated until onDestroyView; visibility hints outside that span are not
     * dispatched.
     */
    private boolean isPrepared;
    /**
     * Reset with the view, so a fragment whose view is rebuilt gets onFirstUserVisible again.
     */
    private boolean isFirstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onInitView(inflater, container);
    }

    /**
     * 初始化界面，子类返回自己的布局
     */
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the check, so a hint already true for the current page reaches
        // dispatchVisible here.
        isPrepared = true;
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint before the view is ready is dropped here and picked up by onActivityCreated.
        if (isVisibleToUser && isPrepared) {
            dispatchVisible();
        }
    }

    /**
     * The first call per view goes to onFirstUserVisible and flips the flag; later calls go to
     * onUserVisible.
     */
    private void dispatchVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirstVisible = true;
    }

    /**
     * 第一次对用户可见（界面已建好）
     */
    public void onFirstUserVisible() {
    }

    /**
     * 之后每次对用户可见
     */
    public void onUserVisible() {
    }

    /**
     * The three log helpers share the tag "LD" and differ only in level.
     */
    public void LV(String s) {
        Log.v("LD", s);
    }

    public void LD(String s) {
        Log.d("LD", s);
    }

    public void LE(String s) {
        Log.e("LD", s);
    }
}
