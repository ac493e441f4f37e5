/*
 * Exercises the editor that FramesGallery opens with the picked photo and a frame: how photo and
 * frame are drawn, a one-finger drag and a two-finger pinch and turn on the image matrix,
 * switching frames from the thumbnail strip, saving the composed picture as a JPEG that is
 * announced to the media scanner, and opening the saved images.
 */
package com.welvibex.neonflowerphotoframeshd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    /**
     * Renders the view at its laid-out size, so the checks see the composed picture with the frame
     * over the photo.
     */
    static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void showsThePhotoInsideTheChosenFrame() {
        Bitmap photo = Screens.photo(Color.BLUE);
        saveActivity editor = Screens.editor(photo, 1);
        // The editor shows the very Bitmap handed over through SharedState, not a copy.
        assertSame(photo, ((BitmapDrawable) editor.galleryImage.getDrawable()).getBitmap());

        Bitmap picture = drawn(editor.mainLayout);
        // A pixel just inside the far corner of the 120 by 90 photo shows the photo's blue.
        assertEquals(Color.BLUE, picture.getPixel(photo.getWidth() - 2, photo.getHeight() - 2));
        // At the left edge, mid height, a fixed colour shows instead of blue, so frame 1 is drawn
        // over the photo there.
        assertEquals(0xFFFB8C00, picture.getPixel(2, picture.getHeight() / 2));
    }

    @Test
    public void dragMovesThePhotoAndPinchZoomsAndTurnsIt() {
        saveActivity editor = Screens.editor(Screens.photo(Color.BLUE), 0);
        // Dragging from (50,50) to (80,90) moves the image by (30,40), the finger's offset.
        assertArrayEquals(new float[] { 30, 40 }, Screens.drag(editor.mainLayout, editor.galleryImage, 50, 50, 80, 90), 0.01f);

        Screens.touch(editor.mainLayout, MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger lands 100 px right of the first; its pointer index goes in the
        // action's high bits.
        Screens.touch(editor.mainLayout, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // Moving it to (100,300) doubles the span to 200 and turns the line between the fingers by
        // 90°, so the matrix gets scale 2 and rotation 90°: MSCALE_X is 2·cos 90° = 0 and MSKEW_X
        // is ±2·sin 90°, checked as an absolute 2.
        Screens.touch(editor.mainLayout, MotionEvent.ACTION_MOVE, 100, 100, 100, 300);
        float[] values = new float[9];
        editor.galleryImage.getImageMatrix().getValues(values);
        assertEquals(0, values[Matrix.MSCALE_X], 0.01);
        assertEquals(2, Math.abs(values[Matrix.MSKEW_X]), 0.01);
    }

    @Test
    public void framesButtonShowsThumbnailsAndATapPutsThatFrame() {
        saveActivity editor = Screens.editor(Screens.photo(Color.BLUE), 0);
        editor.framesButton.performClick();
        assertEquals(View.VISIBLE, editor.galleryLayout1.getVisibility());
        assertEquals(8, editor.gallery1.getAdapter().getCount());
        Screens.idle();

        // Position 5 selects pf6, and the new frame puts a different fixed colour at the left
        // edge.
        editor.gallery1.performItemClick(editor.gallery1.getChildAt(0), 5, 5);
        assertEquals(R.drawable.pf6, SharedState.selectedImageRes);
        assertEquals(0xFF1E88E5, drawn(editor.mainLayout).getPixel(2, editor.mainLayout.getHeight() / 2));
        assertEquals(View.INVISIBLE, editor.gallery1.getVisibility());
    }

    @Test
    public void saveWritesThePictureAsJpgHasItScannedAndOpensTheGallery() {
        saveActivity editor = Screens.editor(Screens.photo(Color.BLUE), 0);
        editor.framesButton.performClick();
        editor.saveButton.performClick();
        // Saving leaves the thumbnail strip, shown just before, GONE.
        assertEquals(View.GONE, editor.gallery1.getVisibility());

        File[] saved = Screens.savedFolder().listFiles();
        // Exactly one file lands in the folder, sized as mainLayout, so the saved picture is the
        // whole composed layout.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(editor.mainLayout.getWidth(), picture.getWidth());
        assertEquals(editor.mainLayout.getHeight(), picture.getHeight());
        // A scan broadcast for the new file's URI lets the media store pick it up; Screens.next
        // then asserts that the gallery is what save started.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        Screens.next(GalleryActivity.class);
    }

    @Test
    public void galleryButtonOpensSavedImages() {
        saveActivity editor = Screens.editor(Screens.photo(Color.BLUE), 0);
        editor.galleryButton.performClick();
        assertNotEquals(null, Screens.next(GalleryActivity.class));
    }
}
