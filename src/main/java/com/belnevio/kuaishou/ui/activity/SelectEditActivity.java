/*
 * Action sheet for one draft, with edit, delete and cancel. Edit looks up the draft by its cover
 * path "img" and opens VideoBaseEditActivity with that draft's video and cover. Delete returns
 * result 104 with the launching intent. Every button closes the sheet.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.model.DraftItemData;

import java.util.List;

/**
 * 草稿操作：编辑 / 删除 / 取消。
 * 删除返回104和原Intent（带"pos"），由KS_DragImageActivity删掉这条草稿；
 * 编辑按封面"img"找到草稿，带着视频和封面打开VideoBaseEditActivity；取消不设结果。
 */
public class SelectEditActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_edit);
        findViewById(R.id.tv_draft_edit).setOnClickListener(this);
        findViewById(R.id.tv_draft_delete).setOnClickListener(this);
        findViewById(R.id.tv_draft_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_draft_edit://编辑
                String img = getIntent().getStringExtra("img");
                // Finds drafts whose image_path column equals the cover path. The first match is
                // used, and with no match the sheet simply closes.
                List<DraftItemData> drafts = DraftItemData.find(DraftItemData.class, "image_path = ?", img);
                if (!drafts.isEmpty()) {
                    Intent intent = new Intent(this, VideoBaseEditActivity.class);
                    intent.putExtra("path", drafts.get(0).getVideoPath());
                    intent.putExtra("imagePath", img);
                    startActivity(intent);
                }
                break;
            case R.id.tv_draft_delete://删除
                // The launching intent goes back unchanged, so the caller receives its own "pos"
                // extra.
                setResult(104, getIntent());
                break;
        }
        // Reached by every button, including cancel, which leaves the result unset.
        finish();
    }
}
