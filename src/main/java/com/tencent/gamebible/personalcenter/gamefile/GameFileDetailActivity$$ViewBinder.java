/*
 * Binds the views of the game file detail card into GameFileDetailActivity's fields by id. Each
 * lookup is required, so a missing id fails inside ButterKnife.bind in onCreate, before bindInfo
 * writes into any of these fields.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GameFileDetailActivity$$ViewBinder<T extends GameFileDetailActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The avatar, nickname and signature views are filled from the file's userInfo and
        // game_file data in bindInfo.
        view = (View) finder.findRequiredView(source, R.id.fu, "field 'avatarImageView'");
        target.avatarImageView = finder.castView(view, R.id.fu, "field 'avatarImageView'");
        view = (View) finder.findRequiredView(source, R.id.fv, "field 'nikeName'");
        target.nikeName = finder.castView(view, R.id.fv, "field 'nikeName'");
        view = (View) finder.findRequiredView(source, R.id.fw, "field 'signText'");
        target.signText = finder.castView(view, R.id.fw, "field 'signText'");
        // bgImageView receives the rounded, colored card drawable built in bindInfo, while
        // srcImageView loads the game's bg_url with matching corner radii.
        view = (View) finder.findRequiredView(source, R.id.fr, "field 'bgImageView'");
        target.bgImageView = finder.castView(view, R.id.fr, "field 'bgImageView'");
        view = (View) finder.findRequiredView(source, R.id.fs, "field 'srcImageView'");
        target.srcImageView = finder.castView(view, R.id.fs, "field 'srcImageView'");
        view = (View) finder.findRequiredView(source, R.id.fy, "field 'gameFileListView'");
        target.gameFileListView = finder.castView(view, R.id.fy, "field 'gameFileListView'");
        view = (View) finder.findRequiredView(source, R.id.fz, "field 'editTextView'");
        target.editTextView = finder.castView(view, R.id.fz, "field 'editTextView'");
        // A click on fullScreenLayout plays the closing animation. gameCardLayout and
        // closeImageView are the two views animated on both open and close.
        view = (View) finder.findRequiredView(source, R.id.fp, "field 'fullScreenLayout'");
        target.fullScreenLayout = finder.castView(view, R.id.fp, "field 'fullScreenLayout'");
        view = (View) finder.findRequiredView(source, R.id.fq, "field 'gameCardLayout'");
        target.gameCardLayout = finder.castView(view, R.id.fq, "field 'gameCardLayout'");
        view = (View) finder.findRequiredView(source, R.id.g0, "field 'closeImageView'");
        target.closeImageView = finder.castView(view, R.id.g0, "field 'closeImageView'");
        view = (View) finder.findRequiredView(source, R.id.ft, "field 'gameName'");
        target.gameName = finder.castView(view, R.id.ft, "field 'gameName'");
    }
}
