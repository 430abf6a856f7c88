package com.belnevio.kuaishou.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.SelectCopyActivity;
import com.belnevio.kuaishou.ui.activity.VideoAdvancedEditActivity;
import com.belnevio.kuaishou.ui.activity.VideoFrameEditActivity;
import com.belnevio.kuaishou.ui.adapter.VideoFrameAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advanced editor: stickers per frame, copied on; frames deleted; the clip written again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdvancedEditTest {

    private static final int BLUE = 0x3060c0;

    @Before
    public void freshFrames() {
        // a new app process starts without frames
        MyApplication.mFrameEditBitmaps.clear();
    }

    private VideoAdvancedEditActivity open(String clip) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAdvancedEditActivity.class)
                .putExtra("path", clip).putExtra("totalTime", 1000L);
        VideoAdvancedEditActivity editor = Robolectric.buildActivity(VideoAdvancedEditActivity.class, intent).setup().get();
        ViewGroup picture = editor.findViewById(R.id.ll_pic);
        Clips.runUntil(() -> picture.getChildCount() > 0);
        return editor;
    }

    /** Ticks the editor and waits until it has written the clip and closed. */
    private void save(VideoAdvancedEditActivity editor) throws Exception {
        Screens.idle();
        editor.findViewById(R.id.iv_right_image).performClick();
        Clips.runUntil(editor::isFinishing);
        assertEquals(10086, shadowOf(editor).getResultCode());
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void stickerOnOneFrameCopiedToTheNextFive() throws Exception {
        int[] blue = new int[8];
        Arrays.fill(blue, BLUE);
        String clip = Clips.make("take.mp4", blue, false);
        VideoAdvancedEditActivity editor = open(clip);

        editor.findViewById(R.id.iv_paster).performClick();
        ((ViewGroup) editor.findViewById(R.id.ll_pasters)).getChildAt(0).performClick();
        // the sticker sits in the middle, a third of the frame wide; its copy button is its top right corner
        Bitmap smile = BitmapFactory.decodeResource(editor.getResources(), R.drawable.pic_smile);
        float scale = Math.min(1f, Clips.SIZE / 3f / smile.getWidth());
        View frame = ((ViewGroup) editor.findViewById(R.id.ll_pic)).getChildAt(0);
        tap(frame, (Clips.SIZE + smile.getWidth() * scale) / 2, (Clips.SIZE - smile.getHeight() * scale) / 2);

        ShadowActivity.IntentForResult copy = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SelectCopyActivity.class.getName(), copy.intent.getComponent().getClassName());
        SelectCopyActivity choice = Robolectric.buildActivity(SelectCopyActivity.class, copy.intent).setup().get();
        choice.findViewById(R.id.tv_next_five).performClick();
        shadowOf(editor).receiveResult(copy.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        save(editor);

        List<Integer> middle = Clips.colorsAt(clip, Clips.SIZE / 2, Clips.SIZE / 2);
        assertEquals(8, middle.size());
        // the frame it was put on (still on screen when saved) and the next five carry it
        for (int i = 0; i < 6; i++) {
            assertFalse("frame " + i + ": " + Integer.toHexString(middle.get(i)), Clips.near(BLUE, middle.get(i)));
        }
        assertTrue(Clips.near(BLUE, middle.get(6)));
        assertTrue(Clips.near(BLUE, middle.get(7)));
        assertTrue(Clips.near(BLUE, Clips.colorsAt(clip, 2, 2).get(0)));
    }

    @Test
    public void deletedFramesAreGoneFromTheClip() throws Exception {
        int[] colors = {0xe02020, 0x20e020, 0x2020e0, 0xe0e020, 0x20e0e0, 0xe020e0, 0xe0e0e0, 0x202020};
        String clip = Clips.make("take.mp4", colors, false);
        VideoAdvancedEditActivity editor = open(clip);
        // frame 2 on screen, then frames 2 and 3 deleted: the screen starts again at frame 1
        RecyclerView strip = editor.findViewById(R.id.rv_list);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idle();

        editor.findViewById(R.id.iv_delpic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(VideoFrameEditActivity.class.getName(), pick.intent.getComponent().getClassName());
        VideoFrameEditActivity frames = Robolectric.buildActivity(VideoFrameEditActivity.class, pick.intent).setup().get();
        RecyclerView grid = frames.findViewById(R.id.rv_list);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        frames.findViewById(R.id.iv_right_image).performClick();
        Screens.idle();
        frames.findViewById(R.id.iv_back).performClick();
        assertTrue(frames.isFinishing());
        shadowOf(editor).receiveResult(pick.intent, shadowOf(frames).getResultCode(), shadowOf(frames).getResultIntent());
        save(editor);

        List<Integer> left = Clips.colorsAt(clip, Clips.SIZE / 2, Clips.SIZE / 2);
        List<Integer> expected = new ArrayList<>();
        for (int i : new int[]{0, 1, 4, 5, 6, 7}) {
            expected.add(colors[i]);
        }
        assertEquals(6, left.size());
        for (int i = 0; i < 6; i++) {
            assertTrue("frame " + i + ": " + Integer.toHexString(left.get(i)), Clips.near(expected.get(i), left.get(i)));
        }
    }

    @Test
    public void reopenedOnKeptFramesStillSaves() throws Exception {
        int[] blue = new int[8];
        Arrays.fill(blue, BLUE);
        String clip = Clips.make("take.mp4", blue, false);
        // left with back unsaved: its frames stay kept for the next visit, which does not decode
        open(clip).findViewById(R.id.iv_back).performClick();
        assertEquals(8, MyApplication.mFrameEditBitmaps.size());

        save(open(clip));
        assertEquals(8, Clips.decoded(clip)[0]);
    }

    @Test
    public void clipThatCannotBeReadClosesTheEditor() throws Exception {
        // e.g. a draft whose file was deleted
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAdvancedEditActivity.class)
                .putExtra("path", Clips.file("gone.mp4")).putExtra("totalTime", 1000L);
        VideoAdvancedEditActivity editor = Robolectric.buildActivity(VideoAdvancedEditActivity.class, intent).setup().get();
        Clips.runUntil(editor::isFinishing);
        assertEquals("视频读取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copiedBorderSixTextLooksAsOnItsOwnFrame() throws Exception {
        int[] blue = new int[8];
        Arrays.fill(blue, BLUE);
        VideoAdvancedEditActivity editor = open(Clips.make("take.mp4", blue, false));
        // a bubble with the 6th border and a text; its copy button is its top right corner
        ((ViewGroup) editor.findViewById(R.id.ll_words)).getChildAt(5).performClick();
        ((EditText) editor.findViewById(R.id.et_txt)).setText("HI");
        Bitmap border = BitmapFactory.decodeResource(editor.getResources(), R.drawable.border_6);
        float scale = Math.min(1f, Clips.SIZE / 3f / border.getWidth());
        View frame = ((ViewGroup) editor.findViewById(R.id.ll_pic)).getChildAt(0);
        tap(frame, (Clips.SIZE + border.getWidth() * scale) / 2, (Clips.SIZE - border.getHeight() * scale) / 2);

        ShadowActivity.IntentForResult copy = shadowOf(editor).getNextStartedActivityForResult();
        SelectCopyActivity choice = Robolectric.buildActivity(SelectCopyActivity.class, copy.intent).setup().get();
        choice.findViewById(R.id.tv_next_one).performClick();
        shadowOf(editor).receiveResult(copy.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        save(editor);

        // the frames as written: the copy on frame 1 looks as the bubble on frame 0
        List<Bitmap> frames = ((VideoFrameAdapter) ((RecyclerView) editor.findViewById(R.id.rv_list)).getAdapter()).getData();
        assertFalse(Clips.near(BLUE, frames.get(1).getPixel(Clips.SIZE / 2, Clips.SIZE / 2)));
        for (int x = 0; x < Clips.SIZE; x++) {
            for (int y = 0; y < Clips.SIZE; y++) {
                assertTrue(x + "," + y, Clips.near(frames.get(0).getPixel(x, y), frames.get(1).getPixel(x, y)));
            }
        }
    }
}
