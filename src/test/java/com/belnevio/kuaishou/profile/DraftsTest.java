/*
 * Robolectric tests for drafts saved as DraftItemData rows, driven from the 我 tab through
 * Settings, the draft box grid, the viewer and its edit sheet. Each test empties the draft table,
 * saves three drafts and walks the screens with next from ScreenTest. deleteFromTheViewer strings
 * the clicks together and passes the sheet's result back to the viewer by hand. The tests then
 * check the drafts left in the database, the count on the Settings row and what the viewer shows
 * next.
 */
package com.belnevio.kuaishou.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.KS_MineDraftActivity;
import com.belnevio.kuaishou.ui.activity.SelectEditActivity;
import com.belnevio.kuaishou.ui.activity.SettingActivity;
import com.belnevio.kuaishou.ui.model.DraftItemData;
import com.belnevio.kuaishou.utils.KS_DragImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drafts: the box in Settings, the viewer and its edit sheet. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest extends ScreenTest {

    /** Opens the box's draft at that position in the viewer, then 编辑 and 删除 there; the viewer stays open. */
    private KS_DragImageActivity deleteFromTheViewer(KS_MineDraftActivity box, int position) throws Exception {
        RecyclerView grid = (RecyclerView) box.findViewById(R.id.recyclderV_que);
        // Lets pending work run before the lookup, since findViewHolderForAdapterPosition gives
        // null for a row that has not been laid out, and the click after it would then throw.
        Screens.idle();
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vodiImg).performClick();
        KS_DragImageActivity viewer = next(box, KS_DragImageActivity.class);
        viewer.findViewById(R.id.tv_right_text).performClick();
        // The sheet is built by hand rather than with next, because its intent is needed again to
        // pass the result back to the viewer.
        Intent sheet = shadowOf(viewer).getNextStartedActivity();
        SelectEditActivity edit = Robolectric.buildActivity(SelectEditActivity.class, sheet).setup().get();
        edit.findViewById(R.id.tv_draft_delete).performClick();
        // 104 is the result the delete button sets; asserting it here makes a wrong button fail
        // inside the helper instead of later.
        assertEquals(104, shadowOf(edit).getResultCode());
        // Delivers the sheet's result to the viewer's onActivityResult; without this the viewer
        // never learns of the delete.
        shadowOf(viewer).receiveResult(sheet, 104, shadowOf(edit).getResultIntent());
        return viewer;
    }

    @Test
    public void aDraftIsDeletedFromTheViewer() throws Exception {
        backend.login("13800000001");
        // Clears drafts left by earlier tests so the counts below start from exactly these three.
        DraftItemData.deleteAll(DraftItemData.class);
        // as VideoShareActivity saves them
        new DraftItemData(1L, "a", "/sdcard/a.mp4", "/sdcard/a.png", "1").save();
        // Two drafts end in "1" and one in "2", so the Settings count of 2 and the two grid rows
        // show that the third draft is not counted.
        new DraftItemData(2L, "b", "/sdcard/b.mp4", "/sdcard/b.png", "1").save();
        new DraftItemData(3L, "c", "/sdcard/c.mp4", "/sdcard/c.png", "2").save();

        Activity home = mineTab();
        home.findViewById(R.id.iv_setting).performClick();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        assertEquals("2", ((TextView) settings.get().findViewById(R.id.set_tempsavetxt)).getText().toString());
        settings.get().findViewById(R.id.set_tempsavelayout).performClick();
        KS_MineDraftActivity box = next(settings.get(), KS_MineDraftActivity.class);
        // The grid lists the same two drafts the Settings row counted.
        assertEquals(2, rows(box, R.id.recyclderV_que));

        // the second draft opened, 编辑, 删除
        deleteFromTheViewer(box, 1);

        // Position 1 was b, so only a should remain; the image path tells the two apart.
        List<DraftItemData> left = DraftItemData.find(DraftItemData.class, "user_id = ?", "1");
        assertEquals(1, left.size());
        assertEquals("/sdcard/a.png", left.get(0).getImagePath());
        // Pausing and resuming the Settings screen makes it show the count again, now 1 after the
        // delete.
        settings.pause().resume();
        assertEquals("1", ((TextView) settings.get().findViewById(R.id.set_tempsavetxt)).getText().toString());
    }

    @Test
    public void theViewerStaysOnTheNextDraftAfterADelete() throws Exception {
        backend.login("13800000001");
        DraftItemData.deleteAll(DraftItemData.class);
        new DraftItemData(1L, "a", "/sdcard/a.mp4", "/sdcard/a.png", "1").save();
        new DraftItemData(2L, "b", "/sdcard/b.mp4", "/sdcard/b.png", "1").save();
        // All three drafts belong to the same user here, so after deleting the first one two
        // remain and the title reads 1 of 2.
        new DraftItemData(3L, "c", "/sdcard/c.mp4", "/sdcard/c.png", "1").save();

        Activity home = mineTab();
        home.findViewById(R.id.iv_setting).performClick();
        SettingActivity settings = next(home, SettingActivity.class);
        settings.findViewById(R.id.set_tempsavelayout).performClick();
        KS_MineDraftActivity box = next(settings, KS_MineDraftActivity.class);

        // the first draft opened and deleted: b moves into its place
        KS_DragImageActivity viewer = deleteFromTheViewer(box, 0);

        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        // Opening 编辑 again starts the sheet for the draft now shown, which carries that draft's
        // image path in its "img" extra.
        viewer.findViewById(R.id.tv_right_text).performClick();
        assertEquals("/sdcard/b.png", shadowOf(viewer).getNextStartedActivity().getStringExtra("img"));
    }
}
