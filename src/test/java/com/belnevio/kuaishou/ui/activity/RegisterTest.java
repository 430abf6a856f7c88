/*
 * Tests registration: two steps through the login screen's register tab, the second step's checks
 * on its input, and a one-screen register activity. Screens started for a result are built from
 * the request intent, and answer() hands their result back to the caller by hand. The avatar
 * travels from a media-store picture through the picker and a simulated crop, gets uploaded, and
 * is then checked three ways: in the image loader's memory cache, in the user's header URL, and
 * byte for byte against the file the server serves. sendCode and registered read the server's
 * state for the single PHONE that every test uses.
 */
package com.belnevio.kuaishou.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.MyApplication;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.http.RetrofitUtil;
import com.belnevio.kuaishou.ui.model.UserData;
import com.belnevio.kuaishou.ui.model.UserParams;
import com.belnevio.kuaishou.utils.MD5Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.belnevio.kuaishou.ui.activity.LoginTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Every test registers this same phone, and registered() logs in with it.
     */
    static final String PHONE = "13900000009";

    /**
     * A fresh rule for each test method, since JUnit builds a new instance for each one.
     */
    @Rule
    public Backend backend = new Backend();

    /** Step one: the register tab of the login screen takes the phone and opens step two. */
    private KS_PerfectInformationActivity openSecondStep(LoginActivity login) throws Exception {
        // The register tab is opened and idled before the phone is typed into the regin fragment's
        // view.
        login.findViewById(R.id.tv_login_regi).performClick();
        Screens.idle();
        View regi = login.regin.getView();
        type(regi, R.id.et_phone, PHONE);
        regi.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        KS_PerfectInformationActivity form = Robolectric.buildActivity(KS_PerfectInformationActivity.class, next).setup().get();
        // The second step shows the phone carried over from step one.
        assertTrue(Screens.texts(form).contains(PHONE));
        return form;
    }

    private String sendCode(Activity form) throws Exception {
        form.findViewById(R.id.tv_send_code).performClick();
        // the app's answer lands too, so its toast can't come after the next step's
        Screens.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return backend.server().lastCode(PHONE);
    }

    private void submit(Activity form, String code, String pwd, String pwds) {
        // Code, password and confirmation are typed first, then the title bar's right image
        // submits; idling lets locally checked input show its toast.
        type(form.getWindow().getDecorView(), R.id.et_code, code);
        type(form.getWindow().getDecorView(), R.id.et_pwd, pwd);
        type(form.getWindow().getDecorView(), R.id.et_pwds, pwds);
        form.findViewById(R.id.iv_right_image).performClick();
        Screens.idle();
    }

    /** Returns what the started screen answered to its caller. */
    private static void answer(Activity caller, ShadowActivity.IntentForResult request, Activity callee) {
        // Passes the called screen's result code and intent to the caller's onActivityResult, as
        // the system would when that screen finishes.
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private static File picture(String path) throws Exception {
        File file = new File(path);
        // Parent folders are created because the path from the media store may point to a folder
        // that does not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Whether the image loader holds a picture whose address matches the pattern (keys end in its size). */
    private static boolean imageLoaded(String pattern) {
        // Memory-cache keys are the image URL followed by an underscore and the size, and
        // String.matches needs the whole key to match; for example the pattern a\.png matches
        // a.png_40x40.
        for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
            if (key.matches(pattern + "_.*")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void registersInTwoStepsWithSexAndAvatar() throws Exception {
        // Clearing the cache first means no picture loaded in an earlier step can satisfy
        // imageLoaded.
        ImageLoader.getInstance().clearMemoryCache();
        LoginActivity login = LoginTest.openFromMineTab();
        final KS_PerfectInformationActivity form = openSecondStep(login);

        form.findViewById(R.id.tv_sex).performClick();
        ShadowActivity.IntentForResult sexRequest = shadowOf(form).getNextStartedActivityForResult();
        SelectSexActivity sex = Robolectric.buildActivity(SelectSexActivity.class, sexRequest.intent).setup().get();
        sex.findViewById(R.id.ll_female).performClick();
        answer(form, sexRequest, sex);
        // Choosing female shows 女 on the form, and the server later stores sex 2.
        assertEquals("女", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());

        // a picture in the device's media store, which the photo picker lists
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "me.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File picture;
        // Inserting a media-store row and writing a real PNG at its DATA path gives the picker an
        // actual file to list.
        try (Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            picture = picture(row.getString(0));
        }
        form.findViewById(R.id.iv_camera).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick.intent).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.rv_photo);
        // Taps the grid's second child, which picks the inserted picture.
        grid.getChildAt(1).performClick();
        answer(form, pick, picker);
        // the system cropper writes its square into the file the crop request names
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        // The next request is the crop, with request code 111.
        assertEquals(111, crop.requestCode);
        // The test does the cropper's job by copying the picture to the file named in the output
        // extra.
        Files.copy(picture.toPath(), new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // A RESULT_OK crop answer starts the avatar upload.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        final String storage = backend.server().storageUrl();
        // the uploaded avatar (a new name) is shown; the home behind shows the seed's pictures from storage too
        Screens.waitUntil(() -> imageLoaded(java.util.regex.Pattern.quote(storage) + "\\p{XDigit}{32}\\.png"));

        String code = sendCode(form);
        type(form.getWindow().getDecorView(), R.id.et_nick, "小新");
        submit(form, code, "abc123", "abc123");
        // Registering finishes the login screen, which then starts the home.
        Screens.waitUntil(() -> login.isFinishing());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        UserData me = MyApplication.userData;
        assertEquals(PHONE, me.getPhone());
        assertEquals("小新", me.getNickname());
        assertEquals(2, me.getSex());
        assertTrue(me.getHeaderImg(), me.getHeaderImg().startsWith(storage));
        assertTrue(imageLoaded(java.util.regex.Pattern.quote(me.getHeaderImg())));
        // The server serves back exactly the bytes of the red picture.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(new URL(me.getHeaderImg())));
    }

    private static byte[] readAll(URL url) throws Exception {
        try (java.io.InputStream in = url.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4096-byte chunks and stops when read returns no more bytes.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void secondStepRejectsDifferentPasswordsAnEmptyCodeAndAWrongCode() throws Exception {
        KS_PerfectInformationActivity form = openSecondStep(LoginTest.openFromMineTab());
        String code = sendCode(form);
        submit(form, code, "abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submit(form, "", "abc123", "abc123");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Picks a code that differs from the one sent; for example, if the sent code is 111111 it
        // submits 222222.
        submit(form, code.equals("111111") ? "222222" : "111111", "abc123", "abc123");
        Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three submits created the account.
        assertFalse(registered("abc123"));
    }

    private boolean registered(String password) throws Exception {
        UserParams params = new UserParams();
        params.setPhone(PHONE);
        params.setPassword(MD5Util.md5(password));
        return RetrofitUtil.getAPIService().login(params).execute().isSuccessful();
    }

    /** The one-screen register: declared, started by nothing, works when started. */
    @Test
    public void oneScreenRegisterSignsInAndOpensHome() throws Exception {
        // Built directly with no intent, because no other screen starts it.
        final KS_RegisterActivity screen = Robolectric.buildActivity(KS_RegisterActivity.class).setup().get();
        type(screen.getWindow().getDecorView(), R.id.et_phone, PHONE);
        String code = sendCode(screen);
        type(screen.getWindow().getDecorView(), R.id.et_code, code);
        type(screen.getWindow().getDecorView(), R.id.et_pwd, "abc123");
        screen.findViewById(R.id.btn_register).performClick();
        // The screen finishes only after the server registers the account and signs it in.
        Screens.waitUntil(() -> screen.isFinishing());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(PHONE, MyApplication.userData.getPhone());
        assertTrue(registered("abc123"));
    }
}
