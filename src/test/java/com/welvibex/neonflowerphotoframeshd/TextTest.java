/*
 * Robolectric tests for the editor's text overlay. The helper opens the editor on a blue photo,
 * clicks the text button, types into the latest alert dialog, confirms it and picks the font at
 * position 0. The tests then check the rendered text bitmap and that dragging moves only the text.
 */
package com.welvibex.neonflowerphotoframeshd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextTest {

    static saveActivity editorWithText(String text) {
        saveActivity editor = Screens.editor(Screens.photo(Color.BLUE), 0);
        editor.textButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(text);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending work so the font dialog is up before the check below.
        Screens.idle();
        assertTrue(editor.fontDialog.isShowing());
        editor.fontListView.performItemClick(null, 0, 0);
        return editor;
    }

    /**
     * The cast assumes the text view holds a BitmapDrawable.
     */
    static Bitmap textPicture(saveActivity editor) {
        return ((BitmapDrawable) editor.textImage.getDrawable()).getBitmap();
    }

    @Test
    public void textButtonAsksForTextThenAFontAndShowsItOverThePhoto() {
        saveActivity editor = editorWithText("Hello");
        assertFalse(editor.fontDialog.isShowing());
        assertEquals("Hello", editor.text);
        Bitmap headCase = textPicture(editor);
        boolean drawn = false;
        // Scans every pixel; one non-transparent pixel is enough to prove text was drawn.
        for (int x = 0; x < headCase.getWidth(); x++) {
            for (int y = 0; y < headCase.getHeight(); y++) {
                drawn |= Color.alpha(headCase.getPixel(x, y)) != 0;
            }
        }
        assertTrue(drawn);

        // Picking the font at position 2 must give a different bitmap from the one drawn with
        // position 0.
        editor.fontListView.performItemClick(null, 2, 2);
        assertFalse(textPicture(editor).sameAs(headCase));
    }

    @Test
    public void dragMovesTheTextAndNotThePhoto() {
        saveActivity editor = editorWithText("Hello");
        // The expected offset is the drag distance, 60-20 = 40 and 30-20 = 10, checked to within
        // 0.01.
        assertArrayEquals(new float[] { 40, 10 }, Screens.drag(editor.mainLayout, editor.textImage, 20, 20, 60, 30), 0.01f);
        // An identity photo matrix and an identity shared static MatrixTouchListener matrix show
        // the drag reached only the text.
        assertTrue(editor.galleryImage.getImageMatrix().isIdentity());
        assertTrue(MatrixTouchListener.imageMatrix.isIdentity());
    }
}
