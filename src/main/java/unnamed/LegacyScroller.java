/*
 * Adapts the plain Scroller to the AbstractScroller calls for platforms without OverScroller; each
 * method delegates to the wrapped Scroller.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * Implement legacy scroll interface by wrapping {@link Scroller}. This can be used for pre-2.3 scrollers.
 */
public class LegacyScroller extends AbstractScroller {
    private final Scroller scroller;

    public LegacyScroller(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    /**
     * overX and overY are accepted only to fit the interface and are dropped, so the fling stops
     * at the min and max bounds.
     */
    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY) {
        // Pre-Gingerbread does not support overscrolling
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

}
