package com.belnevio.kuaishou.feed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.MainActivity;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.fragment.DiscoverCityFragment;
import com.belnevio.kuaishou.ui.fragment.DiscoverHotFragment;
import com.belnevio.kuaishou.ui.fragment.FollowFragment;
import com.belnevio.kuaishou.ui.model.VideoUploadData;
import com.belnevio.kuaishou.ui.model.VideosItemData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 发现 and 关注 tabs of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Rule
    public Backend backend = new Backend();

    /** The view of the home tab's fragment, or a page inside one, of that type. */
    static View view(MainActivity home, Class<? extends Fragment> type) {
        // Breadth-first walk: child fragments are appended to the copy being iterated, so pages
        // nested in a tab are searched after the top-level fragments, and the manager's own list
        // is never grown.
        List<Fragment> fragments = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            if (type.isInstance(fragments.get(i))) {
                return fragments.get(i).getView();
            }
            fragments.addAll(fragments.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The list of the home tab's fragment of that type. */
    private static RecyclerView list(MainActivity home, Class<? extends Fragment> type) {
        // Each of these fragments must hold its list under the id rv_list; otherwise this gives
        // null.
        return (RecyclerView) view(home, type).findViewById(R.id.rv_list);
    }

    @Test
    public void hotFeedListsTheSeededVideosMostLikedFirstAndOpensOne() throws Exception {
        MainActivity home = (MainActivity) Screens.launch();
        final RecyclerView hot = list(home, DiscoverHotFragment.class);
        // Waits for four laid-out rows, one per seeded video.
        Screens.waitUntil(() -> hot.getChildCount() == 4);
        List<String> likes = new ArrayList<>();
        for (int i = 0; i < hot.getChildCount(); i++) {
            likes.add(((TextView) hot.getChildAt(i).findViewById(R.id.tv_likes)).getText().toString());
        }
        // Like counts read top to bottom are in descending order, which is what most liked first
        // means.
        assertEquals("[2, 2, 1, 0]", likes.toString());

        // Clicking the first row's picture must open the video screen with that video's id.
        hot.getChildAt(0).findViewById(R.id.iv_show_pic).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(VidoeInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra("id"));
    }

    @Test
    public void hotFeedLoadsTheNextPageAtTheBottom() throws Exception {
        backend.login("13800000003");
        // Eight new videos plus the four seeded make twelve. The first page shows ten, so reaching
        // the bottom should fetch the remaining two.
        for (int i = 0; i < 8; i++) {
            VideoUploadData video = new VideoUploadData();
            video.setVideoUrl(backend.server().storageUrl() + "video104.mp4");
            video.setCoverImg(backend.server().storageUrl() + "cover4_720_720.png");
            video.setDescription("第" + i + "个");
            RetrofitUtil.getAPIService().publishVideo(video).execute();
        }
        MainActivity home = (MainActivity) Screens.launch();
        final RecyclerView hot = list(home, DiscoverHotFragment.class);
        Screens.waitUntil(() -> hot.getAdapter().getItemCount() == 10);

        // Idling the looper for three seconds lets the smooth scroll reach row 9, which asks for
        // the next page; then the wait is for twelve items.
        hot.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Screens.waitUntil(() -> hot.getAdapter().getItemCount() == 12);
    }

    @Test
    public void cityTabListsTheNearestVideosFirstFromThePhonesPosition() throws Exception {
        // The fix exists before launch, but the permission is not yet granted, so the first load
        // of 同城 has no position.
        Screens.fix(30.242, 120.148);
        MainActivity home = (MainActivity) Screens.launch();
        // a new install: 同城 has loaded without a position while the home asks for the permission
        final RecyclerView city = list(home, DiscoverCityFragment.class);
        Screens.waitUntil(() -> city.getAdapter().getItemCount() == 4);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // the owner grants it
        shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
        // Granting only changes the shadowed permission state; the activity's result callback is
        // then invoked by hand, as the system would.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the tap on tv_city the test waits for the four videos again, now expected in order
        // of distance from the fix.
        home.findViewById(R.id.tv_city).performClick();
        Screens.waitUntil(() -> city.getAdapter().getItemCount() == 4);
        // the first row: 西湖 where the phone is, then 滨江
        List<String> distances = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // The distance is shown in the same tv_likes view that the hot feed uses for like
            // counts.
            distances.add(((TextView) city.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_likes)).getText().toString());
        }
        assertEquals("[0km, 7km]", distances.toString());
    }

    @Test
    public void followTabListsTheVideosOfFollowedUsersAndOpensOne() throws Exception {
        // This user's follow feed is expected to hold two videos, the first with id 102.
        backend.login("13800000001");
        MainActivity home = (MainActivity) Screens.launch();
        home.findViewById(R.id.tab_follow).performClick();
        Screens.idle();
        final RecyclerView follow = list(home, FollowFragment.class);
        Screens.waitUntil(() -> follow.getChildCount() == 2);

        follow.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(VidoeInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("id"));
    }

    @Test
    public void followTabLoadsTheNextPageAtTheBottom() throws Exception {
        backend.login("13800000002");
        // Nine new videos by the second user, plus the two already in the first user's follow
        // feed, make eleven: a first page of ten and one more after scrolling.
        for (int i = 0; i < 9; i++) {
            VideoUploadData video = new VideoUploadData();
            video.setVideoUrl(backend.server().storageUrl() + "video101.mp4");
            video.setCoverImg(backend.server().storageUrl() + "cover1_720_1280.png");
            video.setDescription("第" + i + "个");
            RetrofitUtil.getAPIService().publishVideo(video).execute();
        }
        // Logging in again replaces the saved session, so the home reads the first user's follow
        // feed.
        backend.login("13800000001");
        MainActivity home = (MainActivity) Screens.launch();
        home.findViewById(R.id.tab_follow).performClick();
        Screens.idle();
        final RecyclerView follow = list(home, FollowFragment.class);
        Screens.waitUntil(() -> follow.getAdapter().getItemCount() == 10);

        follow.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Screens.waitUntil(() -> follow.getAdapter().getItemCount() == 11);
    }

    @Test
    public void leavingRightAfterOpeningTheFollowTabDoesNotCrash() throws Exception {
        backend.login("13800000001");
        // Built directly rather than through launch(). waitForAnswers lets the startup requests
        // finish, so only the 关注 request is still pending when the activity is torn down.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitForAnswers();
        home.get().findViewById(R.id.tab_follow).performClick();
        // Runs the tab's fragment transaction now, so the follow fragment exists and has sent its
        // request before destruction.
        home.get().getSupportFragmentManager().executePendingTransactions();
        // the user backs out before the 关注 list answers
        home.pause().stop().destroy();
        // The answer lands after destroy; the test passes if its callback runs without throwing.
        Screens.waitForAnswers();
    }
}
