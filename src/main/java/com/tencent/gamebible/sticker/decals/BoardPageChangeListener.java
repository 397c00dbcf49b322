/*
 * Keeps the board's page-indicator dots in step with the pager as it scrolls. The last panel seen
 * is kept so the dot count is rebuilt only when scrolling crosses into a different panel, while
 * the selected dot is set again on every scroll callback.
 */
package com.tencent.gamebible.sticker.decals;

import android.support.v4.view.ViewPager;

class BoardPageChangeListener implements ViewPager.OnPageChangeListener {
    final DecalBoard board;
    /**
     * Panel whose dot count was last applied; it starts null so the first scroll onto a panel sets
     * the count.
     */
    private DecalPanel currentPage;

    BoardPageChangeListener(DecalBoard board) {
        this.board = board;
        currentPage = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (board.pagerAdapter == null || board.dotView == null) {
            return;
        }
        DecalPanel panel = board.pagerAdapter.getPanelForPage(position);
        if (currentPage != panel) {
            int dotCount = 0;
            // The text-entry panel gets zero dots, which updateDotCount turns into a hidden
            // indicator.
            if (panel instanceof AddTextDecalPanel) {
                dotCount = 0;
            } else {
                dotCount = panel.getPageCount();
            }

            board.updateDotCount(dotCount);
            currentPage = panel;
        }
        board.dotView.setSelectDot(board.pagerAdapter.getPanelPosition(position));
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
