/*
 * Lays out adapter-made cells in weighted LinearLayouts: one per adapter row, each holding one
 * weighted cell per column, so cells share space equally. buildGrid rebuilds only when the
 * requested size differs from the last one. It reuses cells cached by index and asks the adapter
 * to create only new ones. Filling cells with data goes through the listener, which setAdapter
 * installs on the adapter. setGridSize on the adapter rebuilds the grid through it, and
 * notifyDataChanged rebinds the cached cells.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.gamebible.sticker.decals.adapter.DecalGridAdapter;

import java.util.ArrayList;

import unnamed.ConditionalLog;

/**
 * 贴纸商店线性布局，支持GridView的样式。<br> 使用方法：
 * <pre>
 *     // 先设置行列
 *     adapter.setGridSize(2, 3);
 *     decalLinear.setAdapter(adapter);
 *     decalLinear.buildGrid(2, 3);
 *
 *     adapter.setData(dataList);
 *     adapter.notifyDataChanged();
 * </pre>
 */
public class DecalLinearLayout extends LinearLayout {
    static final private String TAG = DecalLinearLayout.class.getSimpleName();
    // 布局adapter
    DecalGridAdapter adapter;
    private Context context;
    private LinearLayout container;
    /**
     * Cells in creation order, indexed row by row as row times columnCount plus column. They
     * survive rebuilds, so their created child views are kept.
     */
    ArrayList<LinearLayout> cachedCells = new ArrayList<LinearLayout>();
    /**
     * Created once per layout. setAdapter passes it to the adapter so that grid and data changes
     * call back into this layout.
     */
    Listener listener = new DecalLinearLayoutListener(this);
    /**
     * Last sizes passed to buildGrid. Both start at 0, so the first call with a non-zero size
     * builds the grid.
     */
    private int lastColSize;
    private int lastRowSize;

    public DecalLinearLayout(Context context) {
        this(context, null);
    }

    public DecalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        container = new LinearLayout(context);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(DecalGridAdapter adapter) {
        this.adapter = adapter;
        // A null adapter fails here with a NullPointerException, because the listener is set
        // through it.
        this.adapter.setListener(listener);
    }

    public DecalGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * 更新列表布局<br>
     * @param column 行数
     * @param colSize 列数
     */
    public void buildGrid(int column, int colSize) {
        ConditionalLog.debug("DecalLinearLayout", "onDataChanged addChildView time=" + System.currentTimeMillis());

        // The arguments only decide whether to rebuild; the loop counts come from the adapter's
        // getRowCount and getColumnCount. For example, setGridSize(2, 3) calls buildGrid(2, 3),
        // which makes 2 row layouts of 3 cells each.
        if (adapter != null && (lastRowSize != column || lastColSize != colSize)) {
            lastRowSize = column;
            lastColSize = colSize;

            // Removes all current children, including the initial container. Cached cells stay
            // attached to the removed row layouts until they are reused below.
            removeAllViews();
            // 重新创建行列数
            int cell = 0;
            for (int c = 0; c < adapter.getRowCount(); c++) {
                LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                param.weight = 1;
                LinearLayout lServer = new LinearLayout(context);
                lServer.setOrientation(LinearLayout.HORIZONTAL);

                for (int r = 0; r < adapter.getColumnCount(); r++) {
                    LayoutParams params = new LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    params.weight = 1;

                    LinearLayout item = null;
                    // A cell already cached at this index is reused, so createView is not called
                    // again for it.
                    if (cell < cachedCells.size()) {
                        item = cachedCells.get(cell);
                    }
                    if (item == null) {
                        item = new LinearLayout(context);
                        item.setGravity(Gravity.CENTER_HORIZONTAL);

                        View child = adapter.createView(item, cell);

                        LinearLayout.LayoutParams p = new LinearLayout
                                .LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        item.addView(child, p);
                        // When a cell is created, cell equals the list's size, because earlier
                        // indexes were all filled in order. The insert therefore appends.
                        cachedCells.add(cell, item);
                    } else {
                        // A reused cell is still a child of its old row layout. Emptying that row
                        // frees the cell to join the new row, since a view can have only one
                        // parent.
                        ViewGroup old = (ViewGroup) item.getParent();
                        if (old != null) {
                            old.removeAllViews();
                        }
                    }
                    lServer.addView(item, params);
                    cell++;
                }
                // 行布局参数
                addView(lServer, param);
            }
        }
    }

    /**
     * 贴纸布局视图监听事件<br>
     */
    public interface Listener {
        /**
         * 当布局网格大小发生改变<br>
         */
        void onGridChanged(int column, int rowSize);

        /**
         * 当数据适配器数据发生变化<br>
         */
        void onDataChanged();
    }
}
