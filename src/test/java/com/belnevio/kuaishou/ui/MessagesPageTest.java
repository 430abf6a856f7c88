/*
 * Tests the home's message tab against the backend rule. In each test one user acts through the
 * API service, the session switches to a second user, and messages() opens the tab on the wanted
 * page. The test then waits for the page's RecyclerView to get its first row, checks that row's
 * texts, and clicks a view inside it. The result is read from the intent the home activity
 * started, through Robolectric's shadow of the home.
 */
package com.belnevio.kuaishou.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KSMineActivity;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.model.VideoUploadData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's 消息 tab: the notifications and the gossip feed of the users followed. */
@RunWith(RobolectricTestRunner.class)
public class MessagesPageTest {

    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * Backend rule.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The home with its 消息 tab open on the given page (tab_mess_notice, tab_mess_gossip, tab_mess_chat). */
    static Activity messages(int page) throws Exception {
        // The message tab is clicked before the page, so the page click lands on the tab that is
        // already open; Screens.idle runs once, after both clicks.
        Activity home = Screens.launch();
        home.findViewById(R.id.tab_message).performClick();
        home.findViewById(page).performClick();
        Screens.idle();
        return home;
    }

    /**
     * True as soon as any text Screens reports for the activity contains the given text as a
     * substring, so a short phrase matches a longer line; false when no text matches or none is
     * shown.
     */
    static boolean shows(Activity activity, String text) {
        for (String t : Screens.texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aLikeByAnotherUserShowsInNotificationsAndItsAvatarOpensTheProfile() throws Exception {
        // Retrofit's execute() is synchronous, so the like on video 102 is stored before the
        // session switches to the user who should be notified.
        backend.login("13800000001");
        RetrofitUtil.getAPIService().getLike("102").execute();
        backend.login("13800000002");
        Activity home = messages(R.id.tab_mess_notice);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclderV_quedme);
        // Rows come from an asynchronous load, so the test polls until the list has a child before
        // reading it.
        Screens.waitUntil(() -> list.getChildCount() > 0);
        // startsWith, because the first text of the row goes on past the liker's name and the
        // liked-your-work phrase.
        assertTrue(Views.texts(list.getChildAt(0)).get(0).startsWith("小鹿 赞了你的作品"));

        list.getChildAt(0).findViewById(R.id.mess_bUserImg).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(KSMineActivity.class.getName(), profile.getComponent().getClassName());
        // "1" is the id of the user who made the like, the one logged in with the first phone.
        assertEquals("1", profile.getStringExtra("id"));
    }

    @Test
    public void theGossipFeedShowsAFollowedUsersNewVideoAndItsCoverOpensTheVideo() throws Exception {
        backend.login("13800000002");
        VideoUploadData upload = new VideoUploadData();
        upload.setVideoUrl(backend.server().storageUrl() + "video106.mp4");
        upload.setCoverImg(backend.server().storageUrl() + "cover1_720_1280.png");
        upload.setDescription("新作品");
        // The publish response body carries the new video's id, which is kept to check the video
        // screen's extra later.
        String id = RetrofitUtil.getAPIService().publishVideo(upload).execute().body().getId();
        // The viewer is switched only after the publish call returns, so the new video already
        // exists when the gossip page loads.
        backend.login("13800000001");
        Activity home = messages(R.id.tab_mess_gossip);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.recyclderV_quesebg);
        Screens.waitUntil(() -> feed.getChildCount() > 0);
        assertEquals("阿杰", ((android.widget.TextView) feed.getChildAt(0).findViewById(R.id.mess_bUserName)).getText().toString());
        assertEquals("发布了视频", ((android.widget.TextView) feed.getChildAt(0).findViewById(R.id.mess_bUserType)).getText().toString());

        GridView covers = (GridView) feed.getChildAt(0).findViewById(R.id.tvCaser_grid);
        // performItemClick on the first cell at position 0 fires the grid's item-click listener
        // the same way a tap would.
        covers.performItemClick(covers.getChildAt(0), 0, 0);
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(VidoeInfoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(id, video.getStringExtra("id"));
    }
}
