/*
 * Runnable that, on the thread pool, asks the header's loader for the ways to earn and has the
 * answer sent to waysCallback.
 */
package com.tencent.gamebible.redeem.redeemmall;

class RedeemMallHeaderLoader implements Runnable {
    final RedeemMallHeader header;
    
    RedeemMallHeaderLoader(RedeemMallHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.loader.requestWaysToGetYouBi(header.waysCallback);
    }
}
