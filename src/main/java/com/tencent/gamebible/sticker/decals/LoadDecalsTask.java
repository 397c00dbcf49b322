/*
 * Gathers three package lists from DecalPackageManager — by status 10, by type 2 and by type 3 —
 * and passes them, in that order, to the board's showPackages.
 */
package com.tencent.gamebible.sticker.decals;

import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;

import java.util.ArrayList;

import unnamed.DecalPackageManager;

class LoadDecalsTask implements Runnable
{
    final DecalBoard board;

    LoadDecalsTask(DecalBoard board)
    {
        this.board = board;
    }

    @Override
    public void run()
    {
        ArrayList<DecalPackageInfo> decalList = DecalPackageManager.getInstance().getPackagesByStatus(10);
        ArrayList<DecalPackageInfo> stickerList = DecalPackageManager.getInstance().getPackagesByType(2);
        ArrayList<DecalPackageInfo> fontList = DecalPackageManager.getInstance().getPackagesByType(3);
        this.board.showPackages(decalList, stickerList, fontList);
    }
}
