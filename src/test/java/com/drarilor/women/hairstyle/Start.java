/*
 * Command-line entry that runs one Robolectric test through JUnitCore, since the Android classes
 * work only inside Robolectric's runner; the test starts whatever activity the manifest names as
 * launcher and prints its class name.
 */
package com.drarilor.women.hairstyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, as the launcher would, and prints which activity is on screen.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 0 when the test passed and 1 otherwise, after the trace of each failure
        // is printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through creation, start and resume, as a real launch
            // would.
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            System.out.println("On screen: " + activity.getClass().getSimpleName());
        }
    }
}
