/*
 * Adapts OverScroller to the AbstractScroller calls, passing fling bounds and overscroll distances
 * straight through; the other methods delegate unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.widget.OverScroller;

/**
 * Implement Gingerbread and above Scroller interface by wrapping {@link OverScroller}. 
 */
@TargetApi(9)
public class GingerbreadScroller extends AbstractScroller {

    /**
     * Protected so IceCreamSandwichScroller can step it directly.
     */
    protected final OverScroller scroller;
    private boolean pendingFinish = false;

    public GingerbreadScroller(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        // Step the scroller once more while a finish is pending
        if (pendingFinish) {
            // With a finish pending, the scroller advances one extra step before the step whose
            // result is returned. The flag is cleared, so this happens once per setting.
            scroller.computeScrollOffset();
            pendingFinish = false;
        }
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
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
