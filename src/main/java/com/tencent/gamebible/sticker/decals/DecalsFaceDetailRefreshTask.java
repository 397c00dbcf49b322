/*
 * Runnable that pushes the activity's current packageInfo into its list adapter. When that package
 * is non-null, it also passes the package's thumblist to the decal adapter.
 */
package com.tencent.gamebible.sticker.decals;

 class DecalsFaceDetailRefreshTask implements Runnable {
     final DecalsFaceDetailAcitivity activity;

     DecalsFaceDetailRefreshTask(DecalsFaceDetailAcitivity sup) {
         activity = sup;
     }

@Override
public void run() {
        activity.listAdapter.setPackageInfo(activity.packageInfo);
        // 更新viewpager对应的数据
        if(activity.packageInfo != null) {
            // 更新整个adapter
            activity.decalAdapter.setImages(activity.packageInfo.thumblist);
        }
    }
}
