/*
 * Performs DecalPanelView.setData's UI step when that method was called off the main thread: it
 * sets the copied packages on the pager adapter, then sizes the dot indicator from the adapter's
 * page count.
 */
package com.tencent.gamebible.sticker.decals;

import java.util.ArrayList;

class UpdatePanelTask implements Runnable
{
    final DecalPanelView panel;

    final ArrayList packages;

    UpdatePanelTask(DecalPanelView panel, ArrayList packages)
    {
        this.panel = panel;
        this.packages = packages;
    }

    @Override
    public void run()
    {
        panel.pagerAdapter.setItems(packages);
        panel.updateDots(panel.pagerAdapter.getCount());
    }
}
