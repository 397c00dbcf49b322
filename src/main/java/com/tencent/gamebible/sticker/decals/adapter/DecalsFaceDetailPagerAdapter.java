/*
 * Shows one DecalPackageDetailView per sticker package in a ViewPager, building each page view on
 * first use and caching it by position. Because getItemPosition always returns POSITION_NONE,
 * every notifyDataSetChanged, such as the one from setDecalList, makes ViewPager drop and
 * reinstantiate all pages. The cover shown in the scroll indicator comes from each package's cover
 * field, while titles and icons are left empty.
 */
package com.tencent.gamebible.sticker.decals.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.sticker.decals.DecalActionListener;
import com.tencent.gamebible.sticker.decals.DecalPackageDetailView;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;

import unnamed.ConditionalLog;

public class DecalsFaceDetailPagerAdapter extends PagerAdapter implements PageInfoProvider {

    private Context context;
    /**
     * Private copy of the packages. The constructor and setDecalList fill it by addAll, so a
     * caller's list is never stored.
     */
    private ArrayList<DecalPackageInfo> decalList = new ArrayList<DecalPackageInfo>(0);
    private SparseArray<View> viewCache;
    private DecalActionListener callback;

    public DecalsFaceDetailPagerAdapter(Context context, ArrayList<DecalPackageInfo> decalList,
                                        DecalActionListener callback) {
        this.context = context;
        this.decalList.clear();
        if (decalList != null) {
            this.decalList.addAll(decalList);
        }
        viewCache = new SparseArray<View>();
        this.callback = callback;
    }

    public void setDecalList(ArrayList<DecalPackageInfo> decalList) {
        this.decalList.clear();
        if (decalList != null) {
            this.decalList.addAll(decalList);
        }
        // The cached views were built with the old packages, so they are dropped and every page
        // is rebuilt from the new list.
        viewCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // One page per package, so an empty list shows no pages.
        return decalList == null ? 1 : decalList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views stay cached per position until the list is replaced. destroyItem only detaches
        // them, and they are reused here.
        View view = viewCache.get(position);
        ConditionalLog.debug("DecalsFaceDetailPagerAdapter", "instantiateItem view = " + view);
        if (view == null) {
            // The view is bound to its package once, at creation. Later visits to this position
            // reuse it until setDecalList clears the cache.
            view = new DecalPackageDetailView(container.getContext(), getDecalAt(position), callback);
            viewCache.put(position, view);
        }
        // A cached view that destroyItem removed has no parent and is added again. One still
        // inside this container is returned without being added twice.
        if (view != null && view.getParent() != container && position < getCount()) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (viewCache != null) {
            View view = (View) object;
            if (view != null) {
                // Only the view is detached from the pager; the page index and the cache are left
                // as they are.
                container.removeView(view);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 不作处理，避免出现标题
        return null;
    }

    @Override
    public int getPageIcon(int position) {
        // 不作处理，避免出现图标
        return 0;
    }

    @Override
    public String getPageCover(int position) {
        // Returns null when there is no package at the position or when it has no cover.
        DecalPackageInfo data = getDecalAt(position);
        return data != null ? data.cover : null;
    }

    private DecalPackageInfo getDecalAt(int position) {
        return decalList != null
                && decalList.size() >= position
                ? decalList.get(position) : null;
    }
}
