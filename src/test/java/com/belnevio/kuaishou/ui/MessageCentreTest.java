/*
 * Robolectric tests for the message centre: its three rows, the logistics, trading and system
 * lists they open, clearing the system list, and a refresh of the trading list. These screens are
 * started from the application context, so next reads the application's last started intent and
 * builds whatever class it names. loaded waits until a list holds an exact row count and checks
 * that its spinner has stopped. content reads the first row's text.
 */
package com.belnevio.kuaishou.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.AskQuesProInfoActivity;
import com.belnevio.kuaishou.ui.activity.CusTradingActivity;
import com.belnevio.kuaishou.ui.activity.MessSytemListActivity;
import com.belnevio.kuaishou.ui.activity.MessTradingListActivity;
import com.belnevio.kuaishou.ui.activity.MessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (MessageActivity) and its logistics, trading and system lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Rule
    public final Backend backend = new Backend();

    /** Starts the screen the app asked for last (from its application context). */
    private static Activity next() {
        // The centre and its lists start screens from the application, so the activity's own
        // shadow would record nothing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The list screen's rows once it holds that many; its spinner has stopped. */
    private static RecyclerView loaded(Activity list, int rows) throws Exception {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclderV_que);
        // Waits for the exact count, so a list still growing or doubled fails the test.
        Screens.waitUntil(() -> recycler.getAdapter().getItemCount() == rows);
        Screens.idle();
        // The spinner must be off once the rows are in, or a loaded list would still look busy.
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.swipeV_que)).isRefreshing());
        return recycler;
    }

    private static String content(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.imageV_logisticsCont)).getText().toString();
    }

    @Test
    public void eachRowOpensItsListWithTheServersRows() throws Exception {
        backend.login("13800000001");
        Activity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) centre.findViewById(R.id.recyclderV_que);
        // Lets the rows be laid out before getChildAt reads them.
        Screens.idle();
        assertEquals(Arrays.asList("物流信息", "交易信息", "系统物流信息"), Arrays.asList(
                Views.texts(rows.getChildAt(0)).get(0), Views.texts(rows.getChildAt(1)).get(0), Views.texts(rows.getChildAt(2)).get(0)));

        rows.getChildAt(0).findViewById(R.id.liner).performClick();
        // The logistics list has two rows; the newest is 快件派送中.
        RecyclerView logistics = loaded(next(), 2);
        assertEquals("快件派送中", content(logistics));
        logistics.getChildAt(0).findViewById(R.id.imageV_logisticsClick).performClick();
        // The row's button opens the detail screen with the same text.
        Activity details = next();
        assertTrue(details instanceof AskQuesProInfoActivity);
        assertEquals("快件派送中", ((TextView) details.findViewById(R.id.textV_queIfoCont)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.liner).performClick();
        // The trading list has seven rows.
        RecyclerView trading = loaded(next(), 7);
        assertEquals("阿杰打赏了你的作品100赏金", content(trading));
        trading.getChildAt(0).findViewById(R.id.imageV_logisticsClick).performClick();
        assertTrue(next() instanceof CusTradingActivity);

        rows.getChildAt(2).findViewById(R.id.liner).performClick();
        // The system list has two rows.
        assertEquals("你的作品《第一次滑雪》上了热门", content(loaded(next(), 2)));
    }

    @Test
    public void clearingTheSystemListEmptiesIt() throws Exception {
        backend.login("13800000001");
        Activity system = Robolectric.buildActivity(MessSytemListActivity.class).setup().get();
        RecyclerView list = loaded(system, 2);
        // The right text button clears the list on the server.
        system.findViewById(R.id.tv_right_text).performClick();
        Screens.waitUntil(() -> "已成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.idle();
        // The cleared list is emptied on screen as well.
        assertEquals(0, list.getAdapter().getItemCount());
        // A new screen reads the list again from the server, which must now have none.
        RecyclerView again = (RecyclerView) Robolectric.buildActivity(MessSytemListActivity.class).setup().get()
                .findViewById(R.id.recyclderV_que);
        Screens.waitForAnswers();
        assertEquals(0, again.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshShowsTheServersRowsOnceAndStopsItsSpinner() throws Exception {
        backend.login("13800000001");
        MessTradingListActivity trading = Robolectric.buildActivity(MessTradingListActivity.class).setup().get();
        loaded(trading, 7);
        // Refreshes the list that already holds seven rows.
        trading.onRefresh();
        loaded(trading, 7);
        Screens.waitForAnswers();
        // Still 7 and not 14, so a refresh replaces the rows rather than adding the answer's rows
        // again.
        assertEquals(7, ((RecyclerView) trading.findViewById(R.id.recyclderV_que)).getAdapter().getItemCount());
    }
}
