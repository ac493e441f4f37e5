/*
 * Covers the start of the app and the main screen: the two-second splash, the start-up ad wait
 * behind a loading dialog when online, the layout shown at once when offline, a picked or taken
 * photo that is scaled to the screen and passed through SharedState to the frame picker, the My
 * Photos, Rate and More buttons, and Back, which goes through an ad and an exit dialog online but
 * finishes at once offline. Online waits are driven by Screens.tick, which lets a one-second timer
 * on another thread fire before idling the main looper.
 */
package com.welvibex.neonflowerphotoframeshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashOpensMainActivityAfterTwoSecondsAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 1.9 s nothing has been started yet, so the handover happens between 1.9 s and 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertNotNull(Screens.next(MainActivity.class));
    }

    @Test
    public void onlineStartShowsTheAdThenTheMainScreenWithBothBanners() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Online, setup leaves a loading dialog up and the main layout not yet set, so the camera
        // button cannot be found.
        assertTrue(main.loadingDialog.isShowing());
        assertNull(main.findViewById(R.id.camera));

        Screens.tick();
        assertFalse(main.loadingDialog.isShowing());
        // Once the timer has fired, the timer field is cleared, the dialog is dismissed and the
        // main layout is shown with both banners filled.
        assertNull(main.timer);
        assertNotNull(main.findViewById(R.id.camera));
        assertTrue(((FrameLayout) main.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertTrue(((FrameLayout) main.findViewById(R.id.banner1)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void offlineStartShowsTheMainScreenAtOnce() {
        // A disconnected network, not a missing one: isConnected is false, so this still counts as
        // offline and no loading dialog is ever made.
        Screens.offline(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(main.loadingDialog);
        assertNotNull(main.findViewById(R.id.camera));
    }

    @Test
    public void pickedPhotoLargerThanTheScreenIsScaledToFitKeptAsItWasAndFramesOpen() throws Exception {
        Screens.offline(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A 1600 by 800 photo, larger than the screen, so picking it forces a scale-down.
        File photo = Screens.jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/big.jpg"), 1600, 800, Color.RED);

        main.galleryButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The pick result hands back a file: URI for the photo as its data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        int width = MainActivity.screenWidth;
        // Width is fitted to the screen and the 2:1 ratio is kept; for example, a screen 480 wide
        // gives 480 by 240.
        assertEquals(width, SharedState.sourceBitmap.getWidth());
        assertEquals(width / 2, SharedState.sourceBitmap.getHeight());
        // The file on disk is not rewritten; it still decodes at 1600 wide.
        assertEquals(1600, BitmapFactory.decodeFile(photo.getPath()).getWidth());
        assertNotNull(Screens.next(FramesGallery.class));
    }

    @Test
    public void takenPhotoIsReadFromPhotoFileAndFramesOpen() throws Exception {
        Screens.offline(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.cameraButton.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1888, capture.requestCode);
        // The camera is told to write to photoFile and the result is read back from that file, so
        // the test fills it before returning RESULT_OK with no data intent.
        assertEquals(Uri.fromFile(main.photoFile), capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Screens.jpeg(main.photoFile, 400, 2000, Color.BLUE);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // A 400 by 2000 photo is tall, so its height is fitted to the screen and its width follows
        // the 1:5 ratio; a screen 800 high gives 160 by 800.
        assertEquals(MainActivity.screenHeight, SharedState.sourceBitmap.getHeight());
        assertEquals(MainActivity.screenHeight / 5, SharedState.sourceBitmap.getWidth());
        assertNotNull(Screens.next(FramesGallery.class));
    }

    @Test
    public void myPhotosRateAndMoreOpenTheirPages() {
        Screens.offline(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.viewFilesButton.performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rate).performClick();
        // Rate builds its link from this app's package name; More links a fixed other package.
        assertEquals("market://details?id=com.welvibex.neonflowerphotoframeshd", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.more).performClick();
        assertEquals("market://details?id=com.example.newyearphotoframes", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOnlineShowsTheExitAdThenTheExitDialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tick clears the start-up ad, so the main screen is in place before Back.
        Screens.tick();

        // Online, Back shows the loading dialog again; the next tick replaces it with the exit
        // dialog.
        main.onBackPressed();
        assertTrue(main.loadingDialog.isShowing());
        Screens.tick();
        assertFalse(main.loadingDialog.isShowing());
        assertTrue(main.exitDialog.isShowing());
        // Cancel only dismisses the exit dialog; the activity stays.
        main.exitDialog.findViewById(R.id.cancelimg).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());

        // A second Back runs the same ad wait before the exit button finishes the activity.
        main.onBackPressed();
        Screens.tick();
        main.exitDialog.findViewById(R.id.exitimg).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOfflineFinishes() {
        Screens.offline(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Offline, Back finishes at once and the exit dialog is never built.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(main.exitDialog);
    }
}
