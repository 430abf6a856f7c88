/*
 * Robolectric tests for the 我 tab, another user's profile and the profile editor, with the fake
 * backend's login switched between users to see both sides. Screens are opened from the home
 * screen with mineTab and next, or built directly. The tests check what the screens show only
 * after waiting for the server's answers. One test checks that an answer arriving after a screen
 * is destroyed does not crash.
 */
package com.belnevio.kuaishou.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.KSMineActivity;
import com.belnevio.kuaishou.ui.activity.KS_FansActivity;
import com.belnevio.kuaishou.ui.activity.UserInfoEditActivity;
import com.belnevio.kuaishou.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 我 tab, another user's profile and the profile editor, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ScreenTest {

    @Test
    public void ownProfileListsTheUsersWorks() throws Exception {
        backend.login("13800000001");
        Activity home = mineTab();
        // 103 and the private 105, which only its author sees
        Screens.waitUntil(() -> rows(home, R.id.minevideo_info) == 3);
        // The header text and the bio come from the logged-in user's data.
        assertTrue(Screens.texts(home).contains("作品 2"));
        assertTrue(Screens.texts(home).contains("记录生活的点滴"));
    }

    @Test
    public void followThenUnfollowChangesTheFansList() throws Exception {
        backend.login("13800000001");
        Activity home = mineTab();
        home.findViewById(R.id.txt_fans).performClick();
        KS_FansActivity fans = next(home, KS_FansActivity.class);
        // The fans list shows two users for 13800000001.
        Screens.waitUntil(() -> rows(fans, R.id.rv_list) == 2);
        // newest fan first: 木木, whom 小鹿 does not follow
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.rv_list);
        // The button in the row opens that fan's profile rather than following them.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_search_isSave).performClick();
        KSMineActivity profile = next(fans, KSMineActivity.class);
        Screens.waitUntil(() -> Screens.texts(profile).contains("木木"));

        // The same button toggles: the first tap follows and shows 关注成功; the tap at the second
        // login unfollows.
        profile.findViewById(R.id.addImge).performClick();
        Screens.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Switches to 木木's account so the fans list built next is read as that user.
        backend.login("13800000003");
        KS_FansActivity theirFans = Robolectric.buildActivity(KS_FansActivity.class).setup().get();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) theirFans.findViewById(R.id.srl_list);
        // The list is loaded once the refresh spinner stops.
        Screens.waitUntil(() -> !refresh.isRefreshing());
        assertTrue(Screens.texts(theirFans).contains("小鹿"));

        // Switches back to 小鹿 before the second tap, so the unfollow is sent from the account that
        // followed.
        backend.login("13800000001");
        profile.findViewById(R.id.addImge).performClick();
        Screens.waitUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // 木木 pulls the fans list to refresh
        backend.login("13800000003");
        // Refreshes the open fans screen instead of building a new one, so the refresh path is
        // what must drop 小鹿.
        theirFans.onRefresh();
        Screens.waitUntil(() -> !refresh.isRefreshing());
        assertFalse(Screens.texts(theirFans).contains("小鹿"));
    }

    @Test
    public void leavingAProfileBeforeItLoadsDoesNotCrash() throws Exception {
        backend.login("13800000001");
        // Only created, never started or resumed, then destroyed straight away, so the profile
        // request from creation is still pending.
        Robolectric.buildActivity(KSMineActivity.class, new Intent().putExtra("id", "3").putExtra("url", ""))
                .create().destroy();
        // the profile's answer comes after the screen is gone
        Screens.waitForAnswers();
    }

    @Test
    public void nicknameEditShowsAfterReload() throws Exception {
        backend.login("13800000001");
        Activity home = mineTab();
        // Tapping the avatar opens the profile editor.
        home.findViewById(R.id.myImg).performClick();
        UserInfoEditActivity edit = next(home, UserInfoEditActivity.class);
        edit.findViewById(R.id.rl_name).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_content)).setText("小鹿鹿");
        // Submitting the dialog sends the new nickname.
        dialog.findViewById(R.id.dialogBase_submit).performClick();
        // the reload below reads the name from the server, which has it once the change is answered
        Screens.waitForAnswers();

        // A fresh editor shows the name as the server now has it.
        UserInfoEditActivity again = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        assertEquals("小鹿鹿", ((TextView) again.findViewById(R.id.tv_name)).getText().toString());
        // a restart from the saved session (which still has the old name) loads it from the server
        MyApplication.userData = PreferencesUtils.getUserInfoPreference();
        // The saved preferences still hold the old nickname, so the new one at the restart can
        // only come from the server.
        assertEquals("小鹿", MyApplication.userData.getNickname());
        Activity restarted = mineTab();
        Screens.waitUntil(() -> Screens.texts(restarted).contains("小鹿鹿"));
    }
}
