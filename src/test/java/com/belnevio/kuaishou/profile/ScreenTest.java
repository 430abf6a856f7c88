package com.belnevio.kuaishou.profile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnevio.kuaishou.Backend;
import com.belnevio.kuaishou.R;
import com.belnevio.kuaishou.Screens;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in server, and the steps from the home screen that these tests share. */
abstract class ScreenTest {

    @Rule
    public Backend backend = new Backend();

    /** Screens left open stay subscribed to the app's EventBus: later tests must not reach them. */
    @After
    public void leaveScreens() {
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object screen : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(screen);
        }
    }

    /** The home with the 我 tab shown and its header loaded. */
    static Activity mineTab() throws Exception {
        Activity home = Screens.launch();
        home.findViewById(R.id.tab_mine).performClick();
        Screens.waitUntil(() -> home.findViewById(R.id.myname) != null
                && ((TextView) home.findViewById(R.id.myname)).length() > 0);
        return home;
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static int rows(Activity activity, int list) {
        RecyclerView view = (RecyclerView) activity.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }
}
