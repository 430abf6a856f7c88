/*
 * Stand-in for the app's customised EaseUI EaseUserUtils: the logged-in user's data (of the app's own
 * type) and the user profile look-ups through EaseUI's provider.
 */
package com.hyphenate.easeui.utils;

import android.widget.TextView;

import com.belnevio.kuaishou.ui.model.UserData;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {

    public static UserData loginUserData;

    /**
     * The user from EaseUI's profile provider, or null when there is no provider.
     */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider != null ? provider.getUser(username) : null;
    }

    /**
     * Shows the user's nick, or the user id when the user has none.
     */
    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        if (user != null && user.getNick() != null) {
            textView.setText(user.getNick());
        } else {
            textView.setText(username);
        }
    }
}
