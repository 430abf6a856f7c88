/*
 * Tests after-sale screens on seeded orders: the logistics list, sending a return from the trading
 * list, and writing an evaluation with a photo. Each test checks the screens and also the order
 * status the server reports, before and after an action. items reads a grid's adapter contents as
 * strings. filledStars counts the star images drawn from the filled-star drawable. photo writes a
 * small PNG that acts as a picture picked on the device.
 */
package com.belnevio.kuaishou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.CommonHttp;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.BackDetailData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After payment, on the seed orders of user 1: o1 shipped with its express, o3 with an agreed return b1. */
@RunWith(RobolectricTestRunner.class)
public class OrderAfterSaleTest {

    /**
     * A new rule per test method, since JUnit builds a fresh instance for each one.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void logisticsShowsTheCourierAndTheServersStepsNewestFirst() throws Exception {
        backend.login("13800000001");
        // The path extra gives the screen the goods image URL from server storage.
        Intent intent = new Intent().putExtra("orderId", "o1").putExtra("path", backend.server().storageUrl() + "goods1.png");
        Activity activity = Robolectric.buildActivity(OrderLogisticsActivity.class, intent).setup().get();
        ListView steps = (ListView) activity.findViewById(R.id.rv_list);
        // The adapter is set only after the steps load, so the wait checks both the adapter and
        // the three rows.
        Screens.waitUntil(() -> steps.getAdapter() != null && steps.getChildCount() == 3);
        List<String> texts = Screens.texts(activity);
        // The message of the assertion is the full list of texts, which shows what was on screen
        // if it fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("快件派送中", "顺丰速运", "SF1234567890")));
        // lastIndexOf picks the last copy if the newest step's text is shown more than once; the
        // check is then that the newest step comes before the middle step, which comes before the
        // oldest step, in screen order.
        int newest = texts.lastIndexOf("快件派送中");
        assertTrue(texts.toString(), newest < texts.indexOf("快件到达【杭州转运中心】")
                && texts.indexOf("快件到达【杭州转运中心】") < texts.indexOf("商家已发货"));
    }

    @Test
    public void returnIsSentFromTheTradingListAndTheServerHoldsItsExpress() throws Exception {
        backend.login("13800000001");
        // the trading list's row of order o3 (KS20240003), whose return the seller agreed
        Activity list = Robolectric.buildActivity(MessTradingListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclderV_que);
        // The test waits for seven items in the adapter, not on-screen children, because only some
        // rows are laid out at a time.
        Screens.waitUntil(() -> rows.getAdapter().getItemCount() == 7);
        for (int i = 0; i < 7; i++) {
            // Scrolling to each position makes RecyclerView bind that row, so
            // findViewHolderForAdapterPosition returns a holder instead of null.
            rows.scrollToPosition(i);
            Screens.idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // The row is picked by its content text, because the position of order o3 among the
            // seven rows is not fixed.
            if (((TextView) row.findViewById(R.id.imageV_logisticsCont)).getText().toString().equals("订单KS20240003支付99金币")) {
                row.findViewById(R.id.imageV_logisticsClick).performClick();
            }
        }
        // The click started its activity from the application context, so the intent is read from
        // the application's shadow.
        Intent trading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CusTradingActivity agreed = Robolectric.buildActivity(CusTradingActivity.class, trading).setup().get();
        agreed.findViewById(R.id.textV_tradign).performClick();
        ReturnGoodsActivity form = Robolectric.buildActivity(ReturnGoodsActivity.class, shadowOf(agreed).getNextStartedActivity()).setup().get();
        // The seller's address comes from the server, so the test waits for it before checking the
        // other fields.
        Screens.waitUntil(() -> Screens.texts(form).contains("卖家地址：浙江省杭州市西湖区文三路1号"));
        assertTrue(Screens.texts(form).containsAll(Arrays.asList("收货人：奇拍售后", "联系方式：0571-88880000", "邮编：310000")));

        // without a number the server refuses, and the screen stays
        ((EditText) form.findViewById(R.id.et_company)).setText("圆通速递");
        form.findViewById(R.id.tv_submit).performClick();
        // With a company but no number, the refusal is a server toast and the screen stays.
        Screens.waitUntil(() -> "请填写物流公司和运单号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The refused submit leaves the status at 9.
        assertEquals(9, backend.server().orderStatus("o3"));

        ((EditText) form.findViewById(R.id.et_num)).setText("YT100200300");
        form.findViewById(R.id.tv_submit).performClick();
        Screens.waitUntil(form::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // A successful submit moves the status to 5, and the express is read back from the server
        // below.
        assertEquals(5, backend.server().orderStatus("o3"));
        BackDetailData held = RetrofitUtil.getAPIService().getBackDetail("o3").execute().body();
        assertEquals("圆通速递 YT100200300", held.getExpressCompany() + " " + held.getExpressNumber());
    }

    @Test
    public void evaluationWithAPhotoIsSubmittedThenShownReadOnly() throws Exception {
        backend.login("13800000001");
        // Confirming receipt moves o1 to status 4, which the evaluation needs.
        CommonHttp.sureOrder("o1");
        // its answer posts an event that the evaluation screen would receive too: it lands first
        Screens.waitForAnswers();
        assertEquals(4, backend.server().orderStatus("o1"));
        Intent intent = new Intent().putExtra("hasEvaluate", false).putExtra("orderId", "o1");
        // The controller is kept so the activity can be destroyed at the end of the test.
        ActivityController<EvaluateActivity> screen = Robolectric.buildActivity(EvaluateActivity.class, intent).setup();
        EvaluateActivity activity = screen.get();
        GridView pics = (GridView) activity.findViewById(R.id.gvisv_pics);
        assertEquals(Arrays.asList("add", "default"), items(pics));

        // Position 0 is the add tile, which opens the photo picker for a result with a limit of
        // five.
        pics.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectPhotoActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(5, picker.intent.getIntExtra("maxSize", 0));
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(photo().getPath()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", chosen));
        // The grid grows to three items once the upload finishes, with the uploaded storage URL
        // first.
        Screens.waitUntil(() -> items(pics).size() == 3);
        String url = items(pics).get(0);
        assertTrue(url, url.startsWith(backend.server().storageUrl()));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("水杯很好用");
        activity.findViewById(R.id.sl_score_product).findViewById(R.id.iv_star_five).performClick();
        activity.findViewById(R.id.sl_score_server).findViewById(R.id.iv_star_four).performClick();
        activity.findViewById(R.id.sl_score_express).findViewById(R.id.iv_star_three).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        // After submit the grid shows only the uploaded picture, which marks the read-only view.
        Screens.waitUntil(() -> items(pics).size() == 1);

        assertEquals(8, backend.server().orderStatus("o1"));
        assertEquals(Arrays.asList(url), items(pics));
        assertFalse(activity.findViewById(R.id.btn_submit).isShown());
        EditText comment = (EditText) activity.findViewById(R.id.et_comment);
        assertFalse(comment.isEnabled());
        assertEquals("水杯很好用", comment.getText().toString());
        assertEquals(5, filledStars(activity, R.id.sl_score_product));
        assertEquals(4, filledStars(activity, R.id.sl_score_server));
        assertEquals(3, filledStars(activity, R.id.sl_score_express));
        pics.performItemClick(null, 0, 0);
        // In read-only mode, tapping position 0 no longer starts the picker.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // The back key leaves result code 117 for the caller.
        assertEquals(117, shadowOf(activity).getResultCode());
        screen.destroy();
    }

    /**
     * Each adapter item is cast to String; the grid holds only strings such as URLs and marker
     * names.
     */
    private static List<String> items(GridView grid) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            items.add((String) grid.getAdapter().getItem(i));
        }
        return items;
    }

    /**
     * Counts the images in the star row whose drawable was created from icon_star_1; after a tap
     * on the fourth star the count is 4.
     */
    private static int filledStars(Activity activity, int starsId) {
        LinearLayout stars = (LinearLayout) activity.findViewById(starsId).findViewById(R.id.ll_stars);
        int filled = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            if (shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.icon_star_1) {
                filled++;
            }
        }
        return filled;
    }

    /** A picture on the device, as the picker hands it back. */
    private static File photo() throws Exception {
        // The file is always named cup.png, so each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cup.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG is written; for lossless PNG the quality value 100 is ignored.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
