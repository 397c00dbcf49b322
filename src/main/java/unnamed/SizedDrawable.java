/*
 * Lets callers draw, bound and measure a drawable, and test whether a rectangle meets its minimum
 * width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface SizedDrawable {
    void draw(Canvas canvas);

    float getHeight();

    float getWidth();

    boolean fitsWithin(RectF rect);

    void setMinSize(float minWidth, float minHeight);

    void setBounds(int left, int top, int right, int bottom);
}
