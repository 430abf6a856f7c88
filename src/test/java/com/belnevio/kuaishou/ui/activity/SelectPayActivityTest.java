package com.belnevio.kuaishou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying the unpaid seed order o2 (300 coins) of user 1 (5000 coins). */
@RunWith(RobolectricTestRunner.class)
public class SelectPayActivityTest {

    @Rule
    public Backend backend = new Backend();

    private SelectPayActivity openPay() throws Exception {
        backend.login("13800000001");
        Intent intent = new Intent().putExtra("orderId", "o2").putExtra("totalPrice", "300");
        return Robolectric.buildActivity(SelectPayActivity.class, intent).setup().get();
    }

    /** Answers the password screen that paying from the balance opens, as a person would. */
    private void answerPassword(SelectPayActivity pay, String password) {
        pay.findViewById(R.id.tv_submit).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(SurePwdActivity.class.getName(), asked.intent.getComponent().getClassName());
        SurePwdActivity sure = Robolectric.buildActivity(SurePwdActivity.class, asked.intent).setup().get();
        ((EditText) sure.findViewById(R.id.et_pwd)).setText(password);
        sure.findViewById(R.id.tv_submit).performClick();
        if (!sure.isFinishing()) {
            sure.findViewById(R.id.iv_close).performClick();
        }
        shadowOf(pay).receiveResult(asked.intent, shadowOf(sure).getResultCode(), shadowOf(sure).getResultIntent());
    }

    @Test
    public void balanceWithTheRightPasswordPaysTheOrderAndLowersTheBalance() throws Exception {
        SelectPayActivity pay = openPay();
        assertTrue(Screens.texts(pay).contains("300元"));
        answerPassword(pay, Backend.PASSWORD);
        Screens.waitUntil(() -> "4700".equals(MyApplication.userData.getMoney()));
        assertEquals(2, backend.server().orderStatus("o2"));
        assertTrue(pay.isFinishing());
        assertEquals(121, shadowOf(pay).getResultCode());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordPaysNothing() throws Exception {
        SelectPayActivity pay = openPay();
        answerPassword(pay, "654321");
        assertEquals("密码输入有误！请重新输入", ShadowToast.getTextOfLatestToast());
        Screens.waitForNetwork();
        assertEquals(1, backend.server().orderStatus("o2"));
        assertEquals("5000", MyApplication.userData.getMoney());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayChosenFromTheWaysLeavesTheOrderUnpaid() throws Exception {
        SelectPayActivity pay = openPay();
        pay.findViewById(R.id.rl_way).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        Activity mode = Robolectric.buildActivity(SelectPayModeActivity.class, asked.intent).setup().get();
        assertTrue(Screens.texts(mode).contains("¥5000"));
        ListView ways = (ListView) mode.findViewById(R.id.lv_list);
        ways.performItemClick(null, 2, 2);
        assertTrue(mode.isFinishing());
        shadowOf(pay).receiveResult(asked.intent, shadowOf(mode).getResultCode(), shadowOf(mode).getResultIntent());
        assertEquals("支付宝", ((TextView) pay.findViewById(R.id.tv_way)).getText().toString());

        pay.findViewById(R.id.tv_submit).performClick();
        Screens.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.server().orderStatus("o2"));
        assertFalse(pay.isFinishing());
    }
}
