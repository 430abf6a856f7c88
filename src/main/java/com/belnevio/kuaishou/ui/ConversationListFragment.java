/*
 * Shows the chat SDK's conversation list, hides the three fixed system accounts unless
 * setHasSys(true) is called, and opens either a system message list or the chat screen when a row
 * is tapped. loadConversationList trims the list that the base fragment loads. refresh redraws the
 * list, then asks EaseUserTools about every non-system peer whose "<id>_Name" entry in
 * MyApplication.usersShare is empty. Between onResume and onPause the fragment listens to
 * usersShare, so each nickname or avatar stored there redraws the list. The chat screen gets its
 * nickname and avatar from the same preferences.
 */
package com.belnevio.kuaishou.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.ui.activity.MessLogisticsListActivity;
import com.belnevio.kuaishou.ui.activity.MessSytemListActivity;
import com.belnevio.kuaishou.ui.activity.MessTradingListActivity;
import com.belnevio.kuaishou.ui.easewidget.EaseUserTools;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.Iterator;
import java.util.List;

/**
 * 会话列表：点击会话进入聊天（KS_FousceEaseActivity）。
 * 系统账号（物流、交易、系统消息）的会话只在setHasSys(true)时列出，点击进入对应的消息列表。
 */
public class ConversationListFragment extends EaseConversationListFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /** 系统账号：物流消息、交易消息、系统消息 */
    private static final String SYS_LOGISTICS = "13896efd41d211e6977a408d5c2f86e6";
    private static final String SYS_TRADING = "06df4bef41d211e6977a408d5c2f86e6";
    private static final String SYS_SYSTEM = "0e01f7b141d211e6977a408d5c2f86e6";

    /**
     * Read on every loadConversationList call, so a change takes effect the next time the list is
     * loaded; false by default.
     */
    private boolean hasSys;

    /**
     * 是否列出系统账号的会话，默认不列出
     */
    public void setHasSys(boolean hasSys) {
        this.hasSys = hasSys;
    }

    /**
     * equals is called on the constants, so a null user name gives false instead of throwing.
     */
    private static boolean isSys(String userName) {
        return SYS_LOGISTICS.equals(userName) || SYS_TRADING.equals(userName) || SYS_SYSTEM.equals(userName);
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = super.loadConversationList();
        if (!hasSys) {
            // Entries are removed through the iterator, because removing inside a for-each loop
            // would throw ConcurrentModificationException.
            Iterator<EMConversation> it = list.iterator();
            while (it.hasNext()) {
                if (isSys(it.next().getUserName())) {
                    it.remove();
                }
            }
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and removed in onPause, so preference changes redraw the
        // list only while the fragment is in front.
        MyApplication.usersShare.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.usersShare.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * 记下了对方的昵称、头像（EaseUserTools取到后），重画列表（不再向服务器要）
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Calls the base refresh, not the overridden one, so a redraw caused by a stored nickname
        // does not start another round of EaseUserTools lookups.
        super.refresh();
    }

    /**
     * 刷新列表，没记下昵称的对方（系统账号除外）向服务器要
     */
    @Override
    public void refresh() {
        super.refresh();
        // Runs after super.refresh, so it walks the conversationList that the redraw just used.
        for (EMConversation conversation : conversationList) {
            String userId = conversation.getUserName();
            // For example, a peer "abc" with no "abc_Name" entry is looked up. The new TextView
            // and ImageView are never attached to the screen, so the result only appears once
            // usersShare changes and onSharedPreferenceChanged redraws the list.
            if (!isSys(userId) && MyApplication.usersShare.getString(userId + "_Name", "").isEmpty()) {
                EaseUserTools.getUser(MyApplication.applicationContext, userId, new TextView(MyApplication.applicationContext), new ImageView(MyApplication.applicationContext));
            }
        }
    }

    @Override
    protected void onConversationClick(EMConversation conversation) {
        String userId = conversation.getUserName();
        Intent it = new Intent();
        // System accounts open their own list screens with no extras.
        if (SYS_LOGISTICS.equals(userId)) {
            it.setClass(getActivity(), MessLogisticsListActivity.class);
        } else if (SYS_TRADING.equals(userId)) {
            it.setClass(getActivity(), MessTradingListActivity.class);
        } else if (SYS_SYSTEM.equals(userId)) {
            it.setClass(getActivity(), MessSytemListActivity.class);
        } else {
            // Single chat is the fallback; only the group and chat-room conversation types change
            // it.
            int chatType = EaseConstant.CHATTYPE_SINGLE;
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                chatType = EaseConstant.CHATTYPE_GROUP;
            } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                chatType = EaseConstant.CHATTYPE_CHATROOM;
            }
            // 昵称、头像取聊天时或EaseUserTools记下的（id_Name、id_Img）
            SharedPreferences sp = MyApplication.usersShare;
            it.setClass(getActivity(), KS_FousceEaseActivity.class);
            it.putExtra("userId", userId);
            it.putExtra("chatType", chatType);
            // An empty string is sent when nothing is stored. KS_FousceEaseActivity then sees an
            // empty title, shows the raw id and looks the nickname up itself.
            it.putExtra("nick", sp.getString(userId + "_Name", ""));
            it.putExtra("img", sp.getString(userId + "_Img", ""));
        }
        startActivity(it);
    }

    /**
     * 删除全部会话（系统账号的除外），并刷新列表
     */
    public void clser() {
        // Walks every conversation the SDK holds, not only the rows shown, so conversations hidden
        // by loadConversationList are cleared too, except those of the system accounts.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (!isSys(conversation.getUserName())) {
                conversation.clearAllMessages();
            }
        }
        // Uses the overridden refresh, so peers without a stored nickname are looked up again
        // after the redraw.
        refresh();
    }
}
