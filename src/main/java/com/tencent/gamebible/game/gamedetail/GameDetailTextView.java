/*
 * A TextView that, on the first draw where its text runs past lineNum lines, caps it at lineNum
 * and notifies the listener once, then stops checking.
 */
package com.tencent.gamebible.game.gamedetail;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class GameDetailTextView extends TextView {
    public interface OnMaxLineNumChangeListener {
        void onMaxLineNumChange();
    }

    private boolean needsLimit = true;
    private int lineNum;
    private OnMaxLineNumChangeListener listener = null;

    public GameDetailTextView(Context context) {
        super(context);
    }

    public GameDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameDetailTextView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setOnMaxLineNumChangeListener(OnMaxLineNumChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // This check runs after super.onDraw. With lineNum 3 and 5 lines of text, the view is
        // capped at 3 lines and the listener fires. With 2 lines, the check repeats on later
        // draws. lineNum defaults to 0.
        if (needsLimit) {
            if (getLineCount() > lineNum) {
                setMaxLines(lineNum);
                needsLimit = false;

                if (listener != null) {
                    listener.onMaxLineNumChange();
                }
            }
        }
    }
}
