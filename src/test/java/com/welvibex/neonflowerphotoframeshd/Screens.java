package com.welvibex.neonflowerphotoframeshd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Test helpers: the network, the activity a screen started, the timers' ticks and test photos. */
final class Screens {

    /**
     * True leaves no active network at all; false reports a Wi-Fi network that is disconnected, so
     * the app sees offline both ways.
     */
    static void offline(boolean noNetworkAtAll) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(noNetworkAtAll ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** Builds the activity that the last screen started, as the system would. */
    static <T extends Activity> T next(Class<T> type) {
        // This takes the intent off the queue of started activities, and it is null when nothing
        // was started, which fails on the next line.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen's own intent is passed on, so the new activity gets the extras the last
        // screen put in.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets a one-second timer tick on its thread, then runs what it posted. */
    static void tick() throws InterruptedException {
        // Real time must pass because the timer runs on its own thread; 1300 ms leaves 300 ms past
        // one full second.
        Thread.sleep(1300);
        idle();
    }

    static void idle() {
        // This moves the paused main looper on 100 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The photo that MainActivity hands on, then the editor as FramesGallery opens it with that frame. */
    static saveActivity editor(Bitmap photo, int frameIndex) {
        // This stands in for MainActivity and has to be set before the editor is built.
        SharedState.sourceBitmap = photo;
        FramesGallery frames = Robolectric.buildActivity(FramesGallery.class).setup().get();
        frames.gallery.setSelection(frameIndex);
        // This runs what setSelection posted, so the click sees the chosen frame.
        idle();
        frames.selectButton.performClick();
        return next(saveActivity.class);
    }

    static Bitmap photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static File savedFolder() {
        // This must match the folder name the app saves into, character for character.
        return new File(Environment.getExternalStorageDirectory(), "happynewyear2018PhotoFrames");
    }

    /** The saved-images screen as My Photos opens it, offline. */
    static GalleryActivity savedImages() {
        offline(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewFilesButton.performClick();
        return next(GalleryActivity.class);
    }

    /** One touch event with a pointer at each x, y pair, dispatched as a finger would. */
    static void touch(View view, int action, float... xy) {
        // Values come in x, y pairs and a trailing odd value is dropped; pointer ids are 0 to
        // count - 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with precision 1 and every meta, button, device,
        // edge, source and flag value 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One finger dragged across the picture; gives the translation of the image matrix of image. */
    static float[] drag(View picture, android.widget.ImageView image, float fromX, float fromY, float toX, float toY) {
        touch(picture, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(picture, MotionEvent.ACTION_MOVE, toX, toY);
        touch(picture, MotionEvent.ACTION_UP, toX, toY);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // Only the translation is returned. From (20, 20) to (60, 30) on an identity matrix gives
        // (40, 10).
        return new float[] { values[android.graphics.Matrix.MTRANS_X], values[android.graphics.Matrix.MTRANS_Y] };
    }

    static File jpeg(File file, int width, int height, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 drops alpha and can shift colors slightly, so exact pixel checks
            // on the result may fail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
