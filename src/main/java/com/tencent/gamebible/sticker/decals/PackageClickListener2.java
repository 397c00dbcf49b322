/*
 * Turns a tap on a package cover into a cover-click callback on the adapter's action listener.
 */
package com.tencent.gamebible.sticker.decals;

import android.view.View;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

class PackageClickListener2 implements View.OnClickListener
{
    final DecalPackageView.PackageAdapter adapter;

    PackageClickListener2(DecalPackageView.PackageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // The package comes from the view's tag, set by PackageAdapter.getView. A tap on a view
        // without a DecalPackageInfo tag, or with no listener set, does nothing.
        if ((v.getTag() != null) && (v.getTag() instanceof DecalPackageInfo))
        {
            DecalPackageInfo packageInfo = (DecalPackageInfo) v.getTag();
            if (this.adapter.listener != null)
            {
                this.adapter.listener.onPackageCoverClick(packageInfo);
            }
        }
    }
}
