/*
 * Fills every view field of an expert item from the source, and each view is required. Every field
 * except container is cast to its declared type; container stays a plain View, which fits its use
 * as a click target only.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TalentRecommendViewHolder$TalentAdapter$ExpertViewHolder$$ViewBinder<T extends TalentRecommendViewHolder.TalentAdapter.ExpertViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.root = finder.castView((View) finder.findRequiredView(source, R.id.b0, "field 'root'"), R.id.b0, "field 'root'");
    target.container = finder.findRequiredView(source, R.id.zi, "field 'container'");
    target.ivBg = finder.castView((View) finder.findRequiredView(source, R.id.b6, "field 'ivBg'"), R.id.b6, "field 'ivBg'");
    target.ivUserIcon = finder.castView((View) finder.findRequiredView(source, R.id.b7, "field 'ivUserIcon'"), R.id.b7, "field 'ivUserIcon'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.b9, "field 'tvName'"), R.id.b9, "field 'tvName'");
    target.tvRecomendLabel = finder.castView((View) finder.findRequiredView(source, R.id.zk, "field 'tvRecomendLabel'"), R.id.zk, "field 'tvRecomendLabel'");
    target.btnAttention = finder.castView((View) finder.findRequiredView(source, R.id.zj, "field 'btnAttention'"), R.id.zj, "field 'btnAttention'");
  }
}
