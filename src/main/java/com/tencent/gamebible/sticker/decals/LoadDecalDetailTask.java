/*
 * Runs on the thread pool to fetch the decals of one package by its dpId from DecalPackageManager2
 * and hand them to the detail view.
 */
package com.tencent.gamebible.sticker.decals;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

import java.util.List;

import unnamed.DecalPackageManager2;

class LoadDecalDetailTask implements Runnable
{
    final DecalPackageDetailView detailView;

    final DecalPackageInfo packageInfo;

    LoadDecalDetailTask(DecalPackageDetailView detailView, DecalPackageInfo packageInfo)
    {
        this.detailView = detailView;
        this.packageInfo = packageInfo;
    }

    @Override
    public void run()
    {
        List<DecalSimpleInfo> list = DecalPackageManager2.getInstance().getSimpleInfos(this.packageInfo.dpId);
        // setData is called from the thread this task runs on; a null list empties the view.
        detailView.setData(list);
    }
}
