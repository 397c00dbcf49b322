/*
 * Binds the controller's five view fields from a view tree by id, as ButterKnife does for the
 * @Bind annotations. Each lookup uses findOptionalView, so an id absent from the inflated layout
 * leaves its field null instead of failing. castView then converts the found view to the field's
 * type, with the quoted field name used in its error message.
 */
package com.tencent.gamebible.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GameBibleVideoPlayerController$$ViewBinder<T extends GameBibleVideoPlayerController>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder finder, T target, Object source)
  {
    target.btnPlay = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.a56, null), R.id.a56, "field 'btnPlay'"));
    target.btnFullScrren = ((ImageView)finder.castView((View)finder.findOptionalView(source, R.id.a5_, null), R.id.a5_, "field 'btnFullScrren'"));
    target.txtLeftTime = ((TextView)finder.castView((View)finder.findOptionalView(source, R.id.a57, null), R.id.a57, "field 'txtLeftTime'"));
    target.txtRightTime = ((TextView)finder.castView((View)finder.findOptionalView(source, R.id.a59, null), R.id.a59, "field 'txtRightTime'"));
    target.seekBar = ((SeekBar)finder.castView((View)finder.findOptionalView(source, R.id.a58, null), R.id.a58, "field 'seekBar'"));
  }
}
