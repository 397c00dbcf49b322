/*
 * Forwards the list of cached PKDetailInfo entries from an asynchronous EntityDao load, such as
 * PKDetailRequest.loadDetail, straight to the controller's handlePKDetailList.
 */
package com.tencent.gamebible.channel.pk;

import java.util.List;

import unnamed.EntityDao;

class DetailListCallback implements EntityDao.ResultCallback<PKDetailInfo> {
    final ChannelPKViewController controller;

    DetailListCallback(ChannelPKViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(List<PKDetailInfo> data) {
        controller.handlePKDetailList(data);
    }
}
