/*
 * Drives the share screen under Robolectric against the Backend rule's server and storage. One
 * test publishes a clip with a tagged friend, a nearby place and two toggles, then checks the
 * stored video record and the uploaded files. The other saves a draft and finds it both in the
 * drafts screen and in the database. share() logs in, makes an eight-picture blue clip with sound
 * through Clips, and opens the screen as the editor would. Child screens are built by hand from
 * the intents the share screen starts, and their results are handed back with receiveResult.
 */
package com.belnevio.kuaishou.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.KS_MineDraftActivity;
import com.belnevio.kuaishou.ui.activity.NearByActivity;
import com.belnevio.kuaishou.ui.activity.VideoFriendActivity;
import com.belnevio.kuaishou.ui.activity.VideoShareActivity;
import com.belnevio.kuaishou.ui.model.DraftItemData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share screen: publishing with friends and a place, or keeping a draft. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest {

    /**
     * A JUnit rule, so Backend's setup and teardown run around each test.
     */
    @Rule
    public Backend backend = new Backend();

    /** The share screen as the editor opens it for a recorded take (which has no cover yet). */
    private VideoShareActivity share() throws Exception {
        // The later checks on user id "1", for the stored video and the draft query, rest on this
        // login.
        backend.login("13800000001");
        int[] blue = new int[8];
        Arrays.fill(blue, 0x3060c0);
        String clip = Clips.make("take.mp4", blue, true);
        // coverPath is an explicit null String, as for a recorded take; the cover checks below
        // show the screen then makes a cover itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShareActivity.class)
                .putExtra("tag", true).putExtra("videoPath", clip).putExtra("coverPath", (String) null);
        VideoShareActivity share = Robolectric.buildActivity(VideoShareActivity.class, intent).setup().get();
        // No click is made until the progress dialog the screen shows on opening has closed.
        Screens.waitUntil(() -> !share.progressDialog.isShowing());
        return share;
    }

    /** The length of the file the storage serves at the URL. */
    private static long stored(String url) throws Exception {
        // Counts the body byte by byte, so the length does not depend on a Content-Length header.
        // A status other than 200 fails with the URL as the message.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        long length = 0;
        try (InputStream in = connection.getInputStream()) {
            while (in.read() >= 0) {
                length++;
            }
        }
        return length;
    }

    @Test
    public void publishReachesTheServerWithPlaceAndFriends() throws Exception {
        // the app starts with the phone by the West Lake
        Screens.locate(30.242, 120.148);
        Screens.launch();
        VideoShareActivity share = share();
        ((EditText) share.findViewById(R.id.et_comment)).setText("海边 ");

        // The friend screen is built from the intent the share screen just started. Its list fills
        // in the background, so the test waits for its single entry.
        share.findViewById(R.id.ll_at_friends).performClick();
        Intent pick = shadowOf(share).getNextStartedActivity();
        VideoFriendActivity friends = Robolectric.buildActivity(VideoFriendActivity.class, pick).setup().get();
        RecyclerView list = friends.findViewById(R.id.listview);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Lets layout run so a view holder exists at position 0; findViewHolderForAdapterPosition
        // gives null for a row not yet laid out.
        Screens.idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_iv).performClick();
        friends.findViewById(R.id.iv_right_image).performClick();
        // Confirming the pick appends the friend as an @mention plus a space after the text
        // already typed.
        assertEquals("海边 @阿杰 ", ((EditText) share.findViewById(R.id.et_comment)).getText().toString());

        Screens.idle();
        // These two clicks are what the later privateStatus and rewardStatus values of 1 rest on.
        // Each click is followed by idle() so its handler runs before the next one.
        share.findViewById(R.id.ll_show_area).performClick();
        Screens.idle();
        share.findViewById(R.id.tv_show_pay).performClick();
        Screens.idle();
        // then the phone's fix moves to Beijing
        Screens.locate(39.9087, 116.3975);
        share.findViewById(R.id.ll_address).performClick();
        // The place screen is started for a result; its intent is kept so the chosen place can be
        // handed back to the share screen below.
        ShadowActivity.IntentForResult where = shadowOf(share).getNextStartedActivityForResult();
        NearByActivity places = Robolectric.buildActivity(NearByActivity.class, where.intent).setup().get();
        RecyclerView nearby = places.findViewById(R.id.rl_list);
        // More than one row is needed because the row at position 1 is the one clicked.
        Screens.waitUntil(() -> nearby.getAdapter().getItemCount() > 1);
        nearby.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent place = shadowOf(places).getResultIntent();
        // a place around the phone's new fix
        assertEquals(39.9, place.getDoubleExtra("lat", 0), 0.1);
        // Delivers the place screen's result code and intent to the share screen, as
        // onActivityResult would receive them.
        shadowOf(share).receiveResult(where.intent, shadowOf(places).getResultCode(), place);

        Screens.idle();
        share.findViewById(R.id.tv_wechat).performClick();
        Screens.idle();
        share.findViewById(R.id.ll_share).performClick();
        // Publishing ends with the screen finishing. The upload toast only has to have been shown
        // at some point, since a later toast replaces it as the latest.
        Screens.waitUntil(share::isFinishing);
        assertTrue(ShadowToast.showedToast("视频上传成功"));
        // then the share, which the WeChat stand-in cancels
        assertEquals("WEIXIN 分享取消了", ShadowToast.getTextOfLatestToast());

        List<Store.Video> videos = backend.server().videos();
        // The last stored video is taken as the one this test published.
        Store.Video video = videos.get(videos.size() - 1);
        assertEquals("1", video.userId);
        // The comment's trailing space is gone in the stored description, and the tagged friend is
        // stored by id "2" rather than by name.
        assertEquals("海边 @阿杰", video.description);
        assertEquals("2", video.atUserIds);
        assertEquals(place.getStringExtra("address"), video.address);
        assertEquals(place.getDoubleExtra("lat", 0), video.lat, 1e-9);
        // The place's longitude travels under the extra key "lot" and is stored as lng.
        assertEquals(place.getDoubleExtra("lot", 0), video.lng, 1e-9);
        assertEquals(1, video.privateStatus);
        assertEquals(1, video.rewardStatus);
        // the clip and its cover, as uploaded to the storage
        assertEquals(new File(share.getIntent().getStringExtra("videoPath")).length(), stored(video.videoUrl));
        assertTrue(stored(video.coverImg) > 0);
    }

    @Test
    public void draftIsSavedAndListed() throws Exception {
        VideoShareActivity share = share();
        // Saves a draft from the share screen.
        share.findViewById(R.id.tv_right_text).performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // A newly built drafts screen must list exactly the one draft saved above.
        KS_MineDraftActivity drafts = Robolectric.buildActivity(KS_MineDraftActivity.class).setup().get();
        RecyclerView grid = drafts.findViewById(R.id.recyclderV_que);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Queries the draft table directly by the user_id column for the logged-in id "1".
        List<DraftItemData> saved = DraftItemData.find(DraftItemData.class, "user_id = ?", "1");
        assertEquals(share.getIntent().getStringExtra("videoPath"), saved.get(0).getVideoPath());
        // The draft keeps a non-empty cover image on disk, though none was passed in.
        assertTrue(new File(saved.get(0).getImagePath()).length() > 0);
    }
}
