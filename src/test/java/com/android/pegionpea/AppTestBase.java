package com.android.pegionpea;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The host for the app's tests: Robolectric as the device, the servers' stand-in up, lesson audio
 * known to the media player, and a fresh process (no app singletons left from an earlier test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Length of every lesson's audio as the host's media player reports it. */
    static final int LESSON_MS = 60000;
    /**
     * The phone number registered() stores. Tests check it comes back in what the app sends.
     */
    static final String NUMBER = "9876543210";

    protected StandInServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        server = StandInServer.start();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        // Every media source reports LESSON_MS length and 0 preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(LESSON_MS, 0));
        // Each pair is a class name and its static field. Nulling it makes the next getInstance
        // build anew. A renamed class or field throws here and fails every test.
        for (String[] singleton : new String[][]{{"AnimationManager", "instance"}, {"OrderManager", "mInstance"}, {"GetAdvTask", "instance"},
                {"GetCategoriesTask", "instance"}, {"GetProductsTask", "instance"}, {"GetPreviousOrdersTask", "instance"}}) {
            Field field = Class.forName("com.android.pegionpea." + singleton[0]).getDeclaredField(singleton[1]);
            // The fields are not public, so access has to be opened first.
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Leaves what a completed registration leaves. */
    protected void registered() {
        // commit() stores these before any screen is launched and reads them.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                .putString("adreess", "Ramesh,Kalagi,Chincholi,Kalaburagi,Karnataka").putString("number", NUMBER)
                .putString("taluka", "Chincholi").putString("district", "Kalaburagi").putString("state", "Karnataka")
                .putString("version", "V4.5").putString("latitude", "17.33").putString("longitude", "76.83").commit();
        app.getSharedPreferences("ag_watsup", Context.MODE_PRIVATE).edit().putBoolean("userregistered", true).commit();
    }

    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible before returning.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app, screen));
    }

    /** Starts the screen that the given one asked for last, as Android would. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            // fail() throws, so a null intent never reaches the line below.
            fail("no screen was started from " + from.getClass().getSimpleName());
        }
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, as answers from the stand-in come in. */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 500 turns of 20 ms, about ten seconds plus idle time, before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
