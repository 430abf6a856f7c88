/*
 * Shows a screen titled for negotiating a return and refund, listing entries in a vertical
 * RecyclerView backed by MessTradingInfoAdapter. onCreate inflates the layout, injects the views,
 * and then wires the layout manager, adapter and scroll listener in that order. The scroll
 * listener allows pull-to-refresh only while the first row is fully visible. It raises
 * isLoadingMore once the user scrolls down near the end, but it starts no request itself. A tap on
 * textV_tradign opens ReturnGoodsActivity and passes on this screen's intent extras.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.MessTradingInfoAdapter;

/**
 * 交易信息页面
 */
public class CusTradingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.swipeV_que)
    SwipeRefreshLayout swiperefreshLayout;
    @InjectView(R.id.recyclderV_que)
    RecyclerView categoryRecyclerView;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btoom)
    RelativeLayout btoom;

    private int start = 0;
    private int currentPage = 1;
    /**
     * Starts at -1, so currentPage > totalPage holds until something sets a real page count.
     */
    private int totalPage = -1;
    private static final int limit = 10;
    boolean isLoadingMore = false;
    MessTradingInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cus_activity_trading_infos);
        // Must follow setContentView, because the injector looks the ids up in the inflated
        // layout; the annotated fields stay null until it runs.
        ButterKnife.inject(this);

        tvTitle.setText("协商退货退款");

        adapter = new MessTradingInfoAdapter<>(getApplicationContext());
        categoryRecyclerView.setHasFixedSize(true);

        LinearLayoutManager man = new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager(man);
        categoryRecyclerView.setAdapter(adapter);

        categoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when no row is completely visible, and that case also disables
                // refresh.
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    swiperefreshLayout.setEnabled(true);
                } else {
                    swiperefreshLayout.setEnabled(false);
                }

                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();

                // With 20 items the threshold is 16, so this fires once the last visible index
                // reaches 16 while the user scrolls down and no load is flagged; once
                // isLoadingMore is true it no longer fires.
                if (lastVisibleItem >= totalItemCount - 4 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    // With totalPage still -1 and currentPage 1 this always returns, which skips
                    // super.onScrolled for this event.
                    if (currentPage > totalPage) {
                        return;
                    }

                }
                super.onScrolled(recyclerView, dx, dy);
            }

        });

    }

    @Override
    public void onRefresh() {
    }

    @OnClick({R.id.textV_tradignCan, R.id.textV_tradign})
    public void onClick(View view) {
        // Only textV_tradign has a case; a tap on textV_tradignCan reaches default and does
        // nothing.
        switch (view.getId()) {
            case R.id.textV_tradign:
                // Forwards every extra this activity was started with to the new screen.
                startActivity(new Intent(this, ReturnGoodsActivity.class).putExtras(getIntent()));
                break;
            default:
                break;
        }
    }

}
