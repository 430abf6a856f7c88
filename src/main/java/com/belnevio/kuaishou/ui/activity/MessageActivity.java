/*
 * Message hub screen. It has a title, a "clear messages" text button, a fixed three-row category
 * list and a ConversationListFragment placed in fragment_container. Tapping the button opens a
 * confirmation dialog. Confirming calls clearAllMsg, which sends a clear request to the server and
 * does not wait for its answer. It then clears the messages of local one-to-one chat
 * conversations, except for three fixed accounts, and finally calls clser on the fragment.
 * conversationListFragment is shared between onCreate, which sets it, and clearAllMsg, which uses
 * it.
 */
package com.belnevio.kuaishou.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.http.CustomerCallBack;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.ConversationListFragment;
import com.belnevio.kuaishou.ui.adapter.MessQuestionListAdapter;
import com.belnevio.kuaishou.ui.model.BaseData;
import com.belnevio.kuaishou.ui.widget.MyDialog;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

public class MessageActivity extends BaseActivity {

    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.tv_right_text) TextView tvRightText;
    @InjectView(R.id.recyclderV_que) RecyclerView categoryRecyclerView;
    MessQuestionListAdapter adapter;
    ConversationListFragment conversationListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.inject(this);


        tvTitle.setText("消息");
        tvRightText.setTextColor(getResourcesColor(R.color.main_color));
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("清空消息");


        // The adapter keys its three rows (logistics, trading, system) by position; the
        // conversations are shown by the fragment added below.
        adapter=new MessQuestionListAdapter(getApplicationContext());
        adapter.addAll(Arrays.asList("物流消息", "交易消息", "系统消息"));
        categoryRecyclerView.setHasFixedSize(true);
        LinearLayoutManager man=new LinearLayoutManager(this);
        man.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecyclerView.setLayoutManager( man);
        categoryRecyclerView.setAdapter(adapter);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold a fragment in the
        // container. Reusing it avoids adding a second one on top.
        conversationListFragment = (ConversationListFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        boolean isNewFragment = conversationListFragment == null;
        if (isNewFragment) {
            conversationListFragment = new ConversationListFragment();
        }
        // setHasSys is applied to both a reused and a new fragment. For a new one, it is set
        // before the add transaction is committed.
        conversationListFragment.setHasSys(true);
        if (isNewFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, conversationListFragment).commit();
        }
    }


    @OnClick(R.id.tv_right_text)
    public void onClick() {
        // A new dialog is built on each tap. With setCanceledOnTouchOutside(false), touching
        // outside does not close it, so the user must choose a button.
        final MyDialog myDialog=new MyDialog(this, R.style.WinDialog);
        myDialog.setContentView(R.layout.dialog_text_btn);
        TextView tv_content=(TextView)myDialog.getWindow().findViewById(R.id.dialog_content);
        tv_content.setText("确认清空消息？");
        TextView tv_cancel=(TextView)myDialog.getWindow().findViewById(R.id.dialogBase_cancel);
        TextView tv_submit=(TextView)myDialog.getWindow().findViewById(R.id.dialogBase_submit);
        tv_submit.setText("确认");
        myDialog.setCanceledOnTouchOutside(false);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // The dialog is dismissed first, then clearing starts.
                clearAllMsg();
            }
        });
        myDialog.show();
    }


    private void clearAllMsg(){
            LD("开始清空消息-----------------------------");
        // The server request is sent with an empty string. Its answer is only logged, and errors
        // are ignored, so the local clearing below runs whatever the server does.
        Call<String> clearMessCall = RetrofitUtil.getAPIService().clearMess(
        "");
        clearMessCall.enqueue(new CustomerCallBack<String>() {
            @Override
            public void onResponseResult(String response) {
                LD("清空消息返回:"+response);
            }

            @Override
            public void onResponseError(BaseData errorMsg, boolean isNetError) {
            }
        });


        //清空内存中除系统账号以外的会话消息
        EMChatManager em= EMClient.getInstance().chatManager();
        // Only conversations of type Chat are fetched, so conversations of other types keep their
        // messages.
        List<EMConversation> cleraList=em.getConversationsByType(EMConversation.EMConversationType.Chat);
        Log.d("LD","内存数据："+cleraList.size());
        for (int i=0;i<cleraList.size();i++){
            EMConversation emConversation=cleraList.get(i);
            // Conversations with these three fixed user names are skipped and keep their messages.
            // Every other chat conversation is emptied.
            if (!emConversation.getUserName().equals("06df4bef41d211e6977a408d5c2f86e6")&&!emConversation.getUserName().equals("0e01f7b141d211e6977a408d5c2f86e6")&&!emConversation.getUserName().equals("13896efd41d211e6977a408d5c2f86e6")){
                cleraList.get(i).clearAllMessages();
            }
        }

        // Called last, after the local messages have been cleared.
        conversationListFragment.clser();
    }
}
