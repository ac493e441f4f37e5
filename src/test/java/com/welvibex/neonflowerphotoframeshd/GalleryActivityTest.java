/*
 * Checks the saved-pictures screen against real JPEG files in the app's folder on external
 * storage: which files it lists and in what order, the large image and the strip, the empty,
 * missing and not-a-folder cases, setting the wallpaper, sharing through a chooser, and the online
 * banner. JPEG loses a little colour, so pixels are compared with a tolerance rather than exactly.
 */
package com.welvibex.neonflowerphotoframeshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.google.android.gms.ads.AdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * Reads the centre pixel of the bitmap set as mainImage's background, where the large picture
     * is shown.
     */
    static int shownColor(GalleryActivity gallery) {
        Bitmap shown = ((BitmapDrawable) gallery.mainImage.getBackground()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /**
     * Each channel may differ by at most 15, since a solid colour saved as JPEG at quality 90 and
     * decoded again need not come back exact.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 16 && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16;
    }

    /**
     * Files whose names start with 1 were written red, the rest green.
     */
    static int colorOf(File saved) {
        return saved.getName().startsWith("1") ? Color.RED : Color.GREEN;
    }

    /** Two saved pictures, red and green, and a file of another ending. */
    static File[] twoSaved() throws Exception {
        Screens.jpeg(new File(Screens.savedFolder(), "1eid.jpg"), 40, 30, Color.RED);
        Screens.jpeg(new File(Screens.savedFolder(), "2eid.jpg"), 40, 30, Color.GREEN);
        // The .png file must be left out by the screen, which the count of 2 below checks.
        Screens.jpeg(new File(Screens.savedFolder(), "3eid.png"), 40, 30, Color.BLUE);
        // listFiles promises no sort order, so the tests compare by position in this array rather
        // than by name.
        return Screens.savedFolder().listFiles((dir, name) -> name.endsWith(".jpg"));
    }

    @Test
    public void showsTheLastListedLargeAllInTheStripAndATappedOne() throws Exception {
        File[] listed = twoSaved();
        GalleryActivity gallery = Screens.savedImages();
        assertEquals(2, gallery.imageFiles.length);
        // The last listed file is first in imageFiles and is the one shown large.
        assertEquals(listed[1], gallery.imageFiles[0]);
        assertTrue(near(colorOf(listed[1]), shownColor(gallery)));

        Gallery strip = (Gallery) gallery.findViewById(R.id.gallery);
        assertEquals(2, strip.getAdapter().getCount());
        // Tapping strip position 1 swaps the large image to the other file, the one listed first.
        strip.performItemClick(null, 1, 1);
        assertTrue(near(colorOf(listed[0]), shownColor(gallery)));
    }

    @Test
    public void emptyOrUnreadableFolderShowsTheMessageAndNoFolderIsMadeWithAToast() throws Exception {
        // An existing but empty folder: the message shows, and the strip, share and wallpaper
        // views are removed from the layout.
        Screens.savedFolder().mkdirs();
        GalleryActivity empty = Screens.savedImages();
        assertEquals(View.VISIBLE, empty.messageView.getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.gallery).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.share).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.wallpaper).getVisibility());

        // With the folder deleted, the screen built directly toasts and leaves the folder in place
        // again.
        Screens.savedFolder().delete();
        Robolectric.buildActivity(GalleryActivity.class).setup();
        assertEquals("Images Not Found! ", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.savedFolder().isDirectory());

        // A plain file at the folder's path cannot be listed, and the screen still falls back to
        // the message.
        Screens.savedFolder().delete();
        Screens.savedFolder().createNewFile();
        assertEquals(View.VISIBLE, Screens.savedImages().messageView.getVisibility());
    }

    @Test
    public void wallpaperSetsTheShownImage() throws Exception {
        twoSaved();
        GalleryActivity gallery = Screens.savedImages();
        gallery.findViewById(R.id.wallpaper).performClick();

        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system wallpaper, so
        // its centre is compared with the shown image.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(near(shownColor(gallery), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2)));
        assertEquals("set as wallapper successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTappedImageAsJpegThroughAChooser() throws Exception {
        twoSaved();
        GalleryActivity gallery = Screens.savedImages();
        ((Gallery) gallery.findViewById(R.id.gallery)).performItemClick(null, 1, 1);
        // The tap set frameIndex to 1, so the share must carry imageFiles[1].
        gallery.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real send intent rides inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(gallery.imageFiles[1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void bannerShowsOnline() {
        // Robolectric's default network is connected, so an AdView is the banner's first child.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertTrue(((FrameLayout) gallery.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
    }
}
