/*
 * Robolectric tests for chatting with a user: starting a chat from the follow picker or with
 * profile extras, the conversation rows on the home's 私信 page for sender and receiver, a chat
 * opened from the message centre, and a product sent from the shop. Screens started for a result
 * are built from the recorded intent, and their result is passed back by hand with receiveResult.
 * send fills the chat's text field and taps 发送. firstConversation reads the first conversation row
 * after all pending answers have been handled.
 */
package com.belnevio.kuaishou.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.EMShoppingListActivity;
import com.belnevio.kuaishou.ui.activity.FousceOnActivity;
import com.belnevio.kuaishou.ui.activity.MessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Chat with a user: from the follow picker or a profile, listed on the home's 私信 page; products sent from the shop. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final Backend backend = new Backend();

    private static void send(Activity chat, String text) {
        View chatView = chat.findViewById(R.id.fragment_container);
        // The chat view is searched by type and button text, not by id.
        Views.find(chatView, EditText.class).setText(text);
        Views.withText(chatView, "发送").performClick();
    }

    /** The texts of the first row of the conversation list on the home's 私信 page. */
    private static java.util.List<String> firstConversation() throws Exception {
        Activity home = MessagesPageTest.messages(R.id.tab_mess_chat);
        ListView conversations = Views.find(home.findViewById(R.id.fragment_cont), ListView.class);
        Screens.waitUntil(() -> conversations.getChildCount() > 0);
        // Waits for all answers, so a nickname fetched late is already in the row before it is
        // read.
        Screens.waitForAnswers();
        return Views.texts(conversations.getChildAt(0));
    }

    @Test
    public void aMessageSentFromTheFollowPickerShowsInBothConversationListsWithItsUnreadCount() throws Exception {
        backend.login("13800000001");
        // Built directly as user 13800000001.
        Activity picker = Robolectric.buildActivity(FousceOnActivity.class).setup().get();
        RecyclerView users = (RecyclerView) picker.findViewById(R.id.listview);
        Screens.waitUntil(() -> users.getChildCount() > 0);
        users.getChildAt(0).findViewById(R.id.liner).performClick();
        // The picker starts the chat for a result, so the intent is taken from that record.
        Intent toChat = shadowOf(picker).getNextStartedActivityForResult().intent;
        Activity chat = Robolectric.buildActivity(KS_FousceEaseActivity.class, toChat).setup().get();
        assertEquals("阿杰", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        send(chat, "明天见");
        // Finishing sets the chat's result, which is then handed to the picker.
        chat.finish();

        // the picker drops the row of the user written to
        ShadowActivity finished = shadowOf(chat);
        shadowOf(picker).receiveResult(toChat, finished.getResultCode(), finished.getResultIntent());
        // After the result the picker's list is empty.
        assertEquals(0, users.getAdapter().getItemCount());

        // The sender's row shows no unread count, only the partner and the last message.
        assertEquals(Arrays.asList("阿杰", "明天见"), firstConversation());
        backend.login("13800000002");
        // the sender's nick (asked of the server: none of his is kept here yet), the unread count, the message
        assertEquals(Arrays.asList("小鹿", "1", "明天见"), firstConversation());
    }

    @Test
    public void aChatOpenedFromTheMessageCentreBeforeTheSendersNickIsKnownIsTitledWithIt() throws Exception {
        backend.login("13800000001");
        // Extras as a profile passes them; the chat is opened as 阿杰's partner.
        Intent fromProfile = new Intent().putExtra("userId", "2").putExtra("img", "").putExtra("nick", "阿杰").putExtra("pos", "-1");
        send(Robolectric.buildActivity(KS_FousceEaseActivity.class, fromProfile).setup().get(), "你好");
        backend.login("13800000002");
        // no idling after resume: the row is tapped before the server's answer with the sender's nick is handled
        Activity centre = Robolectric.buildActivity(MessageActivity.class).create().start().postCreate(null).resume().get();
        // Clicks the first conversation row without a view, as a list tap would.
        Views.find(centre.findViewById(R.id.fragment_container), ListView.class).performItemClick(null, 0, 0);
        Intent toChat = shadowOf(centre).getNextStartedActivity();
        // The row was tapped before the nickname arrived, so the intent carries an empty nick.
        assertEquals("", toChat.getStringExtra("nick"));
        TextView title = (TextView) Robolectric.buildActivity(KS_FousceEaseActivity.class, toChat).setup().get().findViewById(R.id.tv_title);
        // The chat asks the server and puts 小鹿 in the title once the answer comes.
        Screens.waitUntil(() -> title.getText().toString().equals("小鹿"));
    }

    @Test
    public void aProductPickedInTheShopComesBackIntoTheChat() throws Exception {
        backend.login("13800000001");
        Intent fromProfile = new Intent().putExtra("userId", "2").putExtra("img", "").putExtra("nick", "阿杰").putExtra("pos", "-1");
        Activity chat = Robolectric.buildActivity(KS_FousceEaseActivity.class, fromProfile).setup().get();
        // The 商品 button opens the shop for a result.
        Views.withText(chat.findViewById(R.id.fragment_container), "商品").performClick();
        Intent toShop = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity shop = Robolectric.buildActivity(EMShoppingListActivity.class, toShop).setup().get();
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.recyclderV_que);
        // The shop lists three products before the search.
        Screens.waitUntil(() -> goods.getChildCount() == 3);

        EditText search = (EditText) shop.findViewById(R.id.et_search_info);
        // Sets the search field as the shop's focused view before the search is sent.
        shadowOf(shop).setCurrentFocus(search);
        search.setText("耳机");
        // The keyboard's search action starts the query; 耳机 leaves one product.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).findViewById(R.id.liner).performClick();
        ShadowActivity picked = shadowOf(shop);
        // Picking a product returns result code 4 with the product in the result intent.
        assertEquals(4, picked.getResultCode());
        shadowOf(chat).receiveResult(toShop, picked.getResultCode(), picked.getResultIntent());
        Screens.idle();
        // The product shows in the chat as a message in the form [商品]name ￥price.
        assertNotNull(Views.withText(chat.findViewById(R.id.fragment_container), "[商品]蓝牙耳机 ￥300"));
    }
}
