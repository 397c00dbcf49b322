/*
 * Handles taps on a package's face cover in PanelAdapter by selecting that package through the
 * adapter's listener, with false as the second argument.
 */
package com.tencent.gamebible.sticker.decals;

import android.view.View;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

class PanelFaceClickListener implements View.OnClickListener
{
    final DecalPanelView.PanelAdapter adapter;

    PanelFaceClickListener(DecalPanelView.PanelAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        if ((v.getTag() != null) && (v.getTag() instanceof DecalPackageInfo))
        {
            DecalPackageInfo packageInfo = (DecalPackageInfo) v.getTag();
            if (this.adapter.listener14 != null)
            {
                this.adapter.listener14.onPackageSelect(packageInfo, false);
            }
        }
        // The tapped view is marked selected even when it has no package tag or there is no
        // listener.
        v.setSelected(true);
    }
}
