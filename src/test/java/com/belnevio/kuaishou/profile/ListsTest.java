/*
 * Robolectric tests for blocking users from their profile, unblocking them from the blacklist
 * screen, and the follow picker on the message tab. block opens a profile by user id, goes through
 * the 更多 menu and the confirm dialog, and waits for the success toast. The blacklist tests block
 * two users and then remove them row by row, in one test before the first removal is shown. Each
 * removal is checked against the row count, and in one test also against a pull-to-refresh from
 * the server.
 */
package com.belnevio.kuaishou.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.KS_FousceEaseActivity;
import com.belnevio.kuaishou.ui.activity.FousceOnActivity;
import com.belnevio.kuaishou.ui.activity.KSMineActivity;
import com.belnevio.kuaishou.ui.activity.KS_BlackActivity;
import com.belnevio.kuaishou.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Blocking from a profile and the blacklist; the follow picker. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends ScreenTest {

    private void block(String userId) throws Exception {
        KSMineActivity profile = Robolectric.buildActivity(KSMineActivity.class,
                new Intent().putExtra("id", userId).putExtra("url", "")).setup().get();
        // Waits for the profile's list to pass one row, so the profile has loaded before its menu
        // is used.
        Screens.waitUntil(() -> rows(profile, R.id.minevideo_info) > 1);
        profile.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_black).performClick();
        Screens.idle();
        // The second dialog is the confirmation; the block request is sent only after it is
        // submitted.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBase_submit).performClick();
        Screens.waitUntil(() -> "拉黑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so the next block call cannot match this one's 拉黑成功 and return before
        // its own request is answered.
        ShadowToast.reset();
    }

    @Test
    public void blockThenUnblock() throws Exception {
        backend.login("13800000001");
        block("2");
        block("3");
        Activity home = mineTab();
        home.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = next(home, SettingActivity.class);
        settings.findViewById(R.id.set_badlist).performClick();
        KS_BlackActivity blacklist = next(settings, KS_BlackActivity.class);
        // Both blocks must be on the list before anything is unblocked.
        Screens.waitUntil(() -> rows(blacklist, R.id.rv_list) == 2);

        // the first row twice: each time the user shown there
        RecyclerView list = (RecyclerView) blacklist.findViewById(R.id.rv_list);
        // left counts the rows that should remain after each tap: 1 after the first, 0 after the
        // second, always tapping row 0.
        for (int left = 1; left >= 0; left--) {
            Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_search_isSave).performClick();
            // A copy is needed because a lambda may only capture effectively final locals, and
            // left changes on each pass.
            final int count = left;
            Screens.waitUntil(() -> rows(blacklist, R.id.rv_list) == count);
        }
        // pulled to refresh: the server's list, now empty
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) blacklist.findViewById(R.id.srl_list);
        // Calls the refresh listener directly instead of a swipe gesture; the spinner stopping
        // means the server's answer has been handled.
        blacklist.onRefresh();
        Screens.waitUntil(() -> !refresh.isRefreshing());
        assertEquals(0, rows(blacklist, R.id.rv_list));
    }

    @Test
    public void unblockASecondRowBeforeTheFirstIsShownGone() throws Exception {
        backend.login("13800000001");
        block("2");
        block("3");
        // Built directly rather than through Settings, so no other screen is involved.
        KS_BlackActivity blacklist = Robolectric.buildActivity(KS_BlackActivity.class).setup().get();
        RecyclerView list = (RecyclerView) blacklist.findViewById(R.id.rv_list);
        // Waiting for holder 1 ensures both rows are laid out before either is tapped.
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // the first row's answer has come but is not shown yet when the second row is tapped
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_search_isSave).performClick();
        // Polls at most 500 times 20 ms, about 10 s, and sleeps instead of idling, so the first
        // answer's handling stays queued on the main thread.
        for (int i = 0; i < 500 && Screens.requestsInFlight() > 0; i++) {
            Thread.sleep(20);
        }
        // The first row is still shown, so the second user is still at position 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_search_isSave).performClick();
        Screens.waitUntil(() -> rows(blacklist, R.id.rv_list) == 0);
    }

    @Test
    public void followPickerDropsTheChattedUserWhileFiltering() throws Exception {
        backend.login("13800000003");
        Activity home = Screens.launch();
        home.findViewById(R.id.tab_message).performClick();
        Screens.idle();
        home.findViewById(R.id.iv_right_image).performClick();
        FousceOnActivity picker = next(home, FousceOnActivity.class);
        // With user 13800000003 the picker first lists two users.
        Screens.waitUntil(() -> rows(picker, R.id.listview) == 2);

        ((EditText) picker.findViewById(R.id.patiend_search)).setText("小");
        // Filtering by 小 leaves one row, so 阿杰 is the row it hides.
        Screens.idle();
        assertEquals(1, rows(picker, R.id.listview));
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.listview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.liner).performClick();
        Intent chat = shadowOf(picker).getNextStartedActivity();
        assertEquals(KS_FousceEaseActivity.class.getName(), chat.getComponent().getClassName());
        // the chat sent a message and hands back the row it was started from
        shadowOf(picker).receiveResult(chat, 101, new Intent().putExtra("pos", 0));
        Screens.idle();
        // One row remains and it is 阿杰, so the removed row was the filtered one, not the user
        // hidden by the filter.
        assertEquals(1, rows(picker, R.id.listview));
        assertTrue(Screens.texts(picker).contains("阿杰"));
    }
}
