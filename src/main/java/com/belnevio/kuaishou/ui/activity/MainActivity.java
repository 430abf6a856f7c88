/*
 * Home screen with four bottom tabs and a record button. Discover, follow and mine are fragments
 * kept in fragments[]: each is added once under the tag home_tab0 to home_tab2 and afterwards only
 * shown or hidden. The message tab instead reveals a ViewPager of three pages, built the first
 * time the tab is opened. Every tab except discover, and the record button, sends a guest
 * (userData null) to login. onCreate also checks for a new app version, and starts location if the
 * permission is already granted or asks for it otherwise; a later grant refreshes any
 * DiscoverCityFragment that has a view.
 */
package com.belnevio.kuaishou.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.ui.adapter.MyFragmentPagerAdapter;
import com.belnevio.kuaishou.ui.fragment.DiscoverCityFragment;
import com.belnevio.kuaishou.ui.fragment.DiscoverFragment;
import com.belnevio.kuaishou.ui.fragment.FollowFragment;
import com.belnevio.kuaishou.ui.fragment.KSMineFragment;
import com.belnevio.kuaishou.ui.fragment.KS_MessGossipListFragment;
import com.belnevio.kuaishou.ui.fragment.KS_MessListFragment;
import com.belnevio.kuaishou.ui.fragment.MessageFragment;
import com.belnevio.kuaishou.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 首页：发现、关注、拍摄、消息、我。
 * 关注、消息、我需要登录，未登录时去登录页。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** 拍摄和编辑时可选的滤镜（CGE滤镜配置），第一个为原图 */
    public static String[] effectConfigs = {
            "",
            "@adjust saturation 0",
            "@adjust brightness 0.2",
            "@adjust contrast 1.5",
            "@adjust hue 90",
            "@adjust exposure 0.5",
            "@adjust sharpen 2",
    };

    private TextView[] tabs;
    /**
     * Three slots for four tabs: mine (tab 3) uses slot 2, and the message tab has no slot because
     * it uses messagePager.
     */
    private Fragment[] fragments = new Fragment[3];
    private View messageLayout;
    private View titleLayout;
    private ViewPager messagePager;
    private TextView[] messageTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When "needFinishOther" is set, MyApplication is asked to finish the other open
        // activities.
        if (getIntent().getBooleanExtra("needFinishOther", false)) {
            MyApplication.getInstance().finishOtherActivity(this);
        }
        setContentView(R.layout.activity_home);
        titleLayout = findViewById(R.id.layout_title);
        messageLayout = findViewById(R.id.home_message);
        messagePager = (ViewPager) findViewById(R.id.home_message_pager);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_discover), (TextView) findViewById(R.id.tab_follow),
                (TextView) findViewById(R.id.tab_message), (TextView) findViewById(R.id.tab_mine)};
        messageTabs = new TextView[]{(TextView) findViewById(R.id.tab_mess_notice), (TextView) findViewById(R.id.tab_mess_gossip),
                (TextView) findViewById(R.id.tab_mess_chat)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        for (TextView tab : messageTabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.tab_record).setOnClickListener(this);
        // After recreation the FragmentManager has already restored the tab fragments. Picking
        // them up by tag stops select from adding a second copy of each.
        if (savedInstanceState != null) {
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("home_tab" + i);
            }
        }
        // Discover is opened first because it is the one tab that does not need login.
        select(0);
        CommonHttp.getLastVersion(true);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            MyApplication.getInstance().startLocation();
        } else {
            // The request code 1 is not checked in onRequestPermissionsResult, which acts on any
            // result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * 定位权限：同意后开始定位，并按新位置刷新已加载的同城列表；拒绝则不定位
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted. Only the first entry is checked
        // because only one permission was requested.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            MyApplication.getInstance().startLocation();
            // DiscoverCityFragment is looked for among the child fragments of each top-level
            // fragment. A null getView means the page's view does not exist yet, so it is skipped.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof DiscoverCityFragment && page.getView() != null) {
                        ((DiscoverCityFragment) page).onRefresh();
                    }
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles the same flag as onCreate when an existing instance receives a new intent.
        if (intent.getBooleanExtra("needFinishOther", false)) {
            MyApplication.getInstance().finishOtherActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_discover:
                select(0);
                break;
            case R.id.tab_follow:
                select(1);
                break;
            case R.id.tab_message:
                select(2);
                break;
            case R.id.tab_mine:
                select(3);
                break;
            case R.id.tab_record:
                // Recording needs a logged-in user; guests go to login.
                if (MyApplication.userData == null) {
                    CommonUtils.go2Login(this);
                } else {
                    startActivity(new Intent(this, VideoRecordActivity.class));
                }
                break;
            case R.id.tab_mess_notice:
                messagePager.setCurrentItem(0);
                break;
            case R.id.tab_mess_gossip:
                messagePager.setCurrentItem(1);
                break;
            case R.id.tab_mess_chat:
                messagePager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 切换底部标签，0发现 1关注 2消息 3我
     */
    private void select(int index) {
        // The login check comes before any UI change, so a guest stays on the current tab.
        if (index > 0 && MyApplication.userData == null) {
            CommonUtils.go2Login(this);
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        boolean message = index == 2;
        messageLayout.setVisibility(message ? View.VISIBLE : View.GONE);
        titleLayout.setVisibility(message ? View.VISIBLE : View.GONE);
        // A null adapter means the message pager was never built; it is built once, on the first
        // visit.
        if (message && messagePager.getAdapter() == null) {
            initMessagePager();
        }
        // Every existing tab fragment is hidden first, then only the selected one is shown or
        // added.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // Example: index 3 becomes slot 2 (KSMineFragment). Index 2 also maps to slot 2, but the
        // message flag skips the fragment step, so every tab fragment stays hidden behind the
        // message layout.
        int page = index == 3 ? 2 : index;
        if (!message) {
            if (fragments[page] == null) {
                // Slot 0 is DiscoverFragment, slot 1 is FollowFragment and slot 2 is
                // KSMineFragment; the tag matches the lookup in onCreate.
                fragments[page] = page == 0 ? new DiscoverFragment() : page == 1 ? new FollowFragment() : new KSMineFragment();
                transaction.add(R.id.home_content, fragments[page], "home_tab" + page);
            } else {
                transaction.show(fragments[page]);
            }
        }
        // Allowing state loss keeps a tab switch that happens after the state was saved from
        // throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 消息页：通知、动态、私信三个懒加载页面
     */
    private void initMessagePager() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new KS_MessListFragment());
        list.add(new KS_MessGossipListFragment());
        list.add(new MessageFragment());
        // A limit of 2 keeps all three message pages alive, so switching pages does not rebuild
        // them.
        messagePager.setOffscreenPageLimit(2);
        // The pages go into the activity's FragmentManager, the same one the permission callback
        // walks.
        messagePager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), list));
        messagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < messageTabs.length; i++) {
                    messageTabs[i].setSelected(i == position);
                }
            }
        });
        // The first message tab is marked by hand, because onPageSelected does not fire for the
        // initial page 0.
        messageTabs[0].setSelected(true);
    }
}
