package com.android.pegionpea;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric as the host, with the servers' stand-in up: the launcher
 * activity opens the screen for a new user (or, with -Dregistered=true, for a registered one),
 * whose name is printed and whose picture is written to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // Reads the JVM system property "registered". It is true only for "true", in any case.
        if (Boolean.getBoolean("registered")) {
            registered();
        }
        // The launcher only starts the next screen, so follow() opens the one it asked for.
        Activity screen = follow(launch(MainActivity.class));
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        // Uses the decor view's laid-out size. A size of zero would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + screen.getClass().getSimpleName() + " (picture in target/screen.png)");
    }
}
