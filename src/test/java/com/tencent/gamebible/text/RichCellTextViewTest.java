/*
 * Checks that RichCellTextView.setRichText splits a string into cells, turning a known face code
 * into an image cell with a drawable while unknown bracketed text stays plain.
 */
package com.tencent.gamebible.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvevan.celltextview.EmoCell;
import com.lanvevan.celltextview.TextCell;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RichCellTextViewTest {

    @Test
    public void faceTextsBecomeImageCells() {
        RichCellTextView view = new RichCellTextView(RuntimeEnvironment.getApplication());
        // Three cells: "hi ", an EmoCell for "[face1]", and " there [nope]", where the
        // unrecognised "[nope]" stays joined to the text before it instead of starting a cell.
        ArrayList<TextCell> cells = view.setRichText("hi [face1] there [nope]");
        assertEquals(3, cells.size());
        assertEquals("hi ", cells.get(0).getText());
        assertTrue(cells.get(1) instanceof EmoCell);
        assertNotNull(((EmoCell) cells.get(1)).getEmoDrawable());
        assertEquals(" there [nope]", cells.get(2).getText());
    }
}
