/*
 * Checks that a version check starts UpdateActivity only when the server's version code is above
 * the app's, with the url and code extras. It also checks that leaving the update screen with 以后再说
 * while the box is ticked stops background checks from offering that version, while a check that
 * is not in the background still offers it. startedUpdate drains the application's
 * started-activity queue, looking for UpdateActivity, and button walks the view tree to find a
 * button by its label.
 */
package com.belnevio.kuaishou.http;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;
import com.belnevio.kuaishou.ui.activity.UpdateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check: the home screen offers UpdateActivity for a newer version only, and a skipped one is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * A field rather than a local, because the waitUntil lambdas assign to it.
     */
    private Intent update;

    @Test
    public void homeScreenOpensUpdateForANewerVersion() throws Exception {
        // Version code 2 is above the app's own 1, so this version counts as newer.
        backend.server().setVersion("1.1", "修复了一些问题", "http://127.0.0.1/kuaishou-1.1.apk", 2);
        Screens.launch();
        // The assignment inside the condition both tests for the intent and keeps it.
        Screens.waitUntil(() -> (update = startedUpdate()) != null);
        assertEquals("http://127.0.0.1/kuaishou-1.1.apk", update.getStringExtra("url"));
        assertEquals(2, update.getIntExtra("code", 0));
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        assertTrue(Screens.texts(screen).containsAll(java.util.Arrays.asList("1.1", "修复了一些问题")));
    }

    @Test
    public void homeScreenOpensNothingForTheSameVersion() throws Exception {
        // the seeded version has the app's own versionCode, 1
        Screens.launch();
        Screens.waitForAnswers();
        assertNull(startedUpdate());
    }

    @Test
    public void laterWithTheBoxTickedSkipsThatVersionInTheBackgroundCheck() throws Exception {
        backend.server().setVersion("1.1", "修复了一些问题", "http://127.0.0.1/kuaishou-1.1.apk", 2);
        CommonHttp.getLastVersion(true);
        Screens.waitUntil(() -> (update = startedUpdate()) != null);
        // With the box left unticked, the next background check offers the same version again.
        later(update, false);
        CommonHttp.getLastVersion(true);
        Screens.waitUntil(() -> (update = startedUpdate()) != null);
        // With the box ticked, the next background check offers nothing.
        later(update, true);

        CommonHttp.getLastVersion(true);
        Screens.waitForAnswers();
        assertNull(startedUpdate());
        // a check that is not in the background still offers it
        CommonHttp.getLastVersion(false);
        Screens.waitUntil(() -> startedUpdate() != null);
    }

    private static void later(Intent intent, boolean tick) {
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(tick);
        // The button is found by its label text through the view tree.
        button(screen.getWindow().getDecorView(), "以后再说").performClick();
        assertTrue(screen.isFinishing());
    }

    private static Button button(View view, String text) {
        // contentEquals compares the CharSequence from getText without converting it first.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        // Depth-first in child order; the first match wins, and null is returned when there is
        // none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next UpdateActivity the app started, or null. */
    private static Intent startedUpdate() {
        Intent intent;
        // Every intent taken off the queue is consumed, and those for other screens are dropped,
        // so a later call cannot find them again.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component are skipped before the class name is compared.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(UpdateActivity.class.getName())) {
                return intent;
            }
        }
        return null;
    }
}
