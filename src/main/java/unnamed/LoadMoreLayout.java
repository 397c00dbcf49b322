/*
 * Subclass of DefaultLoadMoreListView that adds only constructors, so it can be named in layout
 * XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.DefaultLoadMoreListView;

/**
 * Class Description: 加载更多布局
 */
public class LoadMoreLayout extends DefaultLoadMoreListView {

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        // The two-argument form, which layout inflation calls, passes 0 as the default style.
        this(context, attrs, 0);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
