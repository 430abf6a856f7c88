package com.belnevio.kuaishou.ui;

/**
 * 消息页（MessageFragment）的会话列表：只列聊天会话，不列系统账号，点击进入聊天。
 */
public class DocConversationListFragment extends ConversationListFragment {
}
