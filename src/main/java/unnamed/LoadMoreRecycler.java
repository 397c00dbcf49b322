/*
 * Subclass of LoadMoreRecyclerView that adds only a constructor passing context, attributes and
 * default style straight to the parent.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.pulltorefresh.loadmoreview.LoadMoreRecyclerView;

public class LoadMoreRecycler extends LoadMoreRecyclerView {

    public LoadMoreRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
