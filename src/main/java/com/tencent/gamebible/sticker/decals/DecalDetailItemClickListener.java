/*
 * Forwards a tap on a decal grid cell to the detail view's action listener as a decal selection.
 */
package com.tencent.gamebible.sticker.decals;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

class DecalDetailItemClickListener implements AdapterView.OnItemClickListener
{
    final DecalPackageDetailView detailView;

    DecalDetailItemClickListener(DecalPackageDetailView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (detailView.decals != null)
        {
            // The grid position indexes straight into the detail view's decals list, which setData
            // also hands to the adapter, so each cell lines up with its entry. Nothing is sent
            // when there is no listener.
            DecalSimpleInfo simpleInfo = detailView.decals.get(position);
            if (detailView.listener != null)
            {
                detailView.listener.onDecalSelect(simpleInfo);
            }
        }
    }
}
