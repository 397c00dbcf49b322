/*
 * Supplies cells to a DecalLinearLayout. Subclasses create and bind cell views by index. This base
 * stores the grid size, starting at 1 by 1, and forwards size and data changes to the listener
 * that the layout installs in setAdapter.
 */
package com.tencent.gamebible.sticker.decals.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.sticker.decals.DecalLinearLayout;

import java.util.List;

/**
 * 贴纸布局适配器<br>
 */
public abstract class DecalGridAdapter<T> {

    int columnCount = 1;
    int rowCount = 1;
    DecalLinearLayout.Listener listener;

    public int getColumnCount() {
        return columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * 设置布局格子行列<br>
     * 此行列数，是指整个数据的列数和行数，不是这个数据序列的某一页的列数和行数<br>
     * @param row 行数(即分页数，左右滑动分页属于行数)
     * @param col 列数(即元素个数，上下滑动属于列数)
     */
    public void setGridSize(int row, int col) {
        // The size is stored before notifying, because the layout reads getRowCount and
        // getColumnCount back while rebuilding. With no listener set, the new size takes effect
        // only at the next buildGrid call that passes a changed size.
        this.rowCount = row;
        this.columnCount = col;
        if (listener != null) {
            listener.onGridChanged(row, col);
        }
    }

    /**
     * 设置布局监听
     */
    public void setListener(DecalLinearLayout.Listener listener) {
        this.listener = listener;
    }

    /**
     * 当数据发生变化时，通过此方法通知<br>
     */
    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //  抽象方法
    ///////////////////////////////////////////////////////////////////////////

    public abstract void setData(List<T> list);

    /**
     * 创建子元素
     */
    public abstract View createView(ViewGroup parent, int position);

    /**
     * 绑定子元素数据
     */
    public abstract void bindView(int position, View convertView, ViewGroup parent);

}
