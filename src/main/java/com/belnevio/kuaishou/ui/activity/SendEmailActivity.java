/*
 * Builds an email screen around a local image whose path arrives in the "img_url" intent extra.
 * onCreate binds the views, sets the title bar and previews the image when the file exists,
 * recording that in isImg. The confirm click copies the recipient, title, body and type text into
 * fields, checks the recipient address, then sends on a worker thread through MainUtils.SendUtils.
 * The image path is passed as the attachment only when isImg is set. The screen closes after a
 * send that returns normally and shows a failure toast when the send throws.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.MainUtils;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.belnevio.kuaishou.utils.ToastUtils;

import java.io.File;

public class SendEmailActivity extends BaseActivity {
    @InjectView(R.id.iv_back) ImageView ivBack;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.iv_right_image) ImageView ivRightImage;
    String img_url;
    @InjectView(R.id.mail_to) EditText mailTo;
    @InjectView(R.id.mail_con) EditText mail_con;
    @InjectView(R.id.mail_toType) EditText mailToType;
    @InjectView(R.id.mail_title) EditText mailTitle;
    String toUser;
    String txtContent;
    String type;
    String title;
    MyImageLoader myImageLoader;
    File imageFile;
    @InjectView(R.id.mail_img) ImageView mailImg;
    /**
     * Set once in onCreate and read later by the worker thread to choose between the file path and
     * an empty attachment.
     */
    boolean isImg = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_email);
        // Must follow setContentView, because the views are looked up in the layout it inflates.
        ButterKnife.inject(this);
        img_url = getIntent().getStringExtra("img_url");
        myImageLoader = new MyImageLoader(R.drawable.default_6);
        tvTitle.setText("发邮件");
        ivBack.setImageResource(R.drawable.icon_close_white);
        ivRightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.icon_ok);
        // The "img_url" extra is required: without it getStringExtra returns null and the File
        // constructor throws NullPointerException.
        imageFile = new File(img_url);
        LD("发送邮件:"+imageFile.toString());
        if (!imageFile.exists()) {
            ToastUtils.show("图片不存在");
            isImg = false;
        } else {
            isImg = true;
            myImageLoader.displayImage("file://" + img_url, mailImg);
        }
    }

    @OnClick(R.id.iv_right_image) public void onClick() {
        // The text is copied into fields on the UI thread so the worker reads these strings and
        // never touches the EditTexts.
        toUser = mailTo.getText().toString();
        txtContent = mail_con.getText().toString();
        title = mailTitle.getText().toString();
        type = mailToType.getText().toString();
        // The empty check runs first, so the format check only ever sees non-empty text.
        if (TextUtils.isEmpty(toUser)) {
            ToastUtils.show("请填写接收人邮箱");
        } else if (Tools.isEmail(toUser) == false) {
            ToastUtils.show("接收人邮箱格式不正确");
        } else {
            showProgressDialog();
            // Sending runs off the UI thread. The screen closes only if SendUtils returns without
            // throwing; on an exception it stays open and says so.
            new Thread(new Runnable() {
                @Override public void run() {
                    try {
                        if (isImg) {
                            MainUtils.SendUtils(toUser, title, txtContent, imageFile.toString());
                        } else {
                            // With no image file, an empty string stands for "no attachment".
                            MainUtils.SendUtils(toUser, title, txtContent, "");
                        }
                        // Reached only when the send above returns without throwing.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Dismissing the dialog and showing a toast touch the UI, so this is
                        // posted back to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override public void run() {
                                dismissProgressDialog();
                                ToastUtils.show("发送失败");
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
