/*
 * Builds, caches and recycles the page views of one sticker panel. getPanelView takes a view from
 * the shared recycler or creates one for the page's panel type and binds it, then stores it by
 * page index and calls onPanelViewReady. releasePanelView removes a view from that cache and
 * offers it to the recycler when its type is 2001. Each instance registers with the download
 * manager on construction and unregisters only in release, so it keeps receiving download
 * callbacks until release is called.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamebible.sticker.decals.down.DecalDownloadManager;

import unnamed.ConditionalLog;

/**
 * 贴纸面板抽象类<br>
 * model+view的方式，适用与处理显示视图模型数据的单位<br>
 */
public abstract class DecalPanelBinder extends DecalPanel implements DecalDownloadManager.DecalDownloadObserver {
    /**
     * 可回收视图的缓存池
     */
    private static DecalViewRecycler recycler;

    public int panelIndex;
    protected DecalActionListener callback;
    protected Context context;
    /**
     * Default grid of 2 rows by 4 columns, used by pageForPosition, giving 8 items per page.
     * Subclasses can change these because the fields are protected.
     */
    protected int columnCount = 4;
    protected int rowCount = 2;
    protected SparseArray<View> cachedViews;

    public DecalPanelBinder(Context context, int panelType, int panelIndex,
                            DecalActionListener callback) {
        super(panelType);

        if (context == null) {
            throw new IllegalArgumentException("Context MUST NOT be null!!!");
        }
        this.context = context;
        this.panelIndex = panelIndex;
        this.callback = callback;

        // 当面板建立时，添加下载监听
        DecalDownloadManager.getInstance().addObserver(this);
        cachedViews = new SparseArray<View>();
    }

    /**
     * Returns null for any type other than 2002, 2003 or 2004. getPanelView then caches nothing
     * and returns null.
     */
    protected View createPanelView(int panelType) {
        LinearLayout convertView = null;

        switch (panelType) {
            case 2002:
                convertView = new DecalPackageGridView(context, callback);
                break;
            case 2003:
                convertView = new DecalPanelView(context, callback);
                break;
            case 2004:
                convertView = new DecalPackageView(context, callback);
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * 获取面板视图
     * @param pageIndex 页码
     */
    public View getPanelView(int pageIndex) {
        final int panelType = getPanelType(pageIndex);

        View convertView = null;
        // 如果是可回收视图，先从缓存中获取
        if (recycler != null) {
            // A recycled view skips bindPanelView, so it keeps whatever data was bound when it was
            // first created.
            convertView = recycler.obtainView(panelType);
        }

        // 表示没有缓存
        if (convertView == null) {
            convertView = createPanelView(panelType);
            bindPanelView(convertView, pageIndex);
        }

        if (convertView != null) {
            // 确保集合最小长度
            if (cachedViews == null) {
                cachedViews = new SparseArray<View>();
            }
            // Replaces any view already cached for this page. onPanelViewReady runs on every call,
            // whether the view was recycled or new.
            cachedViews.put(pageIndex, convertView);
            onPanelViewReady(convertView, pageIndex);
            ConditionalLog.debug("DecalPanelViewBinder", "getDecalPanelView panelView" + pageIndex);
        }

        return convertView;
    }

    /**
     * 获取缓存的视图
     */
    protected View getCachedView(int pageIndex) {
        return cachedViews == null ? null : cachedViews.get(pageIndex);
    }

    /**
     * 销毁view
     */
    public void releasePanelView(int pageIndex) {
        if (cachedViews != null) {
            View convertView = cachedViews.get(pageIndex);
            // 如果是可回收视图，则回收
            if (convertView != null) {
                cachedViews.remove(pageIndex);

                // Only type 2001 is pooled; views of other types are just dropped from the cache.
                // The recycler is created lazily here, and a view it refuses because the pool is
                // full is simply dropped.
                int panelType = getPanelType(pageIndex);
                if (isRecyclable(panelType)) {
                    if (recycler == null) {
                        recycler = new DecalViewRecycler();
                    }
                    boolean recycled = recycler.recycleView(panelType, convertView);
                    if (!recycled) {
                        // 回收失败，如何处理，暂时不处理
                    }
                }
            }
        }
    }

    /**
     * 是否可回收<br>
     * TODO：暂时只有贴纸列表可使用进行回收，但是现在的回收方式存在问题，只能回收第一个，
     * 待解决（getPanelView获取集合时，没有进一步匹配pageIndex对应的view对象<br>
     */
    private boolean isRecyclable(int panelType) {
        boolean canRecycle = false;
        switch (panelType) {
            case 2001:
                canRecycle = true;
                break;
            default:
                break;
        }
        return canRecycle;
    }

    /**
     * Position divided by rowCount times columnCount. With 2 by 4, positions 0 to 7 give page 0
     * and position 8 gives page 1.
     */
    protected int pageForPosition(int position) {
        if (position > 0) {
            int size = rowCount * columnCount;
            return position / size;
        }
        return 0;
    }

    @Override
    public void release() {
        // Drops the context, the cached views and the shared recycler.
        context = null;
        // The recycler is static, so releasing any one panel empties the pool shared by all
        // panels.
        recycler = null;
        if (cachedViews != null) {
            cachedViews.clear();
        }
        // 当面板销毁时，移除下载监听
        DecalDownloadManager.getInstance().removeObserver(this);
    }





    /**
     * getPanelView uses the result to pick which view to create, and releasePanelView uses it to
     * decide whether to recycle.
     */
    protected abstract int getPanelType(int pageIndex);

    protected abstract void onPanelViewReady(View convertView, int pageIndex);

    protected abstract void bindPanelView(View convertView, int pageIndex);
}
