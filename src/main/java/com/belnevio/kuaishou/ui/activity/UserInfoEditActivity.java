/*
 * Shows the cached profile and lets the user change the head picture, nickname, sex and signature.
 * Nickname and signature are edited in a dialog, while picture and sex go through other screens
 * whose results arrive in onActivityResult. Each change updates the label and the cached
 * MyApplication.userData at once, then sends a partial UserParams through uptUserInfo. Server
 * failures and photo upload progress come back as ObjectEvent posts, which helloEventBus handles
 * while the screen is resumed. mHeadUrl carries the new picture's address from onActivityResult to
 * that handler.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.event.ObjectEvent;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.ui.widget.CircleImageView;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.utils.MyImageLoader;
import com.belnevio.kuaishou.utils.PhotoUtils;
import com.belnevio.kuaishou.utils.ToastUtils;
import com.belnevio.kuaishou.utils.UploadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class UserInfoEditActivity extends BaseActivity {
    private static final String TAG = "UserInfoEditActivity";
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.civ_user_pic)
    CircleImageView civUserPic;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.tv_doc)
    TextView tvDoc;

    /**
     * Built with the default_head drawable; it must exist before initData, which is its first
     * user.
     */
    private MyImageLoader myImageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the annotated views up in
        // it; initData then relies on those fields.
        setContentView(R.layout.activity_userinfo_edit);
        myImageLoader = new MyImageLoader(R.drawable.default_head);
        ButterKnife.inject(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription lasts only while the screen is resumed, so events posted while it is
        // paused or stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        tvTitle.setText("编辑个人资料");
        // With no cached user, only name and sex get placeholders; the picture, address and
        // signature keep their layout defaults, and the address row otherwise shows the user's id.
        if (MyApplication.userData == null) {
            tvName.setText("未登录");
            tvSex.setText("");
        } else {
            myImageLoader.displayImage(MyApplication.userData.getHeaderImg(), civUserPic);
            tvName.setText(MyApplication.userData.getNickname());
            tvAddress.setText(MyApplication.userData.getId());
            tvDoc.setText(MyApplication.userData.getIntro());
            // Sex codes: 1 shows 男, 2 shows 女, and anything else, for example 0, shows 保密.
            if (MyApplication.userData.getSex() == 1) {
                tvSex.setText("男");
            } else if (MyApplication.userData.getSex() == 2) {
                tvSex.setText("女");
            } else {
                tvSex.setText("保密");

            }
        }
    }

    @OnClick({R.id.rl_pic, R.id.rl_name, R.id.rl_sex, R.id.rl_doc})
    public void onClick(View view) {
        final EditText _dialogtext;
        final TextView titel;
        final TextView _cancel;
        final TextView _submit;
        Intent intent = new Intent();
        // A fresh dialog with the dialog_name layout is built on every tap, including taps on the
        // picture and sex rows, which never show it.
        final MyDialog mdg = new MyDialog(this, R.style.WinDialog);
        mdg.setContentView(R.layout.dialog_name);
        switch (view.getId()) {
            case R.id.rl_pic:
                intent.setClass(this, SelectPhotoActivity.class);
                // Requests a single photo with none already chosen; the picker's result comes back
                // under request code 110.
                intent.putExtra("isHeadImg", false);
                intent.putExtra("isNight", true);
                intent.putExtra("isMulitSeleted", false);
                intent.putExtra("maxSize", 1);
                int size = 0;
                intent.putExtra("nowSize", size);
                startActivityForResult(intent, 110);
                break;
            case R.id.rl_name:
                _dialogtext = (EditText) mdg.getWindow().findViewById(R.id.dialog_content);
                // An empty label leaves the field blank with a hint; otherwise the field is
                // prefilled and the cursor is placed after the last character.
                if (tvName.getText().toString() == null || tvName.getText().toString().equals("")) {
                    _dialogtext.setHint("昵称内容");
                } else {
                    _dialogtext.setText(tvName.getText().toString());
                    _dialogtext.setSelection(tvName.getText().toString().length());
                }
                _cancel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_cancel);
                titel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_title);
                titel.setText("昵称");
                _submit = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_submit);
                mdg.setCanceledOnTouchOutside(false);
                _cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdg.dismiss();
                    }
                });
                _submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = _dialogtext.getText().toString();
                        // An empty nickname is refused with a toast, and the dialog stays open.
                        if (content.equals("")) {
                            Toast.makeText(UserInfoEditActivity.this, "请填写昵称", Toast.LENGTH_SHORT).show();
                        } else {
                            tvName.setText(content);
                            // Only the nickname is set, so the request carries just that field;
                            // the label and cache change before the server answers and are not
                            // rolled back if uptUserInfo fails.
                            UserParams userData = new UserParams();
                            userData.setNickname(content);
                            uptUserInfo(userData);
                            MyApplication.userData.setNickname(content);
                            mdg.dismiss();
                        }
                    }
                });
                mdg.show();
                break;
            case R.id.rl_sex:
                intent.setClass(this, SelectSexActivity.class);
                // The sex screen is always given 女 as its starting value, whatever tvSex shows;
                // its answer comes back under code 114.
                intent.putExtra("sex", "女");
                startActivityForResult(intent, 114);
                break;
            case R.id.rl_doc:
                _dialogtext = (EditText) mdg.getWindow().findViewById(R.id.dialog_content);
                if (tvDoc.getText().toString() == null || tvDoc.getText().toString().equals("")) {
                    _dialogtext.setHint("个性签名内容");
                } else {
                    _dialogtext.setText(tvDoc.getText().toString());
                    _dialogtext.setSelection(tvDoc.getText().toString().length());
                }
                _cancel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_cancel);
                titel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_title);
                titel.setText("个性签名");
                _submit = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_submit);
                mdg.setCanceledOnTouchOutside(false);
                _cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdg.dismiss();
                    }
                });

                _submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the nickname, an empty signature is accepted and sent as is.
                        String content = _dialogtext.getText().toString();
                        UserParams userData = new UserParams();
                        userData.setIntro(content);
                        uptUserInfo(userData);
                        tvDoc.setText(content);
                        MyApplication.userData.setIntro(content);
                        mdg.dismiss();
                    }
                });
                mdg.show();
                break;
        }
    }

    /**
     * Set when the request-111 result arrives, and read by helloEventBus when upload or update
     * events come back.
     */
    private String mHeadUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every case acts only on a non-null data intent; resultCode is not consulted.
        switch (requestCode) {
            case 110:
                if (data != null) {
                    // The picked photo is handed to PhotoUtils together with this activity;
                    // request code 111 is not started anywhere in this class.
                    PhotoUtils.getPhoto(data, this);

                }

                break;
            case 111:
                if (data != null) {
                    String newName = PhotoUtils.getUploadPhotoName();
                    // The new address is the storage base plus the generated file name, e.g. base
                    // "s/" and name "a.jpg" give "s/a.jpg". It is stored before the upload starts
                    // so the event handler can use it.
                    mHeadUrl =
                            UploadUtils.getStorageUrl() + newName;
                    // The progress dialog opened here is closed by helloEventBus on the next event
                    // it receives.
                    showProgressDialog();
                    PhotoUtils.getImageToView(this, newName);
                }
                break;
            case 114:
                if (data != null) {
                    tvSex.setText(data.getExtras().getString("result"));
                    int tag = data.getExtras().getInt("tag");
                    UserParams userData = new UserParams();
                    // The label takes the returned text, while the server gets the numeric tag as
                    // a string: tag 2 is sent as "2" and cached as 2, matching the codes read in
                    // initData.
                    userData.setSex("" + tag);
                    MyApplication.userData.setSex(tag);
                    uptUserInfo(userData);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static and fire-and-forget: the call is queued asynchronously and the caller does not wait
     * for it. A success only logs the reply. An error posts an ERROR ObjectEvent, which becomes a
     * 修改失败 toast in helloEventBus if this screen is registered at that moment.
     */
    public static void uptUserInfo(UserParams userData) {
        Call<String> uptUserInfoCall = RetrofitUtil.getAPIService().uptUserInfo(userData);
        uptUserInfoCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String userData) {
                Log.d("LD", "个人资料:" + userData);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
                EventBus.getDefault().post(new ObjectEvent(Constants.EventReturnType.ERROR));
            }
        });
    }


    //EventBus接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(ObjectEvent commonEvent) {
        // The progress dialog is dismissed for every event, including an ERROR from a nickname
        // edit that never showed one.
        dismissProgressDialog();
        // Every ObjectEvent received here is expected to carry a Constants.EventReturnType; the
        // cast fails otherwise.
        switch ((Constants.EventReturnType) commonEvent.getMsg()) {
            case SUCCESS:
                myImageLoader.displayImage(mHeadUrl, civUserPic);
                MyApplication.userData.setHeaderImg(mHeadUrl);
                break;
            case UPLOADSUCCESS:
                // After an upload succeeds, only the header address is sent, and it goes through
                // CommonHttp rather than this class's uptUserInfo.
                UserParams userData = new UserParams();
                userData.setHeaderImg(mHeadUrl);
                CommonHttp.uptUserInfo(userData);
                break;
            case UPLOADFAIL:
                ToastUtils.show("图片上传失败");
                break;
            case ERROR:
                ToastUtils.show("修改失败");
                break;
        }
    }
}
