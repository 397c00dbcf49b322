/*
 * Binds the splash view's fields and click handlers from its layout. Each view is looked up by id
 * and must exist. The image, gif and video views, plus one more view that has no field, all call
 * onEnterClick. The close view calls onCloseClick, and the progress bar only gets its field. Each
 * click goes through a debouncing listener that drops rapid repeat clicks.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.view.View;
import android.widget.VideoView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.down.CircleProgressBar;

import pl.droidsonroids.gif.GifImageView;

public class SplashOpertionView$$ViewBinder<T extends SplashOpertionView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The lookup text names both the field and the method, so a missing view reports both in its
    // error.
    view = finder.findRequiredView(source, R.id.yx, "field 'vImageView' and method 'onEnterClick'");
    target.vImageView = finder.castView(view, R.id.yx, "field 'vImageView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEnterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ae7, "field 'vGifView' and method 'onEnterClick'");
    target.vGifView = finder.castView(view, R.id.ae7, "field 'vGifView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEnterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.w6, "field 'vVideoView' and method 'onEnterClick'");
    target.vVideoView = finder.castView(view, R.id.w6, "field 'vVideoView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEnterClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.a8m, "field 'vClose' and method 'onCloseClick'");
    // The close field is a plain View, so no cast is needed.
    target.vClose = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ae9, "field 'vProgressBar'");
    target.vProgressBar = finder.castView(view, R.id.ae9, "field 'vProgressBar'");
    // This view has no field and is looked up only to attach the enter handler.
    view = finder.findRequiredView(source, R.id.ae8, "method 'onEnterClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEnterClick(p0);
        }
      });
  }
}
