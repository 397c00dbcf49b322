/*
 * Click handler shared by the grid cells; it reads the package from the clicked view's tag and
 * reports it to the adapter's listener.
 */
package com.tencent.gamebible.sticker.decals;

import android.view.View;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

class PackageClickListener implements View.OnClickListener {
	final DecalPackageGridView.PackageGridAdapter adapter;

    PackageClickListener(DecalPackageGridView.PackageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Views with no tag, or with a tag that is not a package, are ignored. The add-package
        // entry opens redeem instead of reporting a package click, and nothing happens when there
        // is no listener.
        if (v.getTag() == null || !(v.getTag() instanceof DecalPackageInfo)) {
            return;
        }
        DecalPackageInfo info=(DecalPackageInfo) v.getTag();
        if(adapter.listener!=null){
        	 if(info.isAddDecalPackage()){
        		 adapter.listener.openRedeem();
             }else{
            	 adapter.listener.onPackageClick(info);
             }
        }
    }
}
