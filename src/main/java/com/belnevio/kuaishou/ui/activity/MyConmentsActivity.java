/*
 * Lets the user write a comment on a video, up to 500 characters, add @-mentions of friends, and
 * submit it with the check icon. onCreate binds the views, registers with EventBus, and reads the
 * video id and target user id from the Intent. The fred button saves the current text in contems
 * and opens VideoFriendActivity; each pick comes back through vidoEventBus, which rebuilds the
 * text and adds the ids to friendList. SetBlackName posts everything and closes the screen on
 * success. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.belnevio.kuaishou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.evemode.VidoeinInfo;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.model.ContentsData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.belnevio.kuaishou.ui.widget.Tools;
import com.belnevio.kuaishou.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyConmentsActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right_text)
    TextView tvRightText;
    @InjectView(R.id.contem)
    EditText contem;
    @InjectView(R.id.fred)
    TextView fred;
    @InjectView(R.id.curent)
    TextView curent;
    @InjectView(R.id.num)
    TextView numd;
    @InjectView(R.id.iv_right_image)
    ImageView ivRightImage;
    /**
     * Maximum comment length in characters; curent shows this value minus the current text length.
     */
    private int num = 500;
    private CharSequence wordNum;//记录输入的内容
    private int selectionStart;
    private int selectionEnd;
    /**
     * Video id and the id of the user being answered, both read from Intent extras and sent
     * unchanged with the comment.
     */
    String id,userId;
    String contems;
    /**
     * nameList holds only the latest picked name plus a trailing space. friendList is the
     * comma-joined ids and stays null until a pick arrives with a non-empty title.
     */
    String nameList,friendList;
    StringBuffer strb = new StringBuffer();;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_conments);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        tvTitle.setText("发评论");
        ivBack.setImageResource(R.drawable.icon_close_white);
        ivRightImage.setVisibility(View.VISIBLE);
        ivRightImage.setImageResource(R.drawable.icon_ok);
        tvRightText.setText("...");
        id=getIntent().getStringExtra("id");
        userId=getIntent().getStringExtra("userId");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MyDialog mdg = new MyDialog(MyConmentsActivity.this, R.style.DialogStyleBottom);
                mdg.setContentView(R.layout.dialog_black);
                TextView dialogBase_title = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_title);
                TextView _cancel = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_cancel);
                TextView _submit = (TextView) mdg.getWindow().findViewById(R.id.dialogBase_submit);
                dialogBase_title.setText("撤销输入的内容?");
                _cancel.setText("撤销");
                _submit.setText("取消");
                mdg.setCanceledOnTouchOutside(true);
                _submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdg.dismiss();
                    }
                });
                // The button with the cancel id is labelled as discard: it closes the dialog and
                // the screen. The submit button only closes the dialog.
                _cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdg.dismiss();
                        finish();
                    }
                });
                mdg.show();
            }
        });
        contem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                wordNum = s;//实时记录输入的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 480 characters typed, curent shows 20. A negative count shows only
                // until the excess is removed below.
                int number = num - s.length();
                curent.setText("" + number);
                selectionStart = contem.getSelectionStart();
                selectionEnd = contem.getSelectionEnd();
                // wordNum was set in onTextChanged, which runs just before this, so it holds the
                // same text as s. Example: typing a 501st character with the cursor at the end
                // gives a selection of 501, and deleting from 500 to 501 removes that character.
                if (wordNum.length() > num) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Setting the trimmed text runs this watcher again. Since the length is now
                    // within the limit, that pass only refreshes the count.
                    contem.setText(s);
                    contem.setSelection(tempSelection);//设置光标位置
                }
            }
        });
        ivRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetBlackName();
            }
        });
        fred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is saved before leaving so vidoEventBus can restore it with the picked
                // name appended.
                contems = contem.getText().toString();
                startActivity(new Intent(MyConmentsActivity.this,VideoFriendActivity.class));
            }
        });
    }

    /**
     * Runs on the main thread because it rewrites the EditText. The new text is contems followed
     * by the picked name, passed through Tools.formatterContentByAt and rendered as HTML. The
     * cursor is then moved to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vidoEventBus(VidoeinInfo commonEvent) {
        Log.d("LD", "@好友有:"+commonEvent.getTitle()+"==="+commonEvent.getName());
        nameList = commonEvent.getName()+" ";
        // Each pick's ids are added to those picked before, as its names are added to the text.
        if (!TextUtils.isEmpty(commonEvent.getTitle())) {
            friendList = TextUtils.isEmpty(friendList) ? commonEvent.getTitle() : friendList + "," + commonEvent.getTitle();
        }
        String s="<font color=#3FFFC1>"+contems+"</font>";
        contem.setText(Html.fromHtml(Tools.formatterContentByAt(contems+nameList)));
        contem.setSelection(contem.length());
    }

    /**
     * Sends the comment with type "1", the video and target user ids, and the collected @ ids. The
     * content is read from the field at submit time. On success it shows a toast and closes the
     * screen.
     */
    void SetBlackName(){
        Log.i("LD", "提交评论好友有:"+contem.getText().toString());
        ContentsData data = new ContentsData();
        data.setVideoId(id);
        data.setContent(contem.getText().toString());
        data.setType("1");
        data.setTargetUserId(userId);
        data.setAtUserIds(friendList);
        Call<String> getConmentsCall = RetrofitUtil.getAPIService().getConments(data);
        getConmentsCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                ToastUtils.show("评论成功");
                finish();
            }
            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so the destroyed activity no longer receives friend-pick
        // events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
