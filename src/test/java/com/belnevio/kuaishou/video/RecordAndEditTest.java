/*
 * Drives the recording screen and the basic and advanced editors under Robolectric. Clips makes
 * small synthetic mp4s, reads outputs back with FFmpeg and isoparser, and pumps the main looper
 * until background work is done. The recording tests tap the record button to make segments and
 * then compare the joined file with the segment files left beside it. Two more close the screen
 * mid-recording or mid-join. The editor tests open the basic editor on a made clip, apply the
 * second filter, a sticker or a dub, then press the right button and inspect the path handed to
 * the share screen.
 */
package com.belnevio.kuaishou.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.VideoAdvancedEditActivity;
import com.belnevio.kuaishou.ui.activity.VideoBaseEditActivity;
import com.belnevio.kuaishou.ui.activity.VideoRecordActivity;
import com.belnevio.kuaishou.ui.activity.VideoShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recording a take in segments, and the editor's filter and dub. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordAndEditTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void twoSegmentsReachTheEditorJoined() throws Exception {
        backend.login("13800000001");
        // The home screen is launched only after the login above.
        Activity home = Screens.launch();
        home.findViewById(R.id.tab_record).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoRecordActivity.class.getName(), started.getComponent().getClassName());
        // before it, the home asked for the location permission; the question stays unanswered
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        Activity record = Robolectric.buildActivity(VideoRecordActivity.class, started).setup().get();
        View rec = record.findViewById(R.id.recorder_rec);
        // Start, stop, start: Thread.sleep lets real time pass for each segment, and the second
        // segment is still recording when next is pressed.
        rec.performClick();
        Thread.sleep(600);
        rec.performClick();
        Thread.sleep(200);
        rec.performClick();
        Thread.sleep(600);
        record.findViewById(R.id.recorder_next).performClick();
        Intent[] editor = new Intent[1];
        // The editor is started only after the background join, so the looper is pumped until an
        // intent appears. The one-element array carries that intent out of the lambda.
        Clips.runUntil(() -> (editor[0] = shadowOf(record).getNextStartedActivity()) != null);

        assertEquals(VideoBaseEditActivity.class.getName(), editor[0].getComponent().getClassName());
        String joined = editor[0].getStringExtra("path");
        // The segment files sit next to the joined file, named by its path without ".mp4" followed
        // by 0 and 1.
        String base = joined.substring(0, joined.length() - ".mp4".length());
        long first = Clips.length(base + "0.mp4");
        long second = Clips.length(base + "1.mp4");
        // Each segment must last at least 500 ms of the 600 ms slept.
        assertTrue(first >= 500 && second >= 500);
        // The joined length must be within 70 ms of the two segments' sum, while the picture
        // counts must add up exactly.
        assertEquals(first + second, Clips.length(joined), 70);
        assertEquals(Clips.decoded(base + "0.mp4")[0] + Clips.decoded(base + "1.mp4")[0], Clips.decoded(joined)[0]);
        // the recorded time, counted every 300 ms by the screen's timer
        assertEquals(first + second, editor[0].getLongExtra("totalTime", 0), 500);

        // the editor opens on it, its original sound split off to be played on its own
        Clips.known(joined);
        // Set up only after known(), so Robolectric's player and frame retriever have the joined
        // clip's length and first frame.
        Robolectric.buildActivity(VideoBaseEditActivity.class, editor[0]).setup();
        // isoparser reads _last.pcm as a container with one sound track, so the file is an mp4
        // despite its extension.
        assertEquals(1, Clips.soundTracks(base + "_last.pcm"));
        // _only.mp4 must decode to as many pictures as the joined clip.
        assertEquals(Clips.decoded(joined)[0], Clips.decoded(base + "_only.mp4")[0]);
    }

    /**
     * Opens the basic editor on a clip with a fixed totalTime of 1000 ms and no image path, then
     * idles so its first layout and messages run.
     */
    private VideoBaseEditActivity editor(String clip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoBaseEditActivity.class)
                .putExtra("path", clip).putExtra("totalTime", 1000L).putExtra("imagePath", (String) null);
        VideoBaseEditActivity editor = Robolectric.buildActivity(VideoBaseEditActivity.class, intent).setup().get();
        Screens.idle();
        return editor;
    }

    /** Records a dub over the clip through the voice tab. */
    private void dub(VideoBaseEditActivity editor) throws Exception {
        // Voice tab, then the dub tab, then 400 ms of recording before next is pressed.
        editor.findViewById(R.id.iv_voice).performClick();
        Screens.idle();
        editor.findViewById(R.id.tv_dub).performClick();
        Screens.idle();
        editor.findViewById(R.id.iv_rec).performClick();
        Thread.sleep(400);
        editor.findViewById(R.id.iv_next).performClick();
        View volumes = editor.findViewById(R.id.rl_voice_controller);
        // The volume controller becoming visible is taken as the sign that the dub is finished.
        Clips.runUntil(() -> volumes.getVisibility() == View.VISIBLE);
    }

    private String shared(VideoBaseEditActivity editor) throws Exception {
        // Pressing the right button starts the share screen after background work, so the looper
        // is pumped until that intent appears.
        editor.findViewById(R.id.iv_right_image).performClick();
        Intent[] share = new Intent[1];
        Clips.runUntil(() -> (share[0] = shadowOf(editor).getNextStartedActivity()) != null);
        assertEquals(VideoShareActivity.class.getName(), share[0].getComponent().getClassName());
        return share[0].getStringExtra("videoPath");
    }

    @Test
    public void filteredDubbedClipIsPlayableWithSound() throws Exception {
        String clip = Clips.make("take.mp4", new int[]{0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0}, true);
        VideoBaseEditActivity editor = editor(clip);
        ((ViewGroup) editor.findViewById(R.id.ll_filters)).getChildAt(1).performClick();
        dub(editor);

        String out = shared(editor);
        // A filter makes the editor write a new file rather than pass the input path on.
        assertNotEquals(clip, out);
        assertTrue(new File(out).exists());
        int[] decoded = Clips.decoded(out);
        // All 8 input pictures survive, and the dub leaves decodable sound.
        assertEquals(8, decoded[0]);
        assertTrue("samples " + decoded[1], decoded[1] > 0);
    }

    @Test
    public void dubWithoutFilterKeepsTheDub() throws Exception {
        String clip = Clips.make("take.mp4", new int[]{0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0, 0x3060c0}, true);
        VideoBaseEditActivity editor = editor(clip);
        dub(editor);

        String out = shared(editor);
        // the dub next to the original sound
        assertEquals(2, Clips.soundTracks(out));
        // Still all 8 pictures alongside the two sound tracks.
        assertEquals(8, Clips.decoded(out)[0]);
    }

    @Test
    public void filteredClipKeepsItsLength() throws Exception {
        // 16 pictures at Clips.FPS of 8 make a 2000 ms clip; the output must match that within 100
        // ms.
        int[] blue = new int[16];
        Arrays.fill(blue, 0x3060c0);
        String clip = Clips.make("take.mp4", blue, false);
        VideoBaseEditActivity editor = editor(clip);
        ((ViewGroup) editor.findViewById(R.id.ll_filters)).getChildAt(1).performClick();

        String out = shared(editor);
        assertNotEquals(clip, out);
        // 16 pictures at the clip's 8 fps
        assertEquals(16, Clips.decoded(out)[0]);
        assertEquals(2000, Clips.length(out), 100);
    }

    @Test
    public void advancedEditReachesTheDubbedClip() throws Exception {
        // mFrameEditBitmaps is static on MyApplication, so it is emptied to drop frames left by an
        // earlier test in the same process.
        MyApplication.mFrameEditBitmaps.clear();
        // long enough for the advanced editor's clip to have two key frames (isoparser loses a track of one)
        int[] blue = new int[16];
        Arrays.fill(blue, 0x3060c0);
        VideoBaseEditActivity editor = editor(Clips.make("take.mp4", blue, true));
        editor.findViewById(R.id.iv_advanced).performClick();
        ShadowActivity.IntentForResult advanced = shadowOf(editor).getNextStartedActivityForResult();
        VideoAdvancedEditActivity edit = Robolectric.buildActivity(VideoAdvancedEditActivity.class, advanced.intent).setup().get();
        ViewGroup picture = edit.findViewById(R.id.ll_pic);
        // Waits until the advanced editor has put at least one frame picture in its strip.
        Clips.runUntil(() -> picture.getChildCount() > 0);
        // a sticker in the middle of the first frame
        edit.findViewById(R.id.iv_paster).performClick();
        ((ViewGroup) edit.findViewById(R.id.ll_pasters)).getChildAt(0).performClick();
        Screens.idle();
        edit.findViewById(R.id.iv_right_image).performClick();
        Clips.runUntil(edit::isFinishing);
        // Hands the advanced editor's result back to the basic editor before the dub is recorded.
        shadowOf(editor).receiveResult(advanced.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        dub(editor);

        String out = shared(editor);
        // The centre pixel of the first output picture must differ from the clip's blue in at
        // least one channel by more than 24, which the sticker causes.
        assertFalse(Clips.near(0x3060c0, Clips.colorsAt(out, Clips.SIZE / 2, Clips.SIZE / 2).get(0)));
    }

    @Test
    public void screenClosedWhileRecordingPastItsLimit() throws Exception {
        // VIDEO_TOTAL_TIME is a static shared by all tests, so it is lowered to 1000 ms here and
        // restored in the finally block.
        int limit = Constants.VIDEO_TOTAL_TIME;
        Constants.VIDEO_TOTAL_TIME = 1000;
        try {
            ActivityController<VideoRecordActivity> record = Robolectric.buildActivity(VideoRecordActivity.class).setup();
            record.get().findViewById(R.id.recorder_rec).performClick();
            Screens.idle();
            record.pause().stop().destroy();
            // the limit passes after the screen has gone
            Thread.sleep(1500);
            Screens.idle();
        } finally {
            Constants.VIDEO_TOTAL_TIME = limit;
        }
    }

    @Test
    public void screenClosedWhileTheTakeIsJoined() throws Exception {
        ActivityController<VideoRecordActivity> record = Robolectric.buildActivity(VideoRecordActivity.class).setup();
        record.get().findViewById(R.id.recorder_rec).performClick();
        Screens.idle();
        // Records for 300 ms so there is a segment to join.
        Thread.sleep(300);
        // the screen closes while the segments are joined, before the result comes back
        record.get().findViewById(R.id.recorder_next).performClick();
        record.pause().stop().destroy();
        Thread.sleep(1000);
        Screens.idle();
        // No screen may be started once the join ends after the activity was destroyed.
        assertNull(shadowOf(record.get()).getNextStartedActivity());
    }
}
