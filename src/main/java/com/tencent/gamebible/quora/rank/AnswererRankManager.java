/*
 * Loads a game's answerer ranking in pages of 20 through request 5568 and converts each reply into
 * a PagedList of rank items. loadRank sends a refresh starting at index 0, and loadRankPage sends
 * a load-more from a given offset. A reply with a body becomes a page, while a missing body or a
 * failed request reaches the callback as an error.
 */
package com.tencent.gamebible.quora.rank;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.PagedList;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.jce.GameBible.TAnswererInfo;
import com.tencent.gamebible.jce.GameBible.TGetAnswererRankReq;
import com.tencent.gamebible.jce.GameBible.TGetAnswererRankRsp;

import java.util.ArrayList;

import unnamed.ErrorMessages2;

public class AnswererRankManager extends RequestManager {
  public void loadRank(long gameId, ActivityRequestCallback<PagedList<AnswererRankItem>> callback) {
    refreshRequest(buildRankRequest(gameId, 0), callback);
  }

  /**
   * For example, offset 20 asks the server for entries starting at index 20, with size 20.
   */
  private Request buildRankRequest(long gameId, int offset) {
    TGetAnswererRankReq reqBody = new TGetAnswererRankReq();
    reqBody.game_id = gameId;
    reqBody.index = offset;
    reqBody.size = 20;

    return BuiltRequest.Builder.create(5568)
            .setBody(reqBody).setBodyClass(TGetAnswererRankRsp.class).build();
  }

  public void loadRankPage(long gameId, int offset, ActivityRequestCallback<PagedList<AnswererRankItem>> callback) {
    loadMoreRequest(buildRankRequest(gameId, offset), callback);
  }

  @Override
  protected void onRequestSuccess(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
    if (requestId == 5568) {
      TGetAnswererRankRsp rsp = (TGetAnswererRankRsp) response.getData();
      if (rsp != null) {
        PagedList<AnswererRankItem> result = new PagedList<>();
        // A next_index of -1 marks the last page; otherwise it becomes the offset for the next
        // loadRankPage call, so next_index 40 gives hasMore true and offset 40.
        result.hasMore = rsp.next_index != -1;
        result.offset = rsp.next_index;
        // When user_list is null, result.items is never assigned.
        if (rsp.user_list != null) {
          ArrayList<AnswererRankItem> items = new ArrayList<>();
          for (TAnswererInfo info : rsp.user_list) {
            AnswererRankItem item = new AnswererRankItem();
            item.praiseCount = info.prase_num;
            item.user = SimpleUserInfo.fromUserInfo(info.user_info);

            items.add(item);
          }

          result.items = items;
        }

        notifyResult(request, result);
      } else {
        // An empty body is reported as code -1001 with the message looked up for this request id.
        notifyError(request, -1001, ErrorMessages2.getErrorMessageWithCode(requestId, -1001));
      }
    }
  }

  @Override
  protected void onRequestFailure(RequestType requestType, int requestId, Request request, ProtocolResponse response) {
    // Unlike the success path, failures are forwarded for every request id.
    notifyError(request, response.getCode(), response.getMessage());
  }
}
