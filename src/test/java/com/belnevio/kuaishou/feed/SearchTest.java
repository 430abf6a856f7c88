/*
 * Drives the search screen under Robolectric: it opens search from the discover fragment's
 * right-hand icon, submits a query through the keyboard's search action, then opens a found video
 * and the full user list, and follows and unfollows a found user. It also checks that a query is
 * kept in the history and that clearing the history empties it. Each screen is built from the
 * intent that the previous screen's click started, so the steps must run in this order: a screen
 * can only be built after the click that starts it.
 */
package com.belnevio.kuaishou.feed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KS_SearchAcivity;
import com.belnevio.kuaishou.ui.activity.MainActivity;
import com.belnevio.kuaishou.ui.activity.KS_SearchUserListActivity;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.fragment.DiscoverFragment;
import com.belnevio.kuaishou.ui.model.FouseceItemData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the 发现 tab: videos, users, the history and following a found user. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void searchFindsAVideoAndAUserAndFollowsAndUnfollowsFromTheResults() throws Exception {
        backend.login("13800000001");
        MainActivity home = (MainActivity) Screens.launch();
        FeedTest.view(home, DiscoverFragment.class).findViewById(R.id.iv_right_image).performClick();
        // getNextStartedActivity takes the intent the click started off the queue, so the search
        // screen below is built with whatever extras the home screen put on it.
        Intent start = shadowOf(home).getNextStartedActivity();
        assertEquals(KS_SearchAcivity.class.getName(), start.getComponent().getClassName());
        final KS_SearchAcivity search = Robolectric.buildActivity(KS_SearchAcivity.class, start).setup().get();

        // a tap on the field focuses it and shows the (empty) history
        EditText query = (EditText) search.findViewById(R.id.et_search_info);
        // Focus is set on both the view and the activity's shadow, so code that asks either one
        // for the focused view finds the query field.
        query.requestFocus();
        shadowOf(search).setCurrentFocus(query);
        query.performClick();
        query.setText("木木");
        // IME_ACTION_SEARCH runs the field's editor-action listener, the same path as the
        // keyboard's search key; as the later history check shows, that path also records the
        // query.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView users = (RecyclerView) search.findViewById(R.id.user_horizontal);
        final RecyclerView videos = (RecyclerView) search.findViewById(R.id.void_waterfall);
        // Two user cells are expected: the found user plus a 更多 cell, which the next line finds by
        // its text and which is tapped later as child 1.
        Screens.waitUntil(() -> users.getChildCount() == 2 && videos.getChildCount() == 1);
        assertTrue(Screens.texts(search).containsAll(java.util.Arrays.asList("木木", "更多")));

        // The first waterfall item's image opens the video detail, and the id extra "104" ties
        // that cell to the seeded video.
        videos.getChildAt(0).findViewById(R.id.item_pullImg).performClick();
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(VidoeInfoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("104", video.getStringExtra("id"));

        // A second tap on the field brings up the history; idle lets the posted layout run so the
        // history list has children to read.
        query.performClick();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.search_history);
        Screens.idle();
        assertEquals("木木", ((TextView) history.getChildAt(0).findViewById(R.id.history_title)).getText().toString());

        // Child 1 of the horizontal list is the 更多 cell, which starts the full user list screen.
        users.getChildAt(1).performClick();
        Intent more = shadowOf(search).getNextStartedActivity();
        assertEquals(KS_SearchUserListActivity.class.getName(), more.getComponent().getClassName());
        Activity found = Robolectric.buildActivity(KS_SearchUserListActivity.class, more).setup().get();
        final RecyclerView rows = (RecyclerView) found.findViewById(R.id.search_UserRecycler);
        // 加关注 means the rows are bound and the found user is not yet followed.
        Screens.waitUntil(() -> Screens.texts(found).contains("加关注"));
        rows.getChildAt(0).findViewById(R.id.item_search_isSave).performClick();
        Screens.waitUntil(() -> Screens.texts(found).contains("已关注"));
        boolean follows = false;
        // Reads the first page of the follow list straight from the API service and looks for user
        // id "3", so the test proves the tap reached the server and did not only change the label.
        for (FouseceItemData user : RetrofitUtil.getAPIService().FouseceList(1).execute().body()) {
            follows |= "3".equals(user.getUserId());
        }
        assertTrue(follows);
        // A second tap on the same button unfollows, which turns the label back to 加关注.
        rows.getChildAt(0).findViewById(R.id.item_search_isSave).performClick();
        Screens.waitUntil(() -> Screens.texts(found).contains("加关注"));
    }

    @Test
    public void clearingAllTheHistoryLeavesNoEntryToTap() throws Exception {
        // Built without an intent, so there are no extras; this test needs only the search field
        // and the history list.
        KS_SearchAcivity search = Robolectric.buildActivity(KS_SearchAcivity.class).setup().get();
        EditText query = (EditText) search.findViewById(R.id.et_search_info);
        query.requestFocus();
        shadowOf(search).setCurrentFocus(query);
        query.setText("木木");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the search request finish so its answer cannot arrive in the middle of the history
        // checks.
        Screens.waitForAnswers();

        query.performClick();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.search_history);
        Screens.idle();
        // The clear control sits in the first history row; after it is tapped, opening the history
        // again with another tap must show no rows.
        history.getChildAt(0).findViewById(R.id.search_clearhistory).performClick();
        query.performClick();
        Screens.idle();
        assertEquals(0, history.getChildCount());
    }
}
