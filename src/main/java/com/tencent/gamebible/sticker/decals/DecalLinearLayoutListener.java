/*
 * Connects adapter events back to the host layout. A grid size change rebuilds the grid. A data
 * change asks the adapter to bind each cached cell by its index, then requests a layout pass.
 */
package com.tencent.gamebible.sticker.decals;

import android.widget.LinearLayout;

import unnamed.ConditionalLog;

/**
 * 贴纸商店布局监听<br>
 */
class DecalLinearLayoutListener implements DecalLinearLayout.Listener {
    final DecalLinearLayout host;
    DecalLinearLayoutListener(DecalLinearLayout sup) {
        host = sup;
    }

    @Override
    public void onGridChanged(int column, int rowSize) {
        host.buildGrid(column, rowSize);
    }

    @Override
    public void onDataChanged() {
        ConditionalLog.debug("DecalLinearLayout", "onDataChanged time=" + System.currentTimeMillis());

        if (host.adapter != null) {
            int column = host.adapter.getColumnCount();
            int rowCount = host.adapter.getRowCount();

            int cell = 0;
            for (int r = 0; r < rowCount; r++) {
                for (int c = 0; c < column; c++) {
                    // Stops at the first index with no cached cell and skips requestLayout.
                    // Binding before buildGrid has made cells therefore does nothing.
                    if (host.cachedCells.size() <= cell) {
                        return;
                    }
                    LinearLayout child = host.cachedCells.get(cell);
                    host.adapter.bindView(cell, child, host);
                    cell++;
                }
            }

            host.requestLayout();

            ConditionalLog.debug("DecalLinearLayout", "onDataChanged time end=" + System.currentTimeMillis());
        }


    }
}
