package com.tencent.gamebible.home;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.tencent.gamebible.R;

/**
 * Drives the tab icons, each an AnimationDrawable set as background of the tab's icon view: the
 * selected tab plays its animation and rests on the last frame, the others rest on the first.
 */
class TabIconAnimator {

    final HomeActivity activity;

    TabIconAnimator(HomeActivity activity) {
        this.activity = activity;
    }

    void resetTabIcons(TabManager tabManager, int currentTabId) {
        for (TabManager.TabHolder holder : tabManager.tabs) {
            AnimationDrawable icon = getIcon(holder);
            if (icon != null) {
                icon.stop();
                icon.selectDrawable(holder.info.tabId == currentTabId ? icon.getNumberOfFrames() - 1 : 0);
            }
        }
    }

    void playTabAnimation(TabManager tabManager, int tabId, int oldTabId) {
        AnimationDrawable oldIcon = getIcon(tabManager.findTabById(oldTabId));
        if (oldIcon != null) {
            oldIcon.stop();
            oldIcon.selectDrawable(0);
        }
        AnimationDrawable icon = getIcon(tabManager.findTabById(tabId));
        if (icon != null) {
            icon.stop();
            icon.selectDrawable(0);
            icon.start();
        }
    }

    private static AnimationDrawable getIcon(TabManager.TabHolder holder) {
        if (holder == null || holder.view == null) {
            return null;
        }
        View iconView = holder.view.findViewById(R.id.xg);
        Drawable background = iconView != null ? iconView.getBackground() : null;
        return background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
    }
}
