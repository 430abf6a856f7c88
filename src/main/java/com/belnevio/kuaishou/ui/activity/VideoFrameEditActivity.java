/*
 * Lets the user mark frames and delete them from the shared, application-wide list
 * MyApplication.mFrameEditBitmaps. The adapter's getData list mirrors that shared list, and
 * getCheckedList holds the marked frames. Item taps toggle marks, and the confirm icon removes
 * marked frames from the shared list and refills the adapter from it. Leaving by back or by the
 * close icon goes through back, which reports REQUEST_CODE_HAS_NEW to the caller only if a
 * deletion happened.
 */
package com.belnevio.kuaishou.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.adapter.VideoFrameEditAdapter;
import com.belnevio.kuaishou.ui.widget.MarginDecoration;
import com.belnevio.kuaishou.utils.ToastUtils;

public class VideoFrameEditActivity extends BaseActivity implements VideoFrameEditAdapter.OnItemClickLitener {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rv_list)
    RecyclerView rvList;
    @InjectView(R.id.no_result)
    RelativeLayout noResult;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_right_image)
    ImageView ivRightImage;
    private VideoFrameEditAdapter adapter;
    /**
     * Set once a confirm actually removes frames and never cleared, so later confirms with nothing
     * marked keep the result.
     */
    private boolean hasChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_frame_edit);
        ButterKnife.inject(this);
        initView();
    }

    protected void initView() {

        tvTitle.setText("选择要删除的帧");
        ivBack.setImageResource(R.drawable.icon_close_1);

        ivRightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.icon_ok);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
            rvList.addItemDecoration(new MarginDecoration(this));
            rvList.setHasFixedSize(true);
        adapter = new VideoFrameEditAdapter(this);
        adapter.setOnItemClickLitener(this);
        // The frames are added into the adapter's data list, which onClick clears and refills from
        // the shared list after each deletion.
        adapter.getData().addAll(MyApplication.mFrameEditBitmaps);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Bitmap data, int position) {

        // Tapping a frame toggles its mark: an unmarked frame is added to the checked list, a
        // marked one is removed, and only that row is redrawn.
        if(!adapter.getCheckedList().contains(data)){
            adapter.getCheckedList().add(data);
        }else {
            adapter.getCheckedList().remove(data);
        }
        adapter.notifyItemChanged(position);

    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back(){
        // Without a deletion no result is set, so the caller gets the default canceled result.
        if(hasChanged==true){
            setResult(Constants.REQUEST_CODE_HAS_NEW,getIntent());
        }
        finish();
    }

    @OnClick({R.id.iv_back, R.id.iv_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_right_image:
                // Confirming with nothing marked only shows a prompt and leaves hasChanged
                // untouched.
                if(adapter.getCheckedList().size()<1){
                    ToastUtils.show("请选择要删除的帧");
                }else {
                    hasChanged=true;
                    for (Bitmap bitmap : adapter.getCheckedList()) {
                        MyApplication.mFrameEditBitmaps.remove(bitmap);
                    }
                    // The checked list is emptied too, because its frames are gone from the shared
                    // list; for example, 10 frames with 3 marked leave 7 rows.
                    adapter.getData().clear();
                    adapter.getCheckedList().clear();
                    adapter.getData().addAll(MyApplication.mFrameEditBitmaps);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

}
