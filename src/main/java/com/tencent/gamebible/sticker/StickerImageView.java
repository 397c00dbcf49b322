/*
 * Keeps one picture's stickers in drawing order, last on top, and turns touches into selection,
 * moving, scaling and turning of the selected sticker. ACTION_DOWN picks the topmost sticker under
 * the finger and moves it to the end of the list. Later MOVE events act on that selection, using
 * the pointer position, span and angle saved from the previous event. Selection changes reach the
 * stickers' callback, which is also asked to edit text when an already-selected text sticker is
 * tapped without moving.
 */
package com.tencent.gamebible.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamebible.sticker.stickerview.BaseStickerView;
import com.tencent.gamebible.sticker.stickerview.TextStickerView;

import java.util.ArrayList;

/**
 * The sticker layer over one picture. A touch selects the topmost sticker under it; one finger
 * moves the selected sticker, two fingers scale and turn it; a tap on the selected text sticker
 * asks for its text; a tap on no sticker clears the selection.
 */
public class StickerImageView extends View {

    /**
     * Index 0 is drawn first, so the last sticker is on top and is found first by findSticker.
     */
    private final ArrayList<BaseStickerView> stickers = new ArrayList<BaseStickerView>();
    private final Matrix imageMatrix = new Matrix();
    private BaseStickerView selected;
    private Activity activity;

    /**
     * lastX and lastY hold the tracked pointer's position at the previous event, for one-finger
     * drag deltas.
     */
    private float lastX;
    private float lastY;
    /**
     * A value of 0 means no baseline, so the next two-finger move only records one.
     */
    private float lastSpan;
    private float lastAngle;
    /**
     * Set once the gesture shifts the sticker noticeably, so the ending ACTION_UP does not count
     * as a tap.
     */
    private boolean moved;
    /**
     * Whether the touched sticker was already selected before this gesture; only then can a tap
     * open text editing.
     */
    private boolean wasSelected;

    public StickerImageView(Context context) {
        super(context);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Maps picture coordinates to this layer, which is laid out at the picture's shown size. */
    public Matrix getImageViewMatrix() {
        return imageMatrix;
    }

    public void addStickerView(BaseStickerView sticker) {
        stickers.add(sticker);
        select(sticker);
    }

    public ArrayList<BaseStickerView> getStickerList() {
        return stickers;
    }

    public int getStickerViewCount() {
        return stickers.size();
    }

    public BaseStickerView getSelectedStickerView() {
        return selected;
    }

    /** Whether the event is on a sticker. */
    public boolean hitTest(MotionEvent ev) {
        return findSticker(ev.getX(), ev.getY()) != null;
    }

    public void release() {
        for (BaseStickerView sticker : stickers) {
            sticker.release();
        }
        stickers.clear();
        selected = null;
        activity = null;
    }

    private BaseStickerView findSticker(float x, float y) {
        // Searching from the end makes the topmost of overlapping stickers win.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void select(BaseStickerView sticker) {
        // Clearing the old selection keeps one sticker marked, and setSelected(true) on the new
        // one notifies its callback.
        if (selected != null && selected != sticker) {
            selected.setSelected(false);
        }
        selected = sticker;
        if (sticker != null) {
            sticker.setSelected(true);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BaseStickerView sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                BaseStickerView hit = findSticker(event.getX(), event.getY());
                wasSelected = hit != null && hit == selected;
                moved = false;
                if (hit == null) {
                    if (selected != null) {
                        selected.setSelected(false);
                        selected = null;
                        // The layer has no callback of its own, so the first sticker's callback
                        // reports that nothing is selected.
                        if (!stickers.isEmpty() && stickers.get(0).getCallback() != null) {
                            stickers.get(0).getCallback().onStickerSelected(null);
                        }
                        invalidate();
                    }
                    // Returning false on ACTION_DOWN means this view gets no further events of the
                    // gesture.
                    return false;
                }
                select(hit);
                // the touched sticker comes to the top
                stickers.remove(hit);
                stickers.add(hit);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets the pinch baseline; a third finger does not reset
                // it.
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    float angle = angle(event);
                    // A span of 300 after a lastSpan of 200 scales the sticker by 1.5.
                    if (lastSpan > 0) {
                        selected.scaleAndRotate(span / lastSpan, angle - lastAngle);
                    }
                    lastSpan = span;
                    lastAngle = angle;
                    moved = true;
                } else {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // Shifts of 2 px or less (|dx| plus |dy|) still move the sticker but leave
                    // moved false, so a slightly shaky tap still counts as a tap.
                    if (Math.abs(dx) + Math.abs(dy) > 2) {
                        moved = true;
                    }
                    selected.translate(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on the screen goes on moving the sticker
                int left = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(left);
                lastY = event.getY(left);
                // Zeroing the span makes the next two-finger move rebuild its baseline instead of
                // jumping.
                lastSpan = 0;
                return true;
            case MotionEvent.ACTION_UP:
                // The first tap on a text sticker only selects it; a second tap without movement
                // asks for text editing.
                if (!moved && wasSelected && selected instanceof TextStickerView && selected.getCallback() != null) {
                    selected.getCallback().onEditText((TextStickerView) selected);
                }
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        // Distance between the first two pointers, e.g. 300 for dx 180 and dy 240.
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        // Angle in degrees of the line from pointer 0 to pointer 1; its change between events is
        // the rotation step.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
