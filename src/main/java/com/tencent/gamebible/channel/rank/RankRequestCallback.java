/*
 * Sends a RankLoader result for one tab back to the controller. Data goes to applyRankData with a
 * flag that tells a refresh from a load-more, while null data or an error goes to onLoadError.
 * Both paths clear the tab's pending flag, which loadRank needs cleared before it will send again.
 */
package com.tencent.gamebible.channel.rank;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

class RankRequestCallback extends ActivityRequestCallback {

  final ChannelRankViewController controller;
  final ChannelRankViewController.RankTab tab;

  RankRequestCallback(ChannelRankViewController controller, Finishable context,
                      ChannelRankViewController.RankTab tab) {
    super(context);
    this.controller = controller;
    this.tab = tab;
  }

  @Override
  protected void handleResult(int cmd, RequestType type, Object data, Object[] objs) {
    onResult(cmd, type, (ChannelRankViewController.RankData) data, objs);
  }

  protected void onResult(int cmd, RequestType type, ChannelRankViewController.RankData data, Object... args) {
    if (data == null) {
      // Code 0 marks the empty-result case, and the fragment then passes true to
      // setRefreshComplete.
      controller.onLoadError(tab, 0, null);
    } else {
      controller.applyRankData(tab, data, type == RequestType.Refresh);
    }
  }

  @Override
  protected void handleError(int cmd, RequestType type, int code, String msg, Object... args) {
    controller.onLoadError(tab, code, msg);
  }
}
