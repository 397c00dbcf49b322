/*
 * Supplies VHImpl holders for one tab's list rows, built from the layout id given at construction.
 * ChannelRankFragment creates one per tab in createPageView.
 */
package com.tencent.gamebible.channel.rank;

import android.content.Context;

import com.tencent.gamebible.pictext.ViewHolderAdapter;

class RankListAdapter extends ViewHolderAdapter<ChannelRankViewController.RankItem> {

  final ChannelRankFragment fragment;

  RankListAdapter(ChannelRankFragment fragment, Context context, int layoutId) {
    super(context, layoutId);
    this.fragment = fragment;
  }

  @Override
  protected ViewHolder<ChannelRankViewController.RankItem> newViewHolder() {
    return new ChannelRankViewController.VHImpl();
  }
}
