/*
 * Drives the frame picker: it lists eight frames, records the selected index, gives each visible
 * thumbnail a nine-patch border with 3 px padding, shows a banner ad only when online, and on
 * Select stores the chosen frame's drawable and hands over to the editor.
 */
package com.welvibex.neonflowerphotoframeshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramesGalleryTest {

    @Test
    public void showsTheEightFramesAndSelectingOneRecordsItAndResetsBorders() {
        SharedState.sourceBitmap = Screens.photo(Color.RED);
        FramesGallery frames = Robolectric.buildActivity(FramesGallery.class).setup().get();
        assertEquals(8, frames.gallery.getAdapter().getCount());

        // idle() lets the gallery deliver the selection through the looper before selectedIndex is
        // read.
        frames.gallery.setSelection(3);
        Screens.idle();
        assertEquals(3, frames.selectedIndex);
        assertTrue(frames.gallery.getChildCount() > 0);
        for (int i = 0; i < frames.gallery.getChildCount(); i++) {
            View thumbnail = frames.gallery.getChildAt(i);
            assertTrue(thumbnail.getBackground() instanceof NinePatchDrawable);
            assertEquals(3, thumbnail.getPaddingLeft());
        }
    }

    @Test
    public void bannerShowsOnlineOnly() {
        FramesGallery online = Robolectric.buildActivity(FramesGallery.class).setup().get();
        assertTrue(((FrameLayout) online.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);

        // With no active network at all, the banner frame is left without children.
        Screens.offline(true);
        FramesGallery offline = Robolectric.buildActivity(FramesGallery.class).setup().get();
        assertEquals(0, ((FrameLayout) offline.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void selectStoresTheFrameAndOpensTheEditor() {
        SharedState.sourceBitmap = Screens.photo(Color.RED);
        FramesGallery frames = Robolectric.buildActivity(FramesGallery.class).setup().get();
        // Index 2 maps to R.drawable.pf3, one past the index.
        frames.gallery.setSelection(2);
        Screens.idle();
        frames.selectButton.performClick();
        assertEquals(R.drawable.pf3, SharedState.selectedImageRes);
        // Select finishes the picker; Screens.next then asserts that the editor is the activity it
        // started.
        assertTrue(frames.isFinishing());
        Screens.next(saveActivity.class);
    }
}
