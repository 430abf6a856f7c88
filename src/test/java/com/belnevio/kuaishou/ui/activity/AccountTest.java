/*
 * Tests forgotten-password reset, password change, phone change and phone binding, and the
 * settings web pages, running real activities under Robolectric against the backend rule. Screens
 * are chained by open(), which pops the intent the previous screen started, checks its target
 * class and builds that activity from it. sendCode taps send and reads the code the server
 * recorded for the phone. canLogIn then checks new credentials directly through the API service.
 * Server answers arrive asynchronously, so many steps wait on a toast or on the screen finishing
 * instead of asserting at once.
 */
package com.belnevio.kuaishou.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.QWXData;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.MD5Util;
import com.belnevio.kuaishou.utils.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belnevio.kuaishou.ui.activity.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * JUnit creates a fresh rule for each test, because each test method runs on a new instance.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The search starts from the window's decor view, so fields inside fragments are found as
     * well.
     */
    private static void fill(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /**
     * Idling after the click lets locally checked input produce its toast before the caller
     * asserts.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Screens.idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call reads a different
     * intent; setup() takes the new activity through create, start and resume.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String sendCode(Activity screen, String phone) throws Exception {
        // The code is read only after the success toast appears, because that toast shows the
        // server has answered and stored a code for the phone.
        click(screen, R.id.tv_send_code);
        // the app's answer lands too, so its toast can't come after the next step's
        toast("验证码发送成功");
        return backend.server().lastCode(phone);
    }

    private boolean canLogIn(String phone, String password) throws Exception {
        UserParams params = new UserParams();
        params.setPhone(phone);
        // The password is MD5-hashed before it is sent, the same form the test checks in the saved
        // preferences, and isSuccessful is true only for a 2xx response.
        params.setPassword(MD5Util.md5(password));
        return RetrofitUtil.getAPIService().login(params).execute().isSuccessful();
    }

    private static void toast(String text) throws Exception {
        // Only the latest toast is compared, so this passes once the newest message equals the
        // text.
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = LoginTest.openFromMineTab();
        // The forgotten-password link lives inside the login fragment's view, not directly in the
        // activity layout.
        login.login.getView().findViewById(R.id.iv_logi_forgin).performClick();
        final KS_ForgotPasswordActivity screen = open(login, KS_ForgotPasswordActivity.class);
        fill(screen, R.id.et_phone, "13800000002");
        String code = sendCode(screen, "13800000002");
        fill(screen, R.id.et_code, code);
        fill(screen, R.id.et_pwd, "newpass1");
        fill(screen, R.id.et_pwdsd, "newpass2");
        click(screen, R.id.btn_reset_pwd);
        // The mismatch toast is asserted right after the click, with no wait, so it comes from a
        // check the screen makes before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(screen, R.id.et_pwdsd, "newpass1");
        click(screen, R.id.btn_reset_pwd);
        // Success is asynchronous; the screen finishes only after the server accepts the code and
        // the new password.
        Screens.waitUntil(() -> screen.isFinishing());
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn("13800000002", "newpass1"));
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        backend.login("13800000001");
        final ChangePwdActivity screen = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        fill(screen, R.id.et_new_pwd, "newpass1");
        click(screen, R.id.btn_change_pwd);
        // With only the new password filled in, the screen asks for the old one without contacting
        // the server.
        assertEquals("请填写旧密码", ShadowToast.getTextOfLatestToast());
        fill(screen, R.id.et_pwd, "wrong1");
        click(screen, R.id.btn_change_pwd);
        // A wrong old password is rejected by the server, so the test waits for its toast.
        toast("原密码错误");
        fill(screen, R.id.et_pwd, Backend.PASSWORD);
        click(screen, R.id.btn_change_pwd);
        Screens.waitUntil(() -> screen.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn("13800000001", "newpass1"));
        // The stored session is updated too, holding the MD5 of the new password.
        assertEquals(MD5Util.md5("newpass1"), PreferencesUtils.getUserInfoPreference().getPassword());
    }

    @Test
    public void verifiedPasswordLeadsToChangingThePhone() throws Exception {
        backend.login("13800000001");
        VerifyPwdActivity verify = Robolectric.buildActivity(VerifyPwdActivity.class).setup().get();
        fill(verify, R.id.et_pwd, "wrong1");
        click(verify, R.id.btn_verify_pwd);
        toast("密码错误");
        // A wrong password leaves the verify screen open; it finishes only after a correct one.
        assertFalse(verify.isFinishing());
        fill(verify, R.id.et_pwd, Backend.PASSWORD);
        click(verify, R.id.btn_verify_pwd);
        Screens.waitUntil(() -> verify.isFinishing());
        final ChangePhoneActivity screen = open(verify, ChangePhoneActivity.class);
        fill(screen, R.id.et_phone, "13900000008");
        String code = sendCode(screen, "13900000008");
        fill(screen, R.id.et_code, code);
        // Phone and code are filled in but the submit button stays disabled until the password
        // field has text, then becomes enabled without a click.
        View submit = screen.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());
        fill(screen, R.id.et_pwd, Backend.PASSWORD);
        assertTrue(submit.isEnabled());
        click(screen, R.id.tv_submit);
        Screens.waitUntil(() -> screen.isFinishing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn("13900000008", Backend.PASSWORD));
        // The saved user preference follows the new phone once binding succeeds.
        assertEquals("13900000008", PreferencesUtils.getUserInfoPreference().getPhone());
    }

    @Test
    public void changingThePhoneAfterTheVerifiedPasswordIsTitled() throws Exception {
        backend.login("13800000001");
        VerifyPwdActivity verify = Robolectric.buildActivity(VerifyPwdActivity.class).setup().get();
        fill(verify, R.id.et_pwd, Backend.PASSWORD);
        click(verify, R.id.btn_verify_pwd);
        Screens.waitUntil(() -> verify.isFinishing());
        ChangePhoneActivity screen = open(verify, ChangePhoneActivity.class);
        assertEquals("更换手机号", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A QQ account has no phone: Settings offers to bind one, with no password asked. */
    @Test
    public void settingsBindAPhoneToAnAccountWithout() throws Exception {
        QWXData qq = new QWXData();
        qq.setOpenId("qq-openid-1");
        qq.setLoginType("2");
        qq.setNickname("小Q");
        // The QQ login response is stored directly as the current user, so Settings opens for an
        // account that has no phone.
        MyApplication.userData = RetrofitUtil.getAPIService().QWXLogin(qq).execute().body();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.set_notphone);
        final ChangePhoneActivity screen = open(settings, ChangePhoneActivity.class);
        assertTrue(Screens.texts(screen).contains("绑定手机号"));
        // On the bind path the password row is hidden, which is why submit becomes enabled with
        // only a phone and a code.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pwd).getVisibility());
        fill(screen, R.id.et_phone, "13900000007");
        // sendCode is evaluated first and waits for the send toast, so the code field gets a code
        // the server has stored.
        fill(screen, R.id.et_code, sendCode(screen, "13900000007"));
        assertTrue(screen.findViewById(R.id.tv_submit).isEnabled());
        click(screen, R.id.tv_submit);
        Screens.waitUntil(() -> screen.isFinishing());
        // The phone is read back from the server by user id, not from the local session.
        UserData me = RetrofitUtil.getAPIService().getUserInfo(MyApplication.userData.getId()).execute().body();
        assertEquals("13900000007", me.getPhone());
    }

    @Test
    public void webPagesShowTheirTitleAndAddress() throws Exception {
        backend.login("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.set_servic);
        WebActivity web = open(settings, WebActivity.class);
        assertTrue(Screens.texts(web).contains("服务条款与隐私协议"));
        // the page's host is the setting's, here the stand-in server on this machine
        assertEquals(backend.server().webUrl() + "wap/regAgreement",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // Built without an intent, this screen still shows its own agreement title.
        AgreementWebActivity agreement = Robolectric.buildActivity(AgreementWebActivity.class).setup().get();
        assertTrue(Screens.texts(agreement).contains("用户注册协议"));
    }
}
