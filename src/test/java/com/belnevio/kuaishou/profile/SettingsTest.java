/*
 * Robolectric tests for the Settings screen, each reached from the 我 tab: the privacy slider, the
 * feedback form and logging out. slider reads which drawable resource the toggle image was created
 * from, which tells the two slider states apart. Restarts are imitated by reloading
 * MyApplication.userData from the saved preferences, or by building a new MyApplication. The last
 * test checks that the session ends both in the app and on the server.
 */
package com.belnevio.kuaishou.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.activity.FeedBackActivity;
import com.belnevio.kuaishou.ui.activity.LoginActivity;
import com.belnevio.kuaishou.ui.activity.SettingActivity;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: a privacy toggle, feedback, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTest {

    /**
     * Opens Settings from the home's settings icon.
     */
    private static SettingActivity settings(Activity home) {
        home.findViewById(R.id.iv_setting).performClick();
        return next(home, SettingActivity.class);
    }

    /**
     * The resource id the slider image was inflated from: btn_slider3xp with privacy 0 and
     * btn_slider3x with privacy 1.
     */
    private static int slider(Activity settings) {
        return shadowOf(((ImageView) settings.findViewById(R.id.set_notuser)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void privacyToggleSurvivesAReload() throws Exception {
        backend.login("13800000001");
        SettingActivity settings = settings(mineTab());
        // Before the toggle the slider shows privacy off.
        assertEquals(R.drawable.btn_slider3xp, slider(settings));
        settings.findViewById(R.id.set_notuser).performClick();
        // The tap only counts once the server's answer has set privateStatus to 1.
        Screens.waitUntil(() -> MyApplication.userData.getPrivateStatus() == 1);

        // restarted from the saved session, which keeps no privacy: the 我 tab loads it
        MyApplication.userData = PreferencesUtils.getUserInfoPreference();
        // The preferences keep privateStatus at 0, so the 1 at the next wait must come from the
        // server.
        assertEquals(0, MyApplication.userData.getPrivateStatus());
        Activity home = mineTab();
        Screens.waitUntil(() -> MyApplication.userData.getPrivateStatus() == 1);
        // A new Settings screen draws the slider from the loaded status.
        assertEquals(R.drawable.btn_slider3x, slider(settings(home)));
    }

    @Test
    public void feedbackWithAnEmptyFieldIsRefusedAndWithTextIsStored() throws Exception {
        backend.login("13800000002");
        SettingActivity settings = settings(mineTab());
        settings.findViewById(R.id.set_problem).performClick();
        FeedBackActivity feedback = next(settings, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_text)).setText("视频加载有点慢");
        feedback.findViewById(R.id.iv_right_image).performClick();
        // Waits for network traffic to settle, so a request sent by mistake would already be
        // recorded by the server.
        Screens.waitForNetwork();
        // Empty e-mail is refused on the device with this toast, and the server records no
        // suggestion.
        assertEquals("请填邮箱信息", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), backend.server().suggestions());

        ((EditText) feedback.findViewById(R.id.et_youmail)).setText("ajie@example.com");
        feedback.findViewById(R.id.iv_right_image).performClick();
        // The form closes itself once the submit succeeds.
        Screens.waitUntil(feedback::isFinishing);
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        // Exactly one suggestion is stored, holding the feedback text.
        assertEquals(Collections.singletonList("视频加载有点慢"), backend.server().suggestions());
    }

    @Test
    public void logOutThenRestartIsLoggedOut() throws Exception {
        // The returned UserData is kept so its token can be reused after logout.
        UserData user = backend.login("13800000001");
        Activity home = mineTab();
        SettingActivity settings = settings(home);
        settings.findViewById(R.id.btn_logout).performClick();
        // Logout goes through a confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBase_submit).performClick();
        Screens.waitUntil(() -> MyApplication.userData == null);

        // The login screen is started from the application context, not from Settings, so it is
        // read from the application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        // Both screens are finishing once the login screen has been set up.
        assertTrue(home.isFinishing() && settings.isFinishing());
        // the server ended the session: the old token no longer names the user
        MyApplication.userData = user;
        UserParams intro = new UserParams();
        intro.setIntro("还在吗");
        // 401 shows the server no longer accepts the old token.
        assertEquals(401, RetrofitUtil.getAPIService().uptUserInfo(intro).execute().code());

        // a restart: fresh statics and a new application reading the saved prefs
        MyApplication.userData = null;
        MyApplication restarted = new MyApplication();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection to give
        // the new application the real base context before onCreate.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        restarted.onCreate();
        // onCreate found no saved user, so logout also cleared the preferences.
        assertNull(MyApplication.userData);
        Activity again = Screens.launch();
        again.findViewById(R.id.tab_mine).performClick();
        // With no user, the 我 tab opens the login screen instead of the profile.
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
