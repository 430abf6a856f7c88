package com.belnevio.kuaishou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, reached from Settings: balances, top up, withdraw, the detail pages, points and coupons. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public final Backend backend = new Backend();

    /** Screens started here; destroyed after each test, since EventBus outlives a test. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that fails to close must not keep the others registered
            }
        }
    }

    @Test
    public void bountyTurnedIntoCoinsChangesBothBalances() throws Exception {
        backend.login("13800000001");
        Activity settings = start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Activity wallet = open(settings, R.id.set_mymoney);
        String yesterday = RetrofitUtil.getAPIService().GetYesterdayMoneyData().execute().body().getBounty();
        assertNotEquals("0", yesterday);
        Screens.waitUntil(() -> text(wallet, R.id.integal_numtxt).equals(yesterday));
        assertEquals("5000", text(wallet, R.id.money_curtxt));
        assertEquals("3000", text(wallet, R.id.money_otertxt));

        Activity topUp = open(wallet, R.id.money_jl);
        Activity password = payWith(topUp, "1000", R.id.tv_topup_bounty);
        type(password, Backend.PASSWORD);
        Screens.waitUntil(() -> "6000".equals(MyApplication.userData.getMoney()));
        assertTrue(password.isFinishing());

        Activity again = open(settings, R.id.set_mymoney);
        assertEquals("6000", text(again, R.id.money_curtxt));
        assertEquals("2000", text(again, R.id.money_otertxt));
    }

    @Test
    public void alipayTopUpStaysUnpaid() throws Exception {
        backend.login("13800000001");
        Activity topUp = open(wallet(), R.id.money_jl);
        Activity password = payWith(topUp, "500", R.id.tv_topup_alipay);
        type(password, Backend.PASSWORD);
        Screens.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(topUp.isFinishing());
        assertNotEquals(121, shadowOf(topUp).getResultCode());

        Activity history = open(topUp, R.id.button_showDetail);
        Screens.waitUntil(() -> Screens.texts(history).contains("￥100.00 支付宝支付"));
        assertEquals(1, count(Screens.texts(history), "支付宝支付"));
        assertEquals("5000", RetrofitUtil.getAPIService().getUserInfo("1").execute().body().getMoney());
    }

    @Test
    public void wrongPasswordStopsThePayment() throws Exception {
        backend.login("13800000001");
        Activity topUp = open(wallet(), R.id.money_jl);
        Activity password = payWith(topUp, "1000", R.id.tv_topup_bounty);
        type(password, "654321");
        Screens.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitForNetwork();
        assertFalse(password.isFinishing());
        assertEquals("3000", RetrofitUtil.getAPIService().getUserInfo("1").execute().body().getBounty());
    }

    @Test
    public void withdrawalOutsideTheLimitsIsRefusedAndAValidOneShowsInTheHistory() throws Exception {
        backend.login("13800000001");
        Activity form = open(wallet(), R.id.mongye_withdrawal);
        assertEquals("当前可提金币数量3000,手续费为提现金额5%", text(form, R.id.txt_hit));
        ((EditText) form.findViewById(R.id.edV_money)).setText("王小鹿");
        ((EditText) form.findViewById(R.id.edV_tobangk)).setText("工商银行");
        ((EditText) form.findViewById(R.id.edV_fromBank)).setText("杭州西湖支行");
        ((EditText) form.findViewById(R.id.ed_bankNum)).setText("6222020000000789");
        ((EditText) form.findViewById(R.id.ed_note)).setText("提现");

        withdraw(form, "999");
        assertEquals("您最少需提现1000赏金", ShadowToast.getTextOfLatestToast());
        withdraw(form, "3001");
        assertEquals("您最多可提现3000赏金", ShadowToast.getTextOfLatestToast());
        withdraw(form, "2000");
        assertEquals("￥190.0 确认提现", text(form, R.id.subimt));

        Activity history = open(form, R.id.button_showDetail);
        Screens.waitUntil(() -> Screens.texts(history).contains("￥190.00 工商银行 尾行789"));
        assertTrue(Screens.texts(history).contains("2000"));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) history.findViewById(R.id.swipeV_que);
        assertFalse(refresh.isRefreshing());

        // the end of the list loads the month before; the months already shown stay once
        RecyclerView list = (RecyclerView) history.findViewById(R.id.integal_recyler);
        list.smoothScrollBy(0, 10);
        Screens.waitUntil(() -> Screens.texts(history).contains("￥95.00 工商银行 尾行001"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void detailPagesListTheTipSpentAndTheTipEarned() throws Exception {
        backend.login("13800000001");
        Activity detail = open(wallet(), R.id.money_detail);
        Screens.waitUntil(() -> Screens.texts(detail).contains("阿杰"));
        assertTrue(Screens.texts(detail).contains("50"));
        assertFalse(Screens.texts(detail).contains("木木"));

        detail.findViewById(R.id.tv_money_save).performClick();
        Screens.waitUntil(() -> Screens.texts(detail).contains("木木"));
        assertTrue(Screens.texts(detail).contains("20"));
        assertTrue(Screens.texts(detail).contains("100"));
    }

    @Test
    public void pointsAndCouponsShowWhenStartedWithTheirExtras() throws Exception {
        backend.login("13800000001");
        Intent points = new Intent(RuntimeEnvironment.getApplication(), MyIntegralActivity.class);
        Activity integral = start(points.putExtra("integral", "85"));
        Screens.waitUntil(() -> Screens.texts(integral).contains("每日签到"));
        assertEquals("85", text(integral, R.id.integal_num));
        assertTrue(Screens.texts(integral).contains("兑换礼品"));

        Activity coupons = start(new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class));
        // the list and the counts come from two requests
        Screens.waitUntil(() -> Screens.texts(coupons).contains("新人券") && "未使用(1)".equals(text(coupons, R.id.tv_not_use)));
        assertEquals("已使用(1)", text(coupons, R.id.tv_had_use));
        assertEquals("已过期(1)", text(coupons, R.id.tv_out_date));
        coupons.findViewById(R.id.tv_out_date).performClick();
        Screens.waitUntil(() -> Screens.texts(coupons).contains("国庆券"));
        assertFalse(Screens.texts(coupons).contains("新人券"));
    }

    private Activity wallet() {
        return start(new Intent(RuntimeEnvironment.getApplication(), KS_GrainOfRiceActivity.class));
    }

    /** Types the amount, presses 充值 and picks the way to pay; returns the password sheet it opens. */
    private Activity payWith(Activity topUp, String amount, int way) {
        ((EditText) topUp.findViewById(R.id.et_money)).setText(amount);
        Activity select = open(topUp, R.id.button_cz);
        return open(select, way);
    }

    /** Submits the withdrawal form with this amount and the right password. */
    private void withdraw(Activity form, String amount) throws Exception {
        ((EditText) form.findViewById(R.id.ed_money)).setText(amount);
        Intent asked = clickAndNext(form, R.id.subimt);
        Activity password = start(asked);
        type(password, Backend.PASSWORD);
        Screens.waitUntil(password::isFinishing);
        shadowOf(form).receiveResult(asked, shadowOf(password).getResultCode(), shadowOf(password).getResultIntent());
        // a valid amount is sent: the history opened next lists it once the server has answered
        Screens.waitForAnswers();
    }

    private static void type(Activity password, String text) {
        EditText field = (EditText) password.findViewById(R.id.select_pwd);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private Activity open(Activity from, int id) {
        return start(clickAndNext(from, id));
    }

    private static Intent clickAndNext(Activity from, int id) {
        Screens.idle();
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        return next;
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            started.add(c);
            Screens.idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(List<String> texts, String part) {
        int n = 0;
        for (String t : texts) {
            if (t.contains(part)) {
                n++;
            }
        }
        return n;
    }
}
