/*
 * Stand-in for EaseUI's EaseChatFragment: a plain chat screen built in code, a message list above an
 * input and a send button. It reads the peer from the arguments (EaseConstant.EXTRA_USER_ID and
 * EXTRA_CHAT_TYPE, single chat by default), shows that conversation's messages, marks them read and
 * sends text messages through the chat manager. Subclasses may set attributes on each outgoing
 * message in onSetMessageAttributes.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends EaseBaseFragment {

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;

    protected ListView messageListView;
    protected EditText inputEditText;
    protected Button sendButton;
    protected final List<EMMessage> messageList = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen is built in code here as a bare message list, a text input and a send button,
        // unlike EaseUI, which inflates its own chat layout with a title bar and an input menu for
        // voice, emoji and extra actions.
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageListView = new ListView(context);
        messageListView.setDivider(null);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputEditText = new EditText(context);
        inputBar.addView(inputEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        fragmentArgs = getArguments();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        adapter = new MessageAdapter();
        messageListView.setAdapter(adapter);
    }

    @Override
    protected void setUpView() {
        onConversationInit();
        refreshMessages();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputEditText.getText().toString();
                if (content.length() > 0) {
                    inputEditText.setText("");
                    sendTextMessage(content);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessages();
    }

    /**
     * Opens (or starts) the conversation with toChatUsername.
     */
    protected void onConversationInit() {
        EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            type = EMConversation.EMConversationType.GroupChat;
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            type = EMConversation.EMConversationType.ChatRoom;
        }
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
    }

    /**
     * Shows the conversation's messages and marks them read.
     */
    protected void refreshMessages() {
        conversation.markAllMessagesAsRead();
        messageList.clear();
        messageList.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        messageListView.setSelection(messageList.size() - 1);
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    /**
     * Called on each outgoing message before it is sent; does nothing here.
     */
    protected void onSetMessageAttributes(EMMessage message) {
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : newRow(parent.getContext());
            EMMessage message = getItem(position);
            // This stub reads every message body as text, unlike EaseUI, whose message list also
            // draws image, voice, location and other message types in rows of their own.
            view.setText(((EMTextMessageBody) message.getBody()).getMessage());
            view.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            return view;
        }

        private TextView newRow(Context context) {
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            TextView view = new TextView(context);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setTextSize(15);
            view.setTextColor(Color.BLACK);
            return view;
        }
    }
}
