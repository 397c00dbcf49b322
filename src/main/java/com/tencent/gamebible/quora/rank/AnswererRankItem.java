/*
 * One ranking row: a summary of the user and how many praises they received.
 */
package com.tencent.gamebible.quora.rank;

import com.tencent.gamebible.global.bean.SimpleUserInfo;

public class AnswererRankItem {
  public SimpleUserInfo user;
  public int praiseCount;

}
