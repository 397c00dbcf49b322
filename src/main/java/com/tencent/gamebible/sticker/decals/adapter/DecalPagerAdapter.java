/*
 * Flattens a list of panels into ViewPager positions. Each DecalPanelBinder contributes
 * getPageCount pages in list order, and null or non-binder entries contribute none.
 * instantiateItem and destroyItem walk the panels with a running page total to find the owning
 * panel and its page index, then ask that panel for, or to release, the page view. Titles and
 * icons are looked up by panel index, not page position.
 */
package com.tencent.gamebible.sticker.decals.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.sticker.decals.DecalPanel;
import com.tencent.gamebible.sticker.decals.DecalPanelBinder;

import java.util.ArrayList;
import java.util.List;

public class DecalPagerAdapter extends PagerAdapter implements PageInfoProvider {
    /**
     * Page total from the last getCount call. getItemPosition counts it down, so that many items
     * are reported as changed after a refresh.
     */
    private int cachedCount;

    private List<DecalPanel> panels = new ArrayList<DecalPanel>();

    /**
     * 设置面板信息
     */
    public void setPanels(List<DecalPanel> panels) {
        this.panels.clear();
        this.panels.addAll(panels);
        // A null argument fails at addAll. The list is copied, so the caller's later changes need
        // another setPanels call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (panels != null && !panels.isEmpty()) {
            for (DecalPanel panel : panels) {
                if (panel != null && panel instanceof DecalPanelBinder) {
                    count += ((DecalPanelBinder) panel).getPageCount();
                }
            }
        }
        cachedCount = count;
        return count;
    }

    /**
     * 获取可显示面板集合的个数<br>
     * 贴纸+ 添加文字/涂鸦 + 下载管理
     */
    public int getPanelCount() {
        return panels != null && !panels.isEmpty() ? panels.size() : 0;
    }

    /**
     * 根据panel index 获取 对应的 页码范围
     *
     * @return int[2] {start, end}
     */
    public int[] getPanelPageRange(int panelIndex) {

        // Start and end are page positions. With page counts 3, 1 and 5, panelIndex 2 gives {4, 8}
        // and panelIndex 1 gives {3, 3}. An index out of range gives {0, 0}.
        int start = 0;
        int end = 0;

        if (panelIndex >= 0 && panels != null && !panels.isEmpty() && panelIndex < panels.size()) {
            for (int i = 0; i < panels.size(); i++) {
                DecalPanel panel = panels.get(i);
                if (panel != null && panel instanceof DecalPanelBinder) {
                    int pages = ((DecalPanelBinder) panel).getPageCount();
                    if (i >= panelIndex) {
                        // 找到对应的panel
                        end = start + pages - 1;
                        break;
                    } else {
                        start += pages;
                        end = start;
                    }
                }
            }
        }

        return new int[]{start, end};
    }


    /**
     * 根据页码获取对应的面板
     */
    public DecalPanel getPanelForPage(int position) {
        // With page counts 3 and 1, positions 0 to 2 map to the first panel and 3 maps to the
        // second. Position 4 or more returns null.
        if (position < 0 || panels == null || panels.size() == 0) {
            return null;
        }

        int start = 0;
        for (DecalPanel panel : panels) {
            if (panel != null && panel instanceof DecalPanelBinder) {

                int pages = ((DecalPanelBinder) panel).getPageCount();
                start += pages;

                if (position + 1 <= start) {
                    return panel;
                }
            }
        }
        return null;
    }

    /**
     * 根据页码 获取在面板中的对应的 位置
     */
    public int getPanelPosition(int position) {
        if (panels != null && !panels.isEmpty()) {

            int start = 0;
            for (DecalPanel panel : panels) {
                if (panel != null && panel instanceof DecalPanelBinder) {

                    int pages = ((DecalPanelBinder) panel).getPageCount();
                    start += pages;

                    if (position + 1 <= start) {
                        // pages minus (start minus position) equals position minus the pages of
                        // earlier panels. With counts 3 and 1, position 3 gives index 0 in the
                        // second panel. Positions past the last page give -1.
                        return pages - (start - position);
                    }
                }
            }
        }
        return -1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = null;
        int start = 0;
        // 获取当前position所对应的面板类型
        for (DecalPanel panel : panels) {
            if (panel != null && panel instanceof DecalPanelBinder) {
                DecalPanelBinder binder = (DecalPanelBinder) panel;
                int pages = binder.getPageCount();
                start += pages;
                int pageIndex = 0;
                // 根据页码获取当前面板对应页面
                if (position + 1 <= start) {
                    pageIndex = pages - (start - position);
                    // The binder decides whether this view is recycled or new, and records it in
                    // its own cache.
                    convertView = binder.getPanelView(pageIndex);
                    break;
                }
            }
        }

        // destroyItem never removes views from the container, so a recycled view can still be its
        // child. Adding it again would throw, because a view can have only one parent.
        if (convertView != null && convertView.getParent() != container && position < getCount()) {
            container.addView(convertView);
        }

        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // TODO:暂时不能从viewpager中移除页面（后期改造成可以动态删除）
        int start = 0;
        // 获取当前view对应的面板类型
        for (DecalPanel panel : panels) {
            if (panel != null && panel instanceof DecalPanelBinder) {
                DecalPanelBinder binder = (DecalPanelBinder) panel;

                int pages = binder.getPageCount();
                start += pages;
                int pageIndex = 0;
                // 根据页码获取当前面板对应页面
                if (position + 1 <= start) {
                    // Releasing only updates the binder's cache and pool; the view itself stays in
                    // the container.
                    pageIndex = pages - (start - position);
                    // 子资源控制释放
                    binder.releasePanelView(pageIndex);
                    break;
                }
            }
        }

    }


    /**
     * 新增page时，重绘整个viewpager的缓存
     */
    @Override
    public int getItemPosition(Object object) {
        // getCount sets cachedCount to the page total. Each later call here returns POSITION_NONE
        // until the count reaches 0, so ViewPager rebuilds that many items after a data change
        // instead of keeping stale ones.
        if (cachedCount > 0) {
            cachedCount--;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position is used as a panel index here. The fallback text is kept only when that
        // entry is null.
        String title = "帖子包" + position;
        if (panels != null) {
            DecalPanel panel = panels.get(position);
            if (panel != null) {
                title = panel.getTitle();
            }
        }

        return title;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Items are the page views themselves, so an identity check matches a page to its view.
        return view == o;
    }

    @Override
    public int getPageIcon(int position) {
        Object pageObj = getPanelByIndex(position);
        // Looked up by panel index with a range check. A null context is passed, so
        // getIconResource implementations must not rely on it.
        return pageObj != null && pageObj instanceof DecalPanelBinder ? ((DecalPanelBinder) pageObj).getIconResource(null) : 0;
    }

    @Override
    public String getPageCover(int position) {
        return null;
    }

    private Object getPanelByIndex(int position) {
        return panels != null && !panels.isEmpty()
                && position >= 0 && panels.size() - 1 >= position ? panels.get(position) : null;
    }
}
