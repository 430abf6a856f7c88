/*
 * Serves a fixed list of Fragments to a ViewPager, page n being the list's nth fragment and the
 * page count being the list size.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager里的一组Fragment页面
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; its order is the page order.
     */
    private ArrayList<Fragment> fragmentList;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
