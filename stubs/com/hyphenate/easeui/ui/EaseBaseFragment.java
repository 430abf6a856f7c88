/*
 * Stand-in for EaseUI's EaseBaseFragment: once the host activity is created it calls initView, then
 * setUpView.
 */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class EaseBaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    /**
     * Finds or prepares the views.
     */
    protected abstract void initView();

    /**
     * Fills the views and sets their listeners.
     */
    protected abstract void setUpView();
}
