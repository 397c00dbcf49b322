/*
 * Fills the @Bind fields of a GameDetailV2HeadCtrl from a root view. Each field is looked up by
 * resource id through the Finder, which fails with the quoted field name if the view is missing,
 * and is then cast to the field's type. Five of the six views go through castView; the share
 * button is kept as a plain View.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class GameDetailV2HeadCtrl$$ViewBinder<T extends com.tencent.gamebible.game.gamedetail.v2.controller.GameDetailV2HeadCtrl> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mPicBg = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.ail, "field 'mPicBg'"), R.id.ail, "field 'mPicBg'");
    target.mGameIcon = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.fc, "field 'mGameIcon'"), R.id.fc, "field 'mGameIcon'");
    target.mGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ft, "field 'mGameName'"), R.id.ft, "field 'mGameName'");
    target.mGameRecTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aim, "field 'mGameRecTxt'"), R.id.aim, "field 'mGameRecTxt'");
    // No castView step is needed because the field's declared type is View itself.
    target.mShareBtn = (View) finder.findRequiredView(source, R.id.ain, "field 'mShareBtn'");
    target.mDownloadBtn = (DownloadBtn) finder.castView((View) finder.findRequiredView(source, R.id.aio, "field 'mDownloadBtn'"), R.id.aio, "field 'mDownloadBtn'");
  }
}
