/*
 * OverScroller-based scroller whose computeScrollOffset always steps exactly once, bypassing the
 * parent's pending-finish step.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class IceCreamSandwichScroller extends GingerbreadScroller {

    public IceCreamSandwichScroller(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}
