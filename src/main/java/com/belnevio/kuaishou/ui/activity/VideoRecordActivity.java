/*
 * Sets up the recording screen by putting a VideoRecordTestFragment into the record_content
 * container of activity_video_record.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.fragment.VideoRecordTestFragment;

/**
 * 拍摄页：承载录制视频的VideoRecordTestFragment，它的关闭按钮结束本页
 */
public class VideoRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_record);
        // After a recreation the fragment manager restores the fragment it already had, so it is
        // added only on a fresh start; adding it again would stack a second recorder.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.record_content, new VideoRecordTestFragment())
                    .commit();
        }
    }
}
