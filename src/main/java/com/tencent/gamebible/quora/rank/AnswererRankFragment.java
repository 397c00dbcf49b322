/*
 * Data source for one game's answerer ranking. It creates the adapter, loads the first page on
 * startRefresh, and on stopRefresh loads the page at the last result's offset. If nothing has
 * arrived yet, stopRefresh loads the first page instead. RankLoadCallback writes the received page
 * back into adapter and result.
 */
package com.tencent.gamebible.quora.rank;

import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.PagedList;

public class AnswererRankFragment extends RecyclerItemDelegate {
  private long gameId;
  private AnswererRankManager rankManager = new AnswererRankManager();
  /**
   * The fragment acts as both the owner that receives data and the Finishable the callback is
   * bound to.
   */
  private ActivityRequestCallback<PagedList<AnswererRankItem>> callback =
          new RankLoadCallback(this, this);
  AnswererRankAdapter adapter;
  /**
   * The last page received, stored by RankLoadCallback; its offset holds the server's next index.
   */
  PagedList<AnswererRankItem> result;

  public AnswererRankFragment(long gameId) {
    this.gameId = gameId;
  }

  @Override
  protected void onCreate2() {
    super.onCreate2();
    adapter = new AnswererRankAdapter(getActivity());
    // 设置adapter
    setView(adapter);
  }

  @Override
  public void startRefresh() {
    super.startRefresh();

    rankManager.loadRank(gameId, callback);
  }

  @Override
  public void stopRefresh() {
    super.stopRefresh();

    if (result != null) {
      rankManager.loadRankPage(gameId, (int) result.offset, callback);
    } else {
      rankManager.loadRank(gameId, callback);
    }
  }
}
