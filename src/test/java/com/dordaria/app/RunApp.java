package com.dordaria.app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for `mvn exec:exec@run-app`: runs LaunchScreen (a Robolectric "test") through JUnit. */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(LaunchScreen.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
