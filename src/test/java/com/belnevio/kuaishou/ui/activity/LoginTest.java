/*
 * Tests the login screen opened from the 我 tab, with a correct password, with an empty or wrong
 * password, and with the third-party sign-in buttons. openFromMineTab and type are shared as
 * static helpers with AccountTest and RegisterTest, which start their flows from the same login
 * screen. logIn fills the login fragment's fields and taps its button without waiting, so each
 * test then waits on what it expects to see. The checks cover the toast, the intent started, the
 * in-memory user, the chat client's current user and the saved preferences.
 */
package com.belnevio.kuaishou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.utils.PreferencesUtils;
import com.hyphenate.chat.EMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Casts to EditText, so the id must name an EditText under the given view; any other view type
     * fails with a ClassCastException.
     */
    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The 我 tab, logged out, opens the login screen. */
    static LoginActivity openFromMineTab() throws Exception {
        Activity home = Screens.launch();
        home.findViewById(R.id.tab_mine).performClick();
        // When no user is logged in, tapping the tab shows this toast and starts the login screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Started intents are popped newest first, so the login intent comes out before the
        // earlier permission request.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // before it, the home asked for the location permission; the question stays unanswered
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void logIn(LoginActivity screen, String phone, String password) {
        View form = screen.login.getView();
        type(form, R.id.et_phone, phone);
        type(form, R.id.et_pwd, password);
        // No idle or wait follows the tap; callers decide whether the result is a local toast or a
        // server answer.
        form.findViewById(R.id.iv_logi_logi).performClick();
    }

    @Test
    public void logsInFromTheMineTabAndOpensHome() throws Exception {
        final LoginActivity screen = openFromMineTab();
        logIn(screen, "13800000001", Backend.PASSWORD);
        Screens.waitUntil(() -> screen.isFinishing());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home is started with this extra set to true, which the test requires.
        assertTrue(home.getBooleanExtra("needFinishOther", false));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小鹿", MyApplication.userData.getNickname());
        // The chat client's current user is the account id, not the phone.
        assertEquals("1", EMClient.getInstance().getCurrentUser());
        // the saved session restores the phone on the next start
        assertEquals("13800000001", PreferencesUtils.getUserInfoPreference().getPhone());
    }

    @Test
    public void wrongPasswordOrAnEmptyFieldKeepsTheScreen() throws Exception {
        LoginActivity screen = openFromMineTab();
        logIn(screen, "13800000001", "");
        // An empty password is refused locally, so the toast is there right after the click.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Idling here lets the first attempt settle before the second one starts.
        Screens.idle();
        logIn(screen, "13800000001", "654321");
        // A wrong password is refused by the server, so the test waits for the toast.
        Screens.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Nothing was started and no user was set, so the screen stays where it was.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(MyApplication.userData);
    }

    /** QQ, WeChat and Weibo stand-ins answer "cancelled": nobody is signed in. */
    @Test
    public void thirdPartySignInEndsInItsCancelPath() throws Exception {
        LoginActivity screen = openFromMineTab();
        View form = screen.login.getView();
        // Each button is idled separately, and only the final state is asserted, after all six
        // presses.
        for (int id : new int[]{R.id.iv_logi_qqq, R.id.iv_logi_qwei, R.id.iv_logi_qxin}) {
            form.findViewById(id).performClick();
            Screens.idle();
        }
        // The register tab holds its own set of three third-party buttons, reached through the
        // regin fragment.
        screen.findViewById(R.id.tv_login_regi).performClick();
        Screens.idle();
        View regi = screen.regin.getView();
        for (int id : new int[]{R.id.qq, R.id.wx, R.id.xlang}) {
            regi.findViewById(id).performClick();
            Screens.idle();
        }
        assertEquals("授权已取消", ShadowToast.getTextOfLatestToast());
        assertNull(MyApplication.userData);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
