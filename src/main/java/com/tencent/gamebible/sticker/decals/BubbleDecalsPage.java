/*
 * Supplies the pages of a pager panel that shows decal packages in a grid. The package list is cut
 * into pages of rowCount × columnCount entries, and each page's slice is copied into a
 * DecalPackageView when the page is bound. updatePackages replaces the list contents, and
 * getPageCount works out how many pages that list needs. onDownloadSucceeded swaps a finished
 * package into its slot and rebinds the cached page that holds it, for downloads whose decalType
 * is 3.
 */
package com.tencent.gamebible.sticker.decals;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

/**
 * 气泡页
 */
public class BubbleDecalsPage extends DecalPanelBinder
{
    private static final String TAG = BubbleDecalsPage.class.getSimpleName();

    /**
     * The constructor replaces this with the caller's launch list by reference, so updatePackages
     * later clears and refills that same object. It is null if null was passed, which every reader
     * here checks for.
     */
    private ArrayList<DecalPackageInfo> packages = new ArrayList<DecalPackageInfo>(0);

    public BubbleDecalsPage(Context context, int rows, int columns, ArrayList<DecalPackageInfo> launchList, DecalActionListener listener)
    {
        super(context, 2004,columns, listener);

        if (context == null)
        {
            throw new IllegalArgumentException("Context MUST NOT be null!!!");
        }

        this.packages = launchList;
    }

    /**
     * Clears and refills the list in place rather than replacing it. A null argument leaves it
     * empty, and a null current list is created first.
     */
    public void updatePackages(ArrayList<DecalPackageInfo> packages)
    {
        if (this.packages == null)
        {
            this.packages = new ArrayList<DecalPackageInfo>(0);
        }
        else
        {
            this.packages.clear();
        }
        if (packages != null)
        {
            this.packages.addAll(packages);
        }
    }

    @Override
    public int getPageCount()
    {
        // Worked example: with rowCount 2 and columnCount 4 a page holds 8 entries, so 9 packages
        // give 9/8 = 1, plus 1 for the remainder, making 2 pages; 16 packages give exactly 2.
        int count = 1;
        if (this.packages != null)
        {
            int size = this.packages.size();
            // 根据表情包列表，计算出当前应有的页数
            count = size / (this.rowCount * this.columnCount) + (size % (this.rowCount*this.columnCount) == 0 ? 0 : 1);
        }

        // An empty list gives 0 from the division, so the result is raised to 1 and the pager
        // always has at least one page.
        return (count >= 1) ? count : 1;
    }

    @Override
    protected int getPanelType(int position)
    {
        return 2004;
    }

    @Override
    public int getIconResource(Context context)
    {
        return R.drawable.c5;
    }

    @Override
    public String getTitle()
    {
        return "气泡";
    }

    @Override
    protected void onPanelViewReady(View view, int position)
    {
    }

    @Override
    protected void bindPanelView(View view, int position)
    {
        if ((view != null) && (view instanceof DecalPackageView))
        {
            // The slice from isRecyclable is a subList view backed by packages, so it is copied
            // into a new list before it goes to the view; later clear or add calls on packages
            // then cannot disturb what the view holds.
            ArrayList<DecalPackageInfo> datas = new ArrayList<DecalPackageInfo>(0);
            datas.addAll(isRecyclable(position));
            ((DecalPackageView) view).setData(datas);
        }
    }

    /**
     * Returns the entries for page position, from position × perPage up to the next page boundary,
     * or to the list end on the last page. Example with 8 per page and 10 packages: page 0 gives
     * indexes 0–7 and page 1 gives 8–9. A negative position, or a null or empty list, yields an
     * empty list.
     */
    private List<DecalPackageInfo> isRecyclable(int position)
    {
        List<DecalPackageInfo> list = new ArrayList<DecalPackageInfo>(0);

        if (position >= 0 && this.packages != null && this.packages.size() > 0)
        {
            int size = columnCount * rowCount;
            if ((position + 1) * size > this.packages.size())
            {
                list = this.packages.subList(size * position, this.packages.size());
            }
            else
            {
                list = this.packages.subList(size * position, size * (position + 1));
            }
        }
        return list;
    }

    @Override
    public void onDownloadProgress(DecalPackageInfo packageInfo, float progress)
    {
    }

    @Override
    public void onDownloadSucceeded(DecalPackageDetail packageDetail)
    {
        ConditionalLog.debug(TAG, "face decals Down onSuccess ");

        // Only downloads with a non-empty dpId and decalType 3 are applied on this page; all
        // others are ignored.
        if (packageDetail != null && packageDetail.packageInfo != null
                && !TextUtils.isEmpty(packageDetail.packageInfo.dpId)
                && packageDetail.packageInfo.decalType == 3)
        {

            int index = 0;
            DecalPackageInfo packageInfo = null;

            if (this.packages != null)
            {
                for (index = 0; index < this.packages.size(); index++)
                {
                    packageInfo = this.packages.get(index);
                    if (packageInfo != null)
                    {
                        // Entries are matched by dpId, and the downloaded info then takes the
                        // place of the stored one.
                        if (packageDetail.packageInfo.dpId.equals(packageInfo.dpId))
                        {
                            packageInfo = packageDetail.packageInfo;
                            break;
                        }
                    }
                }

                if (index >= this.packages.size())
                {
                    // package not in the list: nothing to replace, refresh the first page
                    index = 0;
                    packageInfo = null;
                }

                if (packageInfo != null)
                {
                    // Removing and re-adding at the same index keeps the package in its slot, so
                    // the page it appears on stays the same.
                    this.packages.remove(index);
                    this.packages.add(index, packageInfo);
                }
            }

            // The list index is mapped to its page. Only a page whose view is currently cached is
            // rebound at once, with a fresh copy of its slice as in bindPanelView.
            int position = this.pageForPosition(index);
            View cached = getCachedView(position);
            if (cached != null && cached instanceof DecalPackageView)
            {
                ArrayList<DecalPackageInfo> datas = new ArrayList<DecalPackageInfo>(0);
                datas.addAll(isRecyclable(position));
                ((DecalPackageView) cached).setData(datas);
            }
        }
    }

    @Override
    public void onDownloadFailed(DecalPackageInfo packageInfo)
    {
    }
}
