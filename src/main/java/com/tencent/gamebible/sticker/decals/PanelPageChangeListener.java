/*
 * Keeps DecalPanelView's dot indicator in step with the pager by highlighting the dot of each
 * newly selected page; scroll progress and scroll state changes are ignored.
 */
package com.tencent.gamebible.sticker.decals;

import android.support.v4.view.ViewPager;

class PanelPageChangeListener implements ViewPager.OnPageChangeListener
{
    final DecalPanelView panel;

    PanelPageChangeListener(DecalPanelView panel)
    {
        this.panel = panel;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int pos)
    {
        if (panel.dotView != null)
        {
            panel.dotView.setSelectDot(pos);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
