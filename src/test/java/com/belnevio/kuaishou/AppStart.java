package com.belnevio.kuaishou;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start of the app: Robolectric is the app's host, and it boots only through its JUnit
 * runner, so this main runs {@link AppStartRun}, which launches the launcher activity, prints the
 * texts on screen and writes a picture of it to target/app-start.png.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
