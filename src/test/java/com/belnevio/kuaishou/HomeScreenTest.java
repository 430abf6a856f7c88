package com.belnevio.kuaishou;

import android.app.Activity;

import com.belnevio.kuaishou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** The home's requests go to a live server, and are answered before the test ends. */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void launcherStartsHomeWithItsTabs() throws Exception {
        Activity activity = Screens.launch();
        assertTrue(activity instanceof MainActivity);
        List<String> texts = Screens.texts(activity);
        // texts keeps only visible, non-empty TextViews, so a hidden tab label fails the check.
        for (String tab : new String[]{"发现", "关注", "拍摄", "消息", "我"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
    }
}
