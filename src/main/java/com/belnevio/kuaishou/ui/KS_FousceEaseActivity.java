/*
 * Opens a single chat, with the peer's nickname in the title and KS_EaseChatFragment below it. The
 * title comes from the "nick" extra, then from the stored "<id>_Name" entry, and otherwise from
 * the raw id while EaseUserTools fills tvTitle. The fragment receives the id, the chat type, the
 * nickname and the avatar as arguments. On finish, if the caller passed an Integer "pos" and the
 * fragment reports a sent message, the activity returns result 101 with that position.
 */
package com.belnevio.kuaishou.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.ui.activity.BaseActivity;
import com.belnevio.kuaishou.ui.easewidget.EaseUserTools;
import com.belnevio.kuaishou.ui.fragment.KS_EaseChatFragment;
import com.hyphenate.easeui.EaseConstant;

/**
 * 聊天页面：标题显示对方昵称，下面是KS_EaseChatFragment。
 * 传入：userId（对方id）、chatType（默认单聊）、nick、img、pos（发私信列表传int行号，其他页面传"-1"）。
 * 从发私信列表进来并发过消息时，返回101和行号pos。
 */
public class KS_FousceEaseActivity extends BaseActivity {

    TextView tvTitle;
    KS_EaseChatFragment chatFragment;
    /** FousceOnActivity传的是int，KSMineActivity、VidoeInfoActivity传的是String "-1" */
    Object pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ks_fousce_ease);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        String userId = getIntent().getStringExtra("userId");
        String nick = getIntent().getStringExtra("nick");
        // Read with get rather than getIntExtra because callers pass either an int or the String
        // "-1"; finish tells the two apart by type.
        pos = getIntent().getExtras().get("pos");

        // 没有传昵称时用记下的昵称，都没有就先显示id，向服务器要到昵称后换上
        String title = nick != null ? nick : MyApplication.usersShare.getString(userId + "_Name", "");
        // Example: ConversationListFragment passes "" when nothing is stored. The title is then
        // empty, so the id is shown and tvTitle is handed to EaseUserTools to be replaced.
        tvTitle.setText(TextUtils.isEmpty(title) ? userId : title);
        if (TextUtils.isEmpty(title)) {
            EaseUserTools.getUser(getApplicationContext(), userId, tvTitle, new ImageView(this));
        }

        chatFragment = new KS_EaseChatFragment();
        Bundle args = new Bundle();
        args.putString(EaseConstant.EXTRA_USER_ID, userId);
        // Single chat when the caller sets no "chatType".
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, getIntent().getIntExtra("chatType", EaseConstant.CHATTYPE_SINGLE));
        args.putString("nick", nick);
        args.putString("img", getIntent().getStringExtra("img"));
        chatFragment.setArguments(args);
        // The fragment fills R.id.fragment_container below the title bar.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, chatFragment).commit();
    }

    @Override
    public void finish() {
        // 发私信列表（FousceOnActivity）进来的并且发过消息：返回行号，那边把这一行去掉
        if (pos instanceof Integer && chatFragment.hasSentMessage()) {
            // Example: pos is Integer 3 and a message was sent, so the result is 101 with pos 3.
            // The String "-1" fails the instanceof test, so no result is set and the caller sees
            // RESULT_CANCELED.
            Intent data = new Intent();
            data.putExtra("pos", (Integer) pos);
            setResult(101, data);
        }
        super.finish();
    }
}
