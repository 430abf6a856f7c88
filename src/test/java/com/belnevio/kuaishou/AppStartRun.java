package com.belnevio.kuaishou;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.StandInServer;

/** Run by {@link AppStart}; its name keeps it out of the test suite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartRun {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("kuaishou.api.url", server.url());
        System.setProperty("kuaishou.storage.url", server.storageUrl());
        System.setProperty("kuaishou.web.url", server.webUrl());
        // the phone is by the West Lake, near the seeded videos, and its owner lets the app know where
        Screens.locate(30.242, 120.148);
        Activity activity = Screens.launch();
        Screens.waitForNetwork();
        System.out.println("Started " + activity.getClass().getName());
        for (String text : Screens.texts(activity)) {
            System.out.println("  " + text);
        }
        File picture = Screens.picture(activity, new File("target/app-start.png"));
        System.out.println("Picture: " + picture.getAbsolutePath());
        server.stop();
    }
}
