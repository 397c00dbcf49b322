/*
 * Handles a click on a sticker item. When the clicked view's tag is a DecalPackageInfo, it reports
 * that package to the adapter's listener14 with true. In every case it marks the clicked view as
 * selected.
 */
package com.tencent.gamebible.sticker.decals;

import android.view.View;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

/**
 * 贴纸列表项按钮监听<br>
 */
class DecalItemClickListener implements View.OnClickListener {
    final DecalPanelView.PanelAdapter host;

    DecalItemClickListener(DecalPanelView.PanelAdapter sup) {
        host = sup;
    }

    @Override
    public void onClick(View v) {

        if (v.getTag() != null && v.getTag() instanceof DecalPackageInfo) {
            DecalPackageInfo decal = (DecalPackageInfo) v.getTag();
            // 通知主界面（切换当前面板对象为当前选中对象）
            if (host.listener14 != null) {
                host.listener14.onPackageSelect(decal, true);
            }
        }
        v.setSelected(true);
    }
}
