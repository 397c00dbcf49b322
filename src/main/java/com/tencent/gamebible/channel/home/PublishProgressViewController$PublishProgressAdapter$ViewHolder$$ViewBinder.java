/*
 * Fills the ViewHolder fields from one list row; each id is required, and typed fields are cast.
 * btnResend and btnDelete also get click listeners, each built from this binder and the holder.
 * The field descriptions name onClick for both buttons.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

public class PublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder<T extends PublishProgressViewController.PublishProgressAdapter.ViewHolder> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        // The container is cast to ViewGroup, so a layout change to a non-group view fails at bind
        // time.
        target.vgImagesContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.iv, "field 'vgImagesContainer'"), R.id.iv, "field 'vgImagesContainer'");
        target.ivIcon = (AsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.sf, "field 'ivIcon'"), R.id.sf, "field 'ivIcon'");
        target.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.t1, "field 'tvLabel'"), R.id.t1, "field 'tvLabel'");
        (target.btnResend = (View) finder.findRequiredView(source, R.id.a18, "field 'btnResend' and method 'onClick'")).setOnClickListener(new PublishItemClickListener(this,target));
        (target.btnDelete = (View) finder.findRequiredView(source, R.id.a19, "field 'btnDelete' and method 'onClick'")).setOnClickListener(new PublishItemTapListener(this,target));
        target.pbPrgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.oe, "field 'pbPrgress'"), R.id.oe, "field 'pbPrgress'");
    }
}
