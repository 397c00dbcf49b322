package com.tencent.gamebible.answer.rank;

import com.tencent.gamebible.global.bean.PagedList;

/**
 * 排行榜分页，封装排行榜加载后服务器返回的排行榜列表
 * @param <T> 排行榜元素类型，UserRankItem or DailyScore
 */
public class RankPage<T> extends PagedList<T> {
    /**
     * Start index for the next page request. The server sends -1 when there are no more pages; it
     * stays 0 if the response body was null.
     */
    public int nextIndex;
}
