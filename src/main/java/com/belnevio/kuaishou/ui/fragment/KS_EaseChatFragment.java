/*
 * Adds a goods button to the EaseUI chat fragment and sends a picked product as a text message
 * with product attributes. onCreateView creates the button, and setUpView stores the peer's
 * nickname and avatar and wires the button. A pick from EMShoppingListActivity comes back through
 * onActivityResult and is sent with sendGoodsMessage. Every send through sendMessage marks the
 * chat as having sent a message.
 */
package com.belnevio.kuaishou.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.ui.activity.EMShoppingListActivity;
import com.belnevio.kuaishou.ui.model.GoodData;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天：输入栏多一个"商品"按钮，选好的商品（EMShoppingListActivity返回4）作为商品消息发出；
 * 打开时记下对方的昵称、头像（usersShare的id_Name、id_Img）。
 */
public class KS_EaseChatFragment extends EaseChatFragment {

    /**
     * Request code for the goods picker; onActivityResult matches on it together with result code
     * 4.
     */
    private static final int REQUEST_GOODS = 1;

    /**
     * Created in onCreateView and wired in setUpView.
     */
    Button goodsButton;
    /** 这次聊天是否发过消息 */
    private boolean sent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent builds its views first, so sendButton already sits in its row here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        goodsButton = new Button(getActivity());
        goodsButton.setText("商品");
        ((LinearLayout) sendButton.getParent()).addView(goodsButton, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // 记下对方的昵称、头像，会话列表和EaseUserTools从这里读
        String nick = fragmentArgs.getString("nick");
        // Stored only when a nick argument was passed; the avatar falls back to "" then, so for a
        // peer "u42" the keys are "u42_Name" and "u42_Img".
        if (nick != null) {
            SharedPreferences.Editor editor = MyApplication.usersShare.edit();
            editor.putString(toChatUsername + "_Name", nick);
            editor.putString(toChatUsername + "_Img", fragmentArgs.getString("img", ""));
            // commit writes synchronously, so readers of usersShare see the values as soon as this
            // returns.
            editor.commit();
        }
        goodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), EMShoppingListActivity.class), REQUEST_GOODS);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 with an intent counts as a pick; cancelling or any other code sends
        // nothing.
        if (requestCode == REQUEST_GOODS && resultCode == 4 && data != null) {
            sendGoodsMessage((GoodData) data.getSerializableExtra("data"));
        }
    }

    /**
     * 商品消息：文字为商品名和价格，商品信息放在消息属性里（msgType为"goods"）
     */
    void sendGoodsMessage(GoodData goods) {
        // A product named "Tea" with discount price 9.9 is sent with the text "[商品]Tea ￥9.9".
        EMMessage message = EMMessage.createTxtSendMessage("[商品]" + goods.getName() + " ￥" + goods.getDiscountPrice(),
                toChatUsername);
        // Receivers tell a goods message by msgType "goods"; the other attributes carry the name,
        // thumbnail, discount and market price.
        message.setAttribute("msgType", "goods");
        message.setAttribute("goodsName", goods.getName());
        message.setAttribute("goodsImg", goods.getThumbnailImg());
        message.setAttribute("goodsPrice", goods.getDiscountPrice());
        message.setAttribute("goodsMarketPrice", goods.getMarketPrice());
        sendMessage(message);
    }

    @Override
    protected void sendMessage(EMMessage message) {
        super.sendMessage(message);
        sent = true;
    }

    /**
     * Lets the hosting screen ask whether anything was sent in this chat.
     */
    public boolean hasSentMessage() {
        return sent;
    }
}
