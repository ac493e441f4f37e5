/*
 * Checks the editor's effect filters two ways: through the screen, where the effects gallery lists
 * nine effects, hides itself and covers the wait with a progress dialog, and by calling the filter
 * methods directly on a two-pixel bitmap whose results are worked out by hand.
 */
package com.welvibex.neonflowerphotoframeshd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    /**
     * Drops alpha, so the pixel checks compare only the colour channels.
     */
    static int[] rgb(int pixel) {
        return new int[] { Color.red(pixel), Color.green(pixel), Color.blue(pixel) };
    }

    @Test
    public void effectsButtonShowsTheNineEffectsAndATapChangesThePhoto() throws Exception {
        saveActivity editor = Screens.editor(Screens.photo(Color.BLUE), 0);
        editor.framesButton.performClick();
        editor.effectsButton.performClick();
        assertEquals(View.GONE, editor.galleryLayout1.getVisibility());
        assertEquals(View.VISIBLE, editor.galleryLayout2.getVisibility());
        assertEquals(View.VISIBLE, editor.gallery2.getVisibility());
        assertEquals(9, editor.gallery2.getCount());
        assertEquals("Invert", editor.gallery2.getItemAtPosition(2));

        // Position 2 is Invert: the blue photo (0,0,255) becomes (255,255,0), which is
        // Color.YELLOW checked below.
        editor.gallery2.performItemClick(null, 2, 2);
        assertEquals(View.INVISIBLE, editor.gallery2.getVisibility());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Each pass sleeps for real so work outside the main looper can finish, then idles the
        // looper to run what it posted; after 50 passes, about 5 s, the loop stops and the
        // assertFalse fails.
        for (int i = 0; i < 50 && progress.isShowing(); i++) {
            Thread.sleep(100);
            Screens.idle();
        }
        assertFalse(progress.isShowing());
        Bitmap shown = ((BitmapDrawable) editor.galleryImage.getDrawable()).getBitmap();
        assertEquals(Color.YELLOW, shown.getPixel(10, 10));
    }

    @Test
    public void filterRules() {
        Bitmap source = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.rgb(250, 10, 128));
        source.setPixel(1, 0, Color.rgb(200, 200, 200));
        SharedState.sourceBitmap = source;

        // (250,10,128) plus 60 gives 310, 70, 188, and red clamps to 255; minus 60 gives 190, -50,
        // 68, and green clamps to 0.
        assertArrayEquals(new int[] { 255, 70, 188 }, rgb(saveActivity.Brightness(source, 60).getPixel(0, 0)));
        assertArrayEquals(new int[] { 190, 0, 68 }, rgb(saveActivity.Brightness(source, -60).getPixel(0, 0)));
        assertArrayEquals(new int[] { 255, 0, 129 }, rgb(saveActivity.Contrast(source, 100).getPixel(0, 0)));
        saveActivity editor = Robolectric.buildActivity(saveActivity.class).get();
        // GreyScale is an instance method, so an unstarted activity is built just to call it; 95
        // matches 0.299·250 + 0.587·10 + 0.114·128 ≈ 95.2.
        assertArrayEquals(new int[] { 95, 95, 95 }, rgb(editor.GreyScale(source).getPixel(0, 0)));
        // Each channel is 255 minus its value: 5, 245, 127.
        assertArrayEquals(new int[] { 5, 245, 127 }, rgb(saveActivity.Invert(source).getPixel(0, 0)));
        // With 0 for red and green those channels end at 0, and blue ends at the 255 cap.
        assertArrayEquals(new int[] { 0, 0, 255 }, rgb(saveActivity.ColorFilter(source, 0, 0, 200).getPixel(0, 0)));
        // Pixel (1,0) is grey 200; red and green both land at the 255 cap.
        int sepia = saveActivity.SepiaToneRed(source, 10, 10, 10, 0).getPixel(1, 0);
        assertEquals(255, Color.red(sepia));
        assertEquals(255, Color.green(sepia));

        // Saturation times 3 fills it to 1: the weakest channel goes to 0; grey stays grey.
        Bitmap saturated = saveActivity.Saturation(source, 3);
        assertEquals(250, Color.red(saturated.getPixel(0, 0)));
        assertEquals(0, Color.green(saturated.getPixel(0, 0)));
        assertEquals(source.getPixel(1, 0), saturated.getPixel(1, 0));
    }
}
