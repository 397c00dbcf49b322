/*
 * Connects a SplashPKView to its inflated layout. Each of six views is looked up in the source by
 * id and stored in the matching target field. The enter and close views also get click listeners
 * built from this binder and the target.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.sticker.decals.down.CircleProgressBar;

public class SplashPKView$$ViewBinder<T extends SplashPKView>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder finder, T target, Object source)
  {
    target.vChannelIcon = ((AsyncImageView)finder.castView((View)finder.findRequiredView(source, R.id.ji, "field 'vChannelIcon'"), R.id.ji, "field 'vChannelIcon'"));
    target.vChannelName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.eo, "field 'vChannelName'"), R.id.eo, "field 'vChannelName'"));
    target.vChannelSubtract = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.a5z, "field 'vChannelSubtract'"), R.id.a5z, "field 'vChannelSubtract'"));
    // The enter view is held in a local so the same looked-up instance is both cast into the field
    // and given the listener. Its description also names onEnterClick.
    View enterView = (View)finder.findRequiredView(source, R.id.a60, "field 'vEnterChannel' and method 'onEnterClick'");
    target.vEnterChannel = ((TextView)finder.castView(enterView, R.id.a60, "field 'vEnterChannel'"));
    enterView.setOnClickListener(new EnterClickListener(this, target));
    target.vClose = ((View)finder.findRequiredView(source, R.id.a0z, "field 'vClose' and method 'onCloseClick'"));
    target.vClose.setOnClickListener(new CloseClickListener(this, target));
    target.vProgressBar = ((CircleProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.a5y, "field 'vProgressBar'"), R.id.a5y, "field 'vProgressBar'"));
  }
}
