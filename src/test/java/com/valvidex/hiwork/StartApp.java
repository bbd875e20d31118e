package com.valvidex.hiwork;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B -q -Pstart test), not a test: starts the app from its
 * launcher, follows each screen it opens for a while, prints the screen it reaches with its texts
 * and writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = AppRun.launch();
        for (int step = 0; step < 10; step++) {
            AppRun.idle(3000);
            Activity next = AppRun.next(screen);
            if (next == null) break;
            screen = next;
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) System.out.println("  " + text);
        System.out.println("Screenshot: " + AppRun.screenshot(screen, "start").getPath());
    }
}
