/*
 * Subclass of PinnedLoadMoreListView that adds only constructors; the two-argument one, used when
 * inflating from XML, passes 0 as the default style.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.PinnedLoadMoreListView;

public class PullLoadMoreView extends PinnedLoadMoreListView {
    public PullLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PullLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
