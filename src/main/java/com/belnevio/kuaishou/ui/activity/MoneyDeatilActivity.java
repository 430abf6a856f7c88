/*
 * Wallet detail screen with two ViewPager pages, spending (MoneyDeatilFragment) and income
 * (MoneyDeatilSaveFragment). The two header labels switch pages on tap. The pager's page listener
 * calls changeTab, which recolors the labels and moves the underline.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.MyFragmentPagerAdapter;
import com.belnevio.kuaishou.ui.fragment.MoneyDeatilFragment;
import com.belnevio.kuaishou.ui.fragment.MoneyDeatilSaveFragment;

import java.util.ArrayList;

/**
 * 钱包明细：两页ViewPager，支出（MoneyDeatilFragment）和收入（MoneyDeatilSaveFragment），
 * 各页第一次可见时才加载。
 * 视图用findViewById取：两个Fragment会对本Activity调ButterKnife.inject(getActivity(), view)，
 * 这里若有@InjectView字段就会在Fragment的布局里找不到而抛异常。
 */
public class MoneyDeatilActivity extends BaseActivity implements View.OnClickListener {

    ViewPager vpMoneyDeatil;
    TextView tvMoneySpend;
    TextView tvMoneySave;
    View vMoneySpend;
    View vMoneySave;
    ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_deatil);
        vpMoneyDeatil = (ViewPager) findViewById(R.id.vp_money_deatil);
        tvMoneySpend = (TextView) findViewById(R.id.tv_money_spend);
        tvMoneySave = (TextView) findViewById(R.id.tv_money_save);
        vMoneySpend = findViewById(R.id.v_money_spend);
        vMoneySave = findViewById(R.id.v_money_save);
        tvMoneySpend.setOnClickListener(this);
        tvMoneySave.setOnClickListener(this);

        fragmentList = new ArrayList<>();
        fragmentList.add(new MoneyDeatilFragment());
        fragmentList.add(new MoneyDeatilSaveFragment());
        vpMoneyDeatil.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // setOnPageChangeListener replaces any earlier listener; this is the only one set.
        vpMoneyDeatil.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }
        });
        // The pager already starts at 0, so this does not fire onPageSelected. The header's
        // starting look comes from the layout, not from changeTab.
        vpMoneyDeatil.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_money_spend://支出
                vpMoneyDeatil.setCurrentItem(0);
                break;
            case R.id.tv_money_save://收入
                vpMoneyDeatil.setCurrentItem(1);
                break;
        }
    }

    /**
     * 选中页的标题用主色并显示下划线
     */
    private void changeTab(int position) {
        // Example: position 1 shows income in main_color and spending in color_32. INVISIBLE hides
        // the other underline but keeps its space, so the header does not shift.
        tvMoneySpend.setTextColor(getResourcesColor(position == 0 ? R.color.main_color : R.color.color_32));
        tvMoneySave.setTextColor(getResourcesColor(position == 1 ? R.color.main_color : R.color.color_32));
        vMoneySpend.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        vMoneySave.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
