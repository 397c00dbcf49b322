/*
 * Builds a RichTextEditorView inside a plain activity, fills it with items parsed by
 * RichTextCodec, and forces a fixed measure and layout before each check so the child views exist
 * and have sizes. One test inserts an image at a caret inside a text item and compares the
 * serialized result; the other types over a selection while the text is at the length cap.
 */
package com.tencent.gamebible.widget.richtext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RichTextEditorViewTest {

    @Test
    public void questionContentIsShownEditedAndWrittenBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RichTextEditorView editor = new RichTextEditorView(activity);
        activity.setContentView(editor);
        // The parsed content is three items, text, image and text, and each becomes one child
        // view.
        editor.appendRichTexts(RichTextCodec.parseRichText("first line\r\n<img src=\"http://x/1.png\"/>\r\nlast"));
        layout(editor);
        assertEquals(3, editor.getChildCount());
        assertEquals("first line", ((EditText) editor.getChildAt(0)).getText().toString());

        // an image put at the caret splits the text item under it
        editor.focusAt(0);
        ((RichTextEditorView.Text) editor.getAllRichText().get(0)).cursor = 5;
        // getCursorPostion is spelled as the editor names it.
        editor.insertImage("/sdcard/p.png", editor.getCursorPostion());
        layout(editor);
        // Five children: "first", the new image, " line", the old image, and "last".
        assertEquals(5, editor.getChildCount());
        // Serializing joins the items with \r\n and writes each image as an img tag with its src.
        assertEquals("first\r\n<img src=\"/sdcard/p.png\"/>\r\n line\r\n<img src=\"http://x/1.png\"/>\r\nlast",
                RichTextCodec.serializeRichText(editor.getAllRichText()));
    }

    @Test
    public void typingOverASelectionAtTheCapReplacesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RichTextEditorView editor = new RichTextEditorView(activity);
        activity.setContentView(editor);
        // The cap of 10 equals the length of the text appended next, so the field starts full.
        editor.setMaxInputLength(10);
        editor.appendRichTexts(RichTextCodec.parseRichText("0123456789"));
        layout(editor);
        EditText field = (EditText) editor.getChildAt(0);

        // three selected characters typed over with three others keep the text at the cap
        field.getText().replace(0, 3, "abc");
        // 10 - 3 + 3 = 10 stays within the cap, so the replace goes through instead of being
        // refused.
        assertEquals("abc3456789", field.getText().toString());
    }

    /**
     * EXACTLY specs at 1080 by 4000 make the sizes independent of the test device's screen.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}
