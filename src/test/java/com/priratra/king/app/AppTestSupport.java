/*
 * Test helpers shared by the Robolectric tests. startServer starts an AppServer, points the static
 * AdConfig.serverUrl at it and stores user_id and name in AppPreferences, so it has to run before
 * launch or before the activity reads them. launch resolves the package's launcher activity and
 * drives it through setup. await and run then advance the main looper in steps, sleeping 20 ms of
 * real time between rounds so that work done off the main thread can post its results before the
 * next round.
 */
package com.priratra.king.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.example.AdConfig;
import app.example.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server, signs a user in as the login screen would, and launches the app from
 * its launcher intent. Replies arrive on the main looper, so waits idle it until they have landed.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static AppServer startServer(String userId, String name) throws Exception {
        AppServer server = AppServer.start(0);
        AdConfig.serverUrl = server.url();
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.putString(context, "user_id", userId);
        AppPreferences.putString(context, "name", name);
        return server;
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the manifest declares no launcher activity, getLaunchIntentForPackage gives null and
        // this line throws a NullPointerException.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are laid out when this returns.
        return (ActivityController<Activity>) Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Idles the main looper, moving its clock on by step each round, until done holds or 10 s pass. */
    public static boolean await(Duration step, BooleanSupplier done) throws InterruptedException {
        // The 10 s limit is wall-clock time, not looper time. With a 100 ms step and at least a 20
        // ms sleep per round, there are at most about 500 rounds, which is up to about 50 s of
        // looper time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets the app run for the given time of its main looper, replies landing as they come. */
    public static void run(Duration time) throws InterruptedException {
        // Looper time is advanced in 100 ms slices, so it rounds up: 3 s gives 30 rounds, and 250
        // ms gives 3 rounds, which is 300 ms.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
