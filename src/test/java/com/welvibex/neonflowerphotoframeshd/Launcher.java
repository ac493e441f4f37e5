package com.welvibex.neonflowerphotoframeshd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way its host does: the splash, then the activity it hands over to.
 * Kept out of the default test run; asserts nothing. Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The splash hands over after two seconds, so idle that long before reading the started
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Online, the start-up ad's timer ticks after a second on its own thread.
        Thread.sleep(1500);
        // Then idle the main looper so the work the tick posted to the handler runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = main.getWindow().getDecorView();
        // Needs the decor view laid out by setup. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so run from the project folder where
        // target exists.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing: " + main.getClass().getSimpleName() + ", window written to target/launch.png");
    }
}
