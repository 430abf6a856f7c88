/*
 * Exercises the video detail activity and the screens it opens: the comment writer with its friend
 * picker, the tip dialog, the more-menu with report and block, and the share sheet. The detail
 * helper builds the screen for a video id and waits until its loads have settled. Each test checks
 * labels, toasts and started intents, and reads server state back through RetrofitUtil's API
 * service. Every activity built through open is recorded, so close can tear it down after the
 * test.
 */
package com.belnevio.kuaishou.feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.KSMineActivity;
import com.belnevio.kuaishou.ui.activity.MyConmentsActivity;
import com.belnevio.kuaishou.ui.activity.SelectNoteActivity;
import com.belnevio.kuaishou.ui.activity.SelectReportActivity;
import com.belnevio.kuaishou.ui.activity.ShareActivity;
import com.belnevio.kuaishou.ui.activity.VideoFriendActivity;
import com.belnevio.kuaishou.ui.activity.VidoeInfoActivity;
import com.belnevio.kuaishou.ui.model.ContentsData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video detail screen and the screens it opens: comments, tips, the more-menu and the share sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class VideoDetailTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Controllers in the order they were opened; when a test starts with detail(), index 0 is the
     * detail screen, and aCommentWithAnAtFriendIsListed relies on that.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Lets ButterKnife's click debouncing re-enable clicks, and closes the screens: they subscribe
     * to EventBus, which outlives the test.
     */
    @After
    public void close() {
        Screens.idle();
        for (ActivityController<?> controller : opened) {
            // The screens are taken down in lifecycle order, pause then stop then destroy, so
            // their teardown callbacks run.
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup takes the activity through create, start and resume, and the controller is recorded so
     * that close() destroys it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private VidoeInfoActivity detail(String videoId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VidoeInfoActivity.class);
        intent.putExtra("id", videoId);
        final VidoeInfoActivity detail = open(VidoeInfoActivity.class, intent);
        // the screen loads the detail and its list in onCreate and again in onResume: all answers land first
        Screens.waitUntil(() -> text(detail, R.id.work_list).length() > 0);
        // The wait above only proves the first answer arrived; draining all outstanding requests
        // keeps a late reload from overwriting what the test does next.
        Screens.waitForAnswers();
        return detail;
    }

    /** The rows of the detail's list (comments, likers or tippers) as far as laid out. */
    private static RecyclerView rows(Activity detail) {
        return (RecyclerView) detail.findViewById(R.id.video_info);
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view lets both overloads share the same row-level lookup.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCommentsAndALikeTogglesTheCount() throws Exception {
        backend.login("13800000002");
        final VidoeInfoActivity detail = detail("101");
        // The detail starts with two comments, and the texts are listed in screen order; the
        // assertion message prints them all so an ordering failure shows the whole screen.
        Screens.waitUntil(() -> rows(detail).getAdapter().getItemCount() == 2);
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.indexOf("下次一起去") < texts.indexOf("太美了！"));
        assertEquals("评论 2", text(detail, R.id.work_txt));
        assertEquals("喜欢 2", text(detail, R.id.like_txt));

        // save toggles the like: the count goes from 2 to 3, the server's praise count is checked
        // at 3, and a second tap goes back to 2.
        detail.findViewById(R.id.save).performClick();
        Screens.waitUntil(() -> text(detail, R.id.like_txt).equals("喜欢 3"));
        assertEquals(3, RetrofitUtil.getAPIService().getVideosInfo("101").execute().body().getPraiseNum());
        detail.findViewById(R.id.save).performClick();
        Screens.waitUntil(() -> text(detail, R.id.like_txt).equals("喜欢 2"));
    }

    @Test
    public void aTipBeyondTheCoinsIsRefusedAndATipUnlocksAPaidVideo() throws Exception {
        backend.login("13800000003");
        final VidoeInfoActivity detail = detail("102");
        // A visible ShangLayou marks a paid video that is still locked; until it is unlocked, no
        // video URI is set.
        Screens.waitUntil(() -> detail.findViewById(R.id.ShangLayou).getVisibility() == View.VISIBLE);
        assertNull(shadowOf((android.widget.VideoView) detail.findViewById(R.id.video_view)).getVideoURIString());

        detail.findViewById(R.id.pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // After iv_updateDialog is tapped, an amount of 500 is typed in; paying it is refused with
        // 金币余额不足, and the lock stays visible.
        dialog.findViewById(R.id.iv_updateDialog).performClick();
        ((EditText) dialog.findViewById(R.id.iv_moneyDialog)).setText("500");
        dialog.findViewById(R.id.iv_payDialog).performClick();
        Screens.waitUntil(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ShangLayou).getVisibility());

        // The second dialog pays the amount it offers unchanged; on success the lock hides and the
        // player gets storageUrl plus video102.mp4.
        detail.findViewById(R.id.pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_payDialog).performClick();
        Screens.waitUntil(() -> detail.findViewById(R.id.ShangLayou).getVisibility() == View.GONE);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(backend.server().storageUrl() + "video102.mp4",
                shadowOf((android.widget.VideoView) detail.findViewById(R.id.video_view)).getVideoURIString());
        // User 3's balance reads "90" after the tip.
        assertEquals("90", RetrofitUtil.getAPIService().getUserInfo("3").execute().body().getMoney());
    }

    @Test
    public void aCommentWithAnAtFriendIsListed() throws Exception {
        backend.login("13800000001");
        final VidoeInfoActivity detail = detail("101");
        detail.findViewById(R.id.conments).performClick();
        // The writer is built from the intent that the conments tap started.
        MyConmentsActivity write = open(MyConmentsActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) write.findViewById(R.id.contem)).setText("一起看 ");

        atFriend(write, "阿杰");
        // The picked friend is appended after the typed text as @name with a trailing space.
        assertEquals("一起看 @阿杰 ", text(write, R.id.contem));

        write.findViewById(R.id.iv_right_image).performClick();
        // The writer finishes itself once the comment is accepted.
        Screens.waitUntil(write::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the detail reruns its onResume load, which brings in the new
        // comment; the count becomes 3, and the first row holds the new text.
        opened.get(0).pause().resume();
        Screens.waitUntil(() -> text(detail, R.id.work_txt).equals("评论 3") && rows(detail).getAdapter().getItemCount() == 3);
        assertEquals("一起看 @阿杰 ", ((TextView) rows(detail).getChildAt(0).findViewById(R.id.conments_content)).getText().toString());
    }

    /** Picks the friend of that name through the comment screen's @ button. */
    private void atFriend(MyConmentsActivity write, String name) throws Exception {
        write.findViewById(R.id.fred).performClick();
        final VideoFriendActivity friends = open(VideoFriendActivity.class, shadowOf(write).getNextStartedActivity());
        final RecyclerView list = (RecyclerView) friends.findViewById(R.id.listview);
        // Waits until the friend rows are bound before their names are read.
        Screens.waitUntil(() -> list.getChildCount() > 0);
        // Only rows that are laid out (getChildCount) are searched, so a friend further down the
        // list would not be found; every row whose name matches is ticked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.mess_bUserName))) {
                list.getChildAt(i).findViewById(R.id.select_iv).performClick();
            }
        }
        // The right-hand button confirms the selection and returns to the writer.
        friends.findViewById(R.id.iv_right_image).performClick();
    }

    @Test
    public void twoFriendsAtInTurnAreBothTold() throws Exception {
        backend.login("13800000003");
        final VidoeInfoActivity detail = detail("104");
        detail.findViewById(R.id.conments).performClick();
        MyConmentsActivity write = open(MyConmentsActivity.class, shadowOf(detail).getNextStartedActivity());
        atFriend(write, "小鹿");
        atFriend(write, "阿杰");
        // The two picks in turn both append, giving "@小鹿 @阿杰 " with no typed text before them.
        assertEquals("@小鹿 @阿杰 ", text(write, R.id.contem));
        write.findViewById(R.id.iv_right_image).performClick();
        Screens.waitUntil(write::isFinishing);

        // Logs in as each mentioned friend and reads the first message of their first page; the
        // phone number is the assertion message, so a failure names the account.
        for (String phone : new String[]{"13800000001", "13800000002"}) {
            backend.login(phone);
            Map<String, String> page = new HashMap<>();
            page.put("start", "0");
            page.put("rows", "10");
            assertEquals(phone, "在评论中提到了你：@小鹿 @阿杰 ",
                    RetrofitUtil.getAPIService().MessList(page).execute().body().getData().get(0).getContent());
        }
    }

    @Test
    public void theCommentsLoadTheNextPageAtTheBottom() throws Exception {
        backend.login("13800000001");
        // Eleven comments are posted directly through the API before the screen opens; the list
        // first shows 10, the first page, and the 11th only comes after a scroll.
        for (int i = 0; i < 11; i++) {
            ContentsData comment = new ContentsData();
            comment.setVideoId("104");
            comment.setContent("第" + i + "条");
            comment.setType("1");
            RetrofitUtil.getAPIService().getConments(comment).execute();
        }
        final VidoeInfoActivity detail = detail("104");
        final RecyclerView rows = rows(detail);
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 10);

        // Scrolling to the tenth row, index 9, reaches the bottom of the first page; idling the
        // main looper for 3 seconds lets the smooth scroll finish so the next-page load fires.
        rows.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 11);
    }

    @Test
    public void theButtonsOfAVideoTheServerNoLongerHasOpenNothing() throws Exception {
        backend.login("13800000001");
        // a video deleted after it was listed: its detail answers 404
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VidoeInfoActivity.class);
        intent.putExtra("id", "999");
        VidoeInfoActivity detail = open(VidoeInfoActivity.class, intent);
        // Lets the 404 answer arrive before the buttons are tapped.
        Screens.waitForAnswers();
        for (int button : new int[] {R.id.add, R.id.save, R.id.header, R.id.up, R.id.conments, R.id.pay}) {
            // Idling between clicks lets ButterKnife's click debouncing re-enable clicks, so each
            // of the six taps is handled.
            Screens.idle();
            detail.findViewById(button).performClick();
        }
        // None of the six buttons may start an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theMoreMenuReportsTheVideoAndBlocksTheAuthor() throws Exception {
        backend.login("13800000003");
        VidoeInfoActivity detail = detail("101");
        detail.findViewById(R.id.iv_right_image).performClick();
        // On the more-menu screen, ll_male leads to reporting; the intent it starts is read
        // through the detail's shadow, which takes the next intent from Robolectric's queue of
        // started activities.
        open(SelectNoteActivity.class, shadowOf(detail).getNextStartedActivity()).findViewById(R.id.ll_male).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectReportActivity.class.getName(), report.getComponent().getClassName());
        ListView reasons = (ListView) open(SelectReportActivity.class, report).findViewById(R.id.lv_report);
        // Picks the reason at list position 3.
        shadowOf(reasons).performItemClick(3);
        Screens.waitUntil(() -> ShadowToast.showedToast("举报成功!等待系统审核!"));

        // Clears the click debounce before the more button is tapped again.
        Screens.idle();
        detail.findViewById(R.id.iv_right_image).performClick();
        open(SelectNoteActivity.class, shadowOf(detail).getNextStartedActivity()).findViewById(R.id.ll_female).performClick();
        // ll_female asks for a confirmation dialog; submitting it blocks the author, and the block
        // list's first entry must be user "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBase_submit).performClick();
        Screens.waitUntil(() -> ShadowToast.showedToast("拉黑成功"));
        assertEquals("2", RetrofitUtil.getAPIService().getblackListks().execute().body().get(0).getUserId());

        Screens.idle();
        // The header opens the author's profile, with the same id "2" as its extra.
        detail.findViewById(R.id.header).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(KSMineActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("id"));
    }

    @Test
    public void theShareSheetSharesThroughUmengAndCopiesTheLink() throws Exception {
        backend.login("13800000001");
        VidoeInfoActivity detail = detail("101");
        detail.findViewById(R.id.up).performClick();
        ShareActivity share = open(ShareActivity.class, shadowOf(detail).getNextStartedActivity());
        GridView targets = (GridView) share.findViewById(R.id.share_grid);
        // Target 0 ends in a cancelled share under Robolectric, and the toast reports the
        // cancellation.
        shadowOf(targets).performItemClick(0);
        Screens.idle();
        assertEquals("WEIXIN 分享取消了", ShadowToast.getTextOfLatestToast());

        // Target 5 copies the video's storage URL to the clipboard, shows 复制成功 and finishes the
        // sheet.
        shadowOf(targets).performItemClick(5);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(backend.server().storageUrl() + "video101.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }
}
