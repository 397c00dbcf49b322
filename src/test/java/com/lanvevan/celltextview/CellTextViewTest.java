package com.lanvevan.celltextview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CellTextViewTest {

    @Test
    public void wrapsCellsIntoLinesAndReportsTheTappedCell() {
        CellTextView view = new CellTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(20);
        ArrayList<TextCell> cells = new ArrayList<TextCell>();
        cells.add(new TextCell(0, "plain words that need more than one line here "));
        ColorTextCell name = new ColorTextCell(3, "name");
        cells.add(name);
        view.setText(cells);
        final TextCell[] clicked = new TextCell[1];
        view.setOnCellClickListener(new CellTextView.OnCellClickListener() {
            public void onCellClick(TextCell cell, View v) {
                clicked[0] = cell;
            }

            public boolean onCellLongClick(View v, CellTextView.CopyListener l) {
                return false;
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 150, view.getMeasuredHeight());
        assertTrue(view.getLineCount() > 2);
        assertEquals("plain words that need more than one line here name", view.getCopiedText());

        // The name ends the last line; tap its middle.
        int y = view.getMeasuredHeight() - 5;
        int x = 1;
        while (x < 150 && view.cellAt(x, y) != name)
            x++;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + 2, y, 0));
        assertSame(name, clicked[0]);
    }
}
