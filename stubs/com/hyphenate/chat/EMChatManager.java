/*
 * Stand-in for the Hyphenate chat SDK's EMChatManager: keeps, in memory, the conversations of each
 * user who logs in, one per peer user id. A text message sent in a single chat is stored in the
 * sender's conversation with the peer and delivered, unread, into the peer's conversation with the
 * sender, which the peer sees on logging in within the same process.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

    /** Owner user id to (peer id to conversation). */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();

    EMChatManager() {
    }

    private Map<String, EMConversation> store(String owner) {
        Map<String, EMConversation> store = stores.get(owner);
        if (store == null) {
            store = new LinkedHashMap<>();
            stores.put(owner, store);
        }
        return store;
    }

    private Map<String, EMConversation> mine() {
        return store(EMClient.getInstance().getCurrentUser());
    }

    private static EMConversation conversation(Map<String, EMConversation> store, String username,
                                               EMConversation.EMConversationType type) {
        EMConversation conversation = store.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username, type);
            store.put(username, conversation);
        }
        return conversation;
    }

    /**
     * The logged-in user's conversation with username, or null when there is none.
     */
    public synchronized EMConversation getConversation(String username) {
        return mine().get(username);
    }

    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        if (createIfNotExists) {
            return conversation(mine(), username, type);
        }
        return mine().get(username);
    }

    /**
     * The logged-in user's conversations by peer id, in the order they were started.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(mine());
    }

    public synchronized List<EMConversation> getConversationsByType(EMConversation.EMConversationType type) {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : mine().values()) {
            if (conversation.getType() == type) {
                list.add(conversation);
            }
        }
        return list;
    }

    /**
     * Conversations live in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : mine().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void sendMessage(EMMessage message) {
        EMConversation.EMConversationType type = EMConversation.typeOf(message.getChatType());
        conversation(store(message.getFrom()), message.getTo(), type).appendMessage(message);
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            conversation(store(message.getTo()), message.getFrom(), type).appendMessage(message.receivedCopy());
        }
    }
}
