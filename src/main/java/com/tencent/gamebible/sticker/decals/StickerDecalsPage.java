/*
 * Supplies the pages of the sticker panel, which shows decal packages in a grid. The package list
 * is cut into pages of rowCount × columnCount entries, and each page's slice is copied into a
 * DecalPackageGridView when bound. updatePackages refills the list and appends one extra entry
 * from generateAddFaceDecal at the end. onDownloadSucceeded swaps a finished package with
 * decalType 1 into its slot and rebinds the cached page that holds it.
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

public class StickerDecalsPage extends DecalPanelBinder
{
    private static final String TAG = StickerDecalsPage.class.getSimpleName();

    /**
     * The constructor replaces this with the caller's launch list by reference, so updatePackages
     * clears and refills that same object. It is null if null was passed, which every reader here
     * checks for.
     */
    private ArrayList<DecalPackageInfo> packages = new ArrayList<DecalPackageInfo>(0);

    public StickerDecalsPage(Context context, int rows, int columns, ArrayList<DecalPackageInfo> launchList, DecalActionListener listener)
    {
        super(context, 2002,columns, listener);

        if (context == null)
        {
            throw new IllegalArgumentException("Context MUST NOT be null!!!");
        }

        this.packages = launchList;
    }

    /**
     * Clears and refills the list in place; a null argument adds no packages, and a null current
     * list is created first.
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

        // The entry from generateAddFaceDecal is always appended after the packages, so it sits
        // last on the final page and counts toward getPageCount; the list is never empty after
        // this call.
        this.packages.add(DecalPackageInfo.generateAddFaceDecal());
    }

    @Override
    public int getPageCount()
    {
        // Worked example: 8 packages plus the appended entry make 9; with 2 rows of 4 that is 9/8
        // = 1, plus 1 for the remainder, giving 2 pages.
        int count = 1;
        if (this.packages != null)
        {
            int size = this.packages.size();
            // 根据表情包列表，计算出当前应有的页数
            count = size / (this.rowCount * this.columnCount) + (size % (this.rowCount*this.columnCount) == 0 ? 0 : 1);
        }

        // An empty list gives 0 from the division, so the result is raised to 1.
        return (count >= 1) ? count : 1;
    }

    @Override
    protected int getPanelType(int position)
    {
        return 2002;
    }

    @Override
    public int getIconResource(Context context)
    {
        return R.drawable.c6;
    }

    @Override
    public String getTitle()
    {
        return "表情贴纸";
    }

    @Override
    protected void onPanelViewReady(View view, int position)
    {
    }

    @Override
    protected void bindPanelView(View view, int position)
    {
        if ((view != null) && (view instanceof DecalPackageGridView))
        {
            // The subList slice is backed by packages, so it is copied before it goes to the grid
            // view; later changes to packages then cannot disturb the view's data.
            ArrayList<DecalPackageInfo> datas = new ArrayList<DecalPackageInfo>(0);
            datas.addAll(isRecyclable(position));
            ((DecalPackageGridView) view).setData(datas);
        }
    }

    /**
     * Returns the entries for page position, from position × perPage up to the next page boundary,
     * or to the list end. Example with 8 per page and 9 entries: page 0 gives 0–7 and page 1 gives
     * only index 8. A negative position, or a null or empty list, yields an empty list.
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

        // Only downloads with a non-empty dpId and decalType 1 are applied on this page.
        if (packageDetail != null && packageDetail.packageInfo != null
                && !TextUtils.isEmpty(packageDetail.packageInfo.dpId)
                && packageDetail.packageInfo.decalType == 1)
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
                    // Removing and re-adding at the same index keeps the package in its slot and
                    // on the same page.
                    this.packages.remove(index);
                    this.packages.add(index, packageInfo);
                }
            }

            // Only a page whose view is currently cached is rebound right away, with a fresh copy
            // of its slice.
            int position = this.pageForPosition(index);
            View cached = getCachedView(position);
            if (cached != null && cached instanceof DecalPackageGridView)
            {
                ArrayList<DecalPackageInfo> datas = new ArrayList<DecalPackageInfo>(0);
                datas.addAll(isRecyclable(position));
                ((DecalPackageGridView) cached).setData(datas);
            }
        }
    }

    @Override
    public void onDownloadFailed(DecalPackageInfo packageInfo)
    {
    }
}
