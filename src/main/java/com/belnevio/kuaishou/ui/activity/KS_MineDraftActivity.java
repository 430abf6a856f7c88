/*
 * Loads the current user's stored DraftItemData rows into a three-column grid and lets the user
 * enter a selection mode, toggle rows and delete the selected ones from storage. list holds the
 * rows in adapter order, and each row's edit flag marks it selected. snum counts the selected
 * rows, and del_img is enabled only while snum is above zero. Rows load in init and again in every
 * onResume, which clears the adapter first.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.DraftAdapter;
import com.belnevio.kuaishou.ui.model.DraftItemData;

import java.util.ArrayList;
import java.util.List;

public class KS_MineDraftActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DraftAdapter.OnItemClickLitener {


    @InjectView(R.id.recyclderV_que)
    RecyclerView categoryRecyclerView;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.iv_back)
    ImageView        ivBack;
    @InjectView(R.id.tv_title)
    TextView         tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView         tvRightText;
    @InjectView(R.id.del_img)
    TextView         del_img;
    DraftAdapter     adapter;
    List<DraftItemData> list;

    /**
     * Number of rows whose edit flag is true. Every reload and every delete resets it to 0 so it
     * keeps matching the flags.
     */
    int     snum   = 0;
    boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the rows TestData loaded are replaced here.
        // Clearing first keeps them from appearing twice. Every reloaded row starts unselected, so
        // the count and the delete control are reset to match.
        adapter.clear();
        snum = 0;
        del_img.setBackgroundResource(R.drawable.shape_gray_pull);
        del_img.setEnabled(false);
        list = DraftItemData.find(DraftItemData.class, "user_id = ?", MyApplication.userData.getId());
        for (DraftItemData draftItemData : list) {
            draftItemData.setEdit(false);
        }
        adapter.addAll(list);
    }

    private void init() {
        tvTitle.setText("草稿箱");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("选择");
        tvRightText.setTextColor(getResourcesColor(R.color.white));
        list = new ArrayList<>();
        // 创建一个网格布局管理器
        GridLayoutManager man = new GridLayoutManager(this, 3);
        // 把布局管理器设置给RecyclerView
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setLayoutManager(man);
        adapter = new DraftAdapter(this, this);
        categoryRecyclerView.setAdapter(adapter);
        TestData();
        categoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Pull-to-refresh does nothing here.
     */
    @Override
    public void onRefresh() {
    }

    private void TestData() {
        list = DraftItemData.find(DraftItemData.class, "user_id = ?", MyApplication.userData.getId());
        for (DraftItemData draftItemData : list) {
            draftItemData.setEdit(false);
        }
        adapter.addAll(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(int position) {
        // position is used as an index into list. This relies on the adapter showing list's rows
        // in the same order, as addAll(list) set them.
        DraftItemData da = list.get(position);
        if (!da.isEdit()) {
            snum++;
            da.setEdit(true);
        } else {
            snum--;
            da.setEdit(false);
        }
        adapter.notifyDataSetChanged();
        // Example: selecting two rows makes snum 2, and the first selection enables the red delete
        // control. Deselecting both brings snum back to 0, which greys and disables it. The
        // isEnabled check skips setting the background again when it is already on.
        if (snum > 0) {
            if (!del_img.isEnabled()) {
                del_img.setEnabled(true);
                del_img.setBackgroundResource(R.drawable.shape_red_search_pull20);
            }
        } else {
            del_img.setBackgroundResource(R.drawable.shape_gray_pull);
            del_img.setEnabled(false);
        }
    }

    @OnClick({R.id.del_img, R.id.tv_right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.del_img:
                // Example with rows A (selected), B (selected) and C. At i=0 A is removed and i
                // returns to 0, so B is removed next. C then sits at 0 and is kept, and the loop
                // ends at size 1.
                for (int i = 0; i < list.size(); i++) {
                    DraftItemData draftItemData = list.get(i);
                    if (draftItemData.isEdit()) {
                        Log.d("LD", "移除:" + i);
                        // The stored row is deleted as well as the list entry, so the next
                        // onResume query does not bring it back.
                        draftItemData.delete();
                        list.remove(i);
                        // 移除后下一项移到了当前位置
                        i--;
                    }
                }
                // The adapter is rebuilt from the pruned list. With no rows selected, the count
                // and the delete control return to their off state.
                adapter.clear();
                adapter.addAll(list);
                snum = 0;
                del_img.setBackgroundResource(R.drawable.shape_gray_pull);
                del_img.setEnabled(false);
                break;
            case R.id.tv_right_text:
                if (adapter != null) {
                    // The label itself records the mode: 选择 means not selecting. A tap on it
                    // enters selection mode and shows the delete control, disabled until a row is
                    // picked.
                    if (tvRightText.getText().toString().equals("选择")) {
                        tvRightText.setText("取消");
                        isEdit = true;
                        adapter.ChangeEdit(true);
                        del_img.setVisibility(View.VISIBLE);
                        del_img.setBackgroundResource(R.drawable.shape_gray_pull);
                        del_img.setEnabled(false);
                    } else {
                        tvRightText.setText("选择");
                        isEdit = false;
                        adapter.ChangeEdit(false);
                        del_img.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
