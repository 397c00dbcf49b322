/*
 * Applies three package lists to the board's pages and reinstalls them in the pager. The first
 * list goes to decalPackagePage, the second to stickerPage and the third to fontPage, each only if
 * that page exists. The board's pages list is then rebuilt and handed to the pager adapter.
 */
package com.tencent.gamebible.sticker.decals;

import java.util.ArrayList;

class UpdateBoardTask implements Runnable
{
    final DecalBoard board;

    final ArrayList firstList;
    final ArrayList secondList;
    final ArrayList thirdList;

    UpdateBoardTask(DecalBoard board, ArrayList firstList, ArrayList secondList, ArrayList thirdList)
    {
        this.board = board;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    @Override
    public void run()
    {
        if (this.board.decalPackagePage != null)
        {
            this.board.decalPackagePage.updatePackages(firstList);
        }
        if (this.board.stickerPage != null)
        {
            this.board.stickerPage.setDecalList(secondList);
        }
        if (this.board.fontPage != null)
        {
            this.board.fontPage.updatePackages(thirdList);
        }

        // The pages list is rebuilt in a fixed order — decal packages, stickers, fonts — so the
        // pager's panel order is the same after every update.
        this.board.pages.clear();
        this.board.pages.add(this.board.decalPackagePage);
        this.board.pages.add(this.board.stickerPage);
        this.board.pages.add(this.board.fontPage);

        // The adapter is set on the pager again, and then it receives the rebuilt panel list.
        this.board.pager.setAdapter(this.board.pagerAdapter);
        this.board.pagerAdapter.setPanels(this.board.pages);
    }
}
