/*
 * Pools detached views by panel type, at most three per type. recycleView adds a view only while
 * its type's list holds fewer than three, and reports whether the view was kept. obtainView takes
 * the oldest pooled view of a type, or returns null when there is none.
 */
package com.tencent.gamebible.sticker.decals;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 *  添加到商店后，回收到贴纸视图，当做二级目录列表
 */
public class DecalViewRecycler {
    static final private String TAG = DecalViewRecycler.class.getSimpleName();

    // TODO:临时，按页获取和回收时，需要有pageIndex匹配到页
    private SparseArray<List<View>> pool = new SparseArray<List<View>>();

    public DecalViewRecycler() { }

    public boolean recycleView(int panelType, View convertView) {
        if (convertView == null) {
            return false;
        }

        List<View> pViews = pool.get(panelType);
        if (pViews == null) {
            pViews = new ArrayList<View>(3);
            pool.put(panelType, pViews);
        }

        boolean recycled = false;
        // 容量
        if (pViews.size() >= 3) {
            recycled = false;
        } else {
            pViews.add(convertView);
            recycled = true;
        }

        return recycled;
    }

    public View obtainView(int panelType) {
        View convertView = null;
        List<View> pViews = pool.get(panelType);
        if (pViews != null && pViews.size() > 0) {
            // Removing index 0 hands views out in the order they were recycled.
            convertView = pViews.remove(0);
        }
        return convertView;
    }
}
