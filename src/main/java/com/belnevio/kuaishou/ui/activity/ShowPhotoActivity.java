/*
 * Preview after taking a photo. The file at the "imageUrl" path is decoded and shown. "Use"
 * returns RESULT_OK with the launching intent, which still carries the path; "retake" only closes,
 * so the caller gets RESULT_CANCELED.
 */
package com.belnevio.kuaishou.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belnevio.kuaishou.R;

/**
 * 拍照后的预览：显示TakePhotoActivity放在"imageUrl"里的图片文件。
 * 重拍直接关闭（RESULT_CANCELED）；使用照片返回RESULT_OK和原Intent（仍带"imageUrl"）。
 */
public class ShowPhotoActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivShowPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photo);
        ivShowPhoto = (ImageView) findViewById(R.id.iv_show_photo);
        // BitmapFactory.decodeFile returns null when the file can't be decoded, which leaves the
        // image view empty.
        Bitmap bmp = BitmapFactory.decodeFile(getIntent().getStringExtra("imageUrl"));
        ivShowPhoto.setImageBitmap(bmp);
        findViewById(R.id.tv_photo_retake).setOnClickListener(this);
        findViewById(R.id.tv_photo_use).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_use://使用照片
                setResult(RESULT_OK, getIntent());
                break;
        }
        // Reached by both buttons; retake sets no result.
        finish();
    }
}
