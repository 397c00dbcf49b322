/*
 * Exercises the comment input: CommentPanel with a listener that records each submitted string,
 * and CommentInputController, which opens and closes the panel and keeps a draft under a key. The
 * tests type into the panel's EditText and use its face and send buttons. They check what reached
 * onSubmit, the stored send time, the restored or cleared draft, the toast on a too-fast second
 * send, and a selection made before a face.
 */
package com.tencent.gamebible.text.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.lanvevan.qqface.FaceUtils;
import com.tencent.gamebible.pictext.CommentInputController;

@RunWith(RobolectricTestRunner.class)
public class CommentPanelTest {

    @Test
    public void faceAndTextAreSentToTheHolderAndTheSendTimeIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentPanel panel = new CommentPanel(activity);
        activity.setContentView(panel);
        final List<String> sent = new ArrayList<String>();
        panel.setCommentPanelListener(new CommentPanel.CommentPanelListener() {
            public void onSubmit(String content) { sent.add(content); }
            public void onCollapsed() { }
            public void onExpanded() { }
        });

        // " nice " with the cursor at 5, just before the trailing space; the face goes in there,
        // giving " nice[face1] ", which is sent trimmed as "nice[face1]".
        panel.getEditText().setText(" nice ");
        panel.getEditText().setSelection(5);
        panel.faceButton.performClick();
        // The face panel only has to open here; the face itself is passed straight to
        // onFaceSelected.
        assertEquals(View.VISIBLE, panel.facePanel.getVisibility());
        panel.facePanel.onFaceSelected(1, "[face1]", null);
        panel.sendButton.performClick();
        // nothing to send: no second submit
        panel.clearInput();
        panel.sendButton.performClick();

        assertEquals(1, sent.size());
        assertEquals("nice[face1]", sent.get(0));
        // A send stores its time under PUBLISH_TIME_KEY; the default 0 means nothing was ever
        // stored.
        assertTrue(panel.preferences.getLong(CommentPanel.PUBLISH_TIME_KEY, 0) > 0);
    }

    /** A draft the user empties is gone: opening the comment box again shows it empty. */
    @Test
    public void anEmptiedDraftDoesNotComeBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentInputController input = new CommentInputController(activity);
        // The draft is kept under "41", and every reopen below uses the same controller and key.
        input.setDraftKey("41");
        input.showInputPanel(0, null, 0, "", false, false, false);
        input.getEditText().setText("half a thought");
        input.hideInputPanel();
        input.showInputPanel(0, null, 0, "", false, false, false);
        // The draft comes back into the box after a delay, so 100 ms of main-looper time runs it
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("half a thought", input.getEditText().getText().toString());

        // Emptying the box and closing it must clear the kept draft, so the earlier text does not
        // return.
        input.getEditText().setText("");
        input.hideInputPanel();
        input.showInputPanel(0, null, 0, "", false, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("", input.getEditText().getText().toString());
    }

    @Test
    public void theCommentInputRefusesASecondSendWithinFiveSecondsAndSaysWhy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentPanel panel = new CommentInputController.CommentPanelView(activity);
        activity.setContentView(panel);
        final List<String> sent = new ArrayList<String>();
        panel.setCommentPanelListener(new CommentPanel.CommentPanelListener() {
            public void onSubmit(String content) { sent.add(content); }
            public void onCollapsed() { }
            public void onExpanded() { }
        });

        panel.getEditText().setText("first");
        // The two clicks happen with no clock advance, well within five seconds of each other, so
        // only "first" reaches the listener and the second only gets the toast.
        panel.sendButton.performClick();
        panel.getEditText().setText("second");
        panel.sendButton.performClick();

        assertEquals("[first]", sent.toString());
        assertEquals("Please wait a moment before sending again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectingPlainTextBeforeAFaceKeepsTheSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentPanel panel = new CommentPanel(activity);
        activity.setContentView(panel);

        // The face text follows "hello ", so characters 1 to 4 lie inside "hello" and the
        // selection must stay exactly as set.
        panel.getEditText().setText("hello " + FaceUtils.getFaceText(activity, 1));
        panel.getEditText().setSelection(1, 4);

        assertEquals(1, panel.getEditText().getSelectionStart());
        assertEquals(4, panel.getEditText().getSelectionEnd());
    }
}
