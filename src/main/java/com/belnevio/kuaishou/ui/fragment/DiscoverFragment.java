/*
 * Hosts a two-page pager of hot and city lists under two tab labels, with an underline cursor that
 * slides between them. onInitView binds the views, pads the title area, positions the cursor and
 * then builds the pager. Tab clicks only change the current page, and the page listener animates
 * the cursor and selects the matching label, so clicks and swipes share one path. The right image
 * opens the search screen, and bindings are cleared in onDestroyView.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.KS_SearchAcivity;
import com.belnevio.kuaishou.ui.adapter.MyFragmentPagerAdapter;
import com.belnevio.kuaishou.utils.DenisyUtil;

import java.util.ArrayList;

public class DiscoverFragment extends BaseFragment {
    @InjectView(R.id.tv_hot)
    TextView tvHot;
    @InjectView(R.id.tv_city)
    TextView tvCity;
    @InjectView(R.id.cursor)
    ImageView cursor;
    @InjectView(R.id.vp_discover)
    ViewPager vpDiscover;
    ArrayList<Fragment> fragmentList;
    private int bmpW;// 动画图片宽度
    private int offset;// 动画图片偏移量
    /**
     * Read as the cursor animation's start point and then updated in onPageSelected; it starts at
     * 0 to match the initial page.
     */
    private int currIndex;// 当前页卡编号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onInitView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.inject(this, view);
        //设置向上填充
        setTitleLayout(view);
        //初始化动画
        initImage();
        // Must run after initImage, because ChatPageChange computes its step width from offset and
        // bmpW when it is constructed.
        initViepager();
        return view;
    }

    void initViepager() {
        fragmentList = new ArrayList();
        Fragment fragment;
        fragment = new DiscoverHotFragment();
        fragmentList.add(fragment);
        fragment = new DiscoverCityFragment();
        fragmentList.add(fragment);
        vpDiscover.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        vpDiscover.setCurrentItem(0);
        vpDiscover.setOnPageChangeListener(new ChatPageChange());
        // Set directly because the listener is attached after setCurrentItem(0), so the first page
        // never passes through onPageSelected.
        tvHot.setSelected(true);
    }

    /**
     * 初始化动画
     */
    public void initImage() {
        bmpW = DenisyUtil.dip2px(50);// 图片宽度
        DisplayMetrics dm = new DisplayMetrics();// 获取分辨率宽度
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centers the cursor within the first half of the screen: with a 1080 px screen and bmpW
        // of 150, offset is (540 - 150) / 2 = 195.
        offset = (screenW / 2 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    @OnClick({R.id.tv_city, R.id.iv_right_image, R.id.tv_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                vpDiscover.setCurrentItem(1);
                break;
            case R.id.iv_right_image://跳转到搜索
                Intent intent = new Intent(getActivity(), KS_SearchAcivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hot:
                vpDiscover.setCurrentItem(0);
                break;
        }

    }

    /**
     * <p/>
     * 页卡切换监听
     */
    public class ChatPageChange implements ViewPager.OnPageChangeListener {
        /**
         * One tab step is offset + bmpW + offset, which is half the screen width up to integer
         * rounding; with the numbers above it is 195 * 2 + 150 = 540.
         */
        private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {

            // Translates the cursor from the old tab's step to the new one, on top of its matrix
            // position; going from page 0 to 1 with one = 540 moves it from 0 to 540, and going
            // back moves it from 540 to 0.
            Animation animation = new TranslateAnimation(currIndex * one, one
                    * position, 0, 0);
            currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            cursor.startAnimation(animation);
            if (currIndex == 0) {//热门
                tvHot.setSelected(true);
                tvCity.setSelected(false);
            } else {
                tvHot.setSelected(false);
                tvCity.setSelected(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
