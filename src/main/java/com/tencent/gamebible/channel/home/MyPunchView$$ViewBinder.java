/*
 * Fills the MyPunchView fields from the inflated layout, one resource id per field. Every lookup
 * is required. Typed fields also go through castView, so a view of the wrong class fails here
 * rather than later. MyPunchView.initView reaches this through ButterKnife.bind(this, this), right
 * after inflating its layout.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feeds.views.TopicActionView;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class MyPunchView$$ViewBinder<T extends MyPunchView> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        // root, defaultContainer, punchView and onekeyPunchView are stored as plain View with no
        // cast. They can therefore still be ViewStub placeholders, which MyPunchView.showView
        // later inflates and writes back into the field.
        target.root = (View) finder.findRequiredView(source, R.id.om, "field 'root'");
        // The last string goes into the error message when the id is missing or the cast fails, so
        // the failure names the field.
        target.ivAuthorIcon = (AvatarImageView) finder.castView((View) finder.findRequiredView(source, R.id.a5o, "field 'ivAuthorIcon'"), R.id.a5o, "field 'ivAuthorIcon'");
        target.tvAuthorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a5p, "field 'tvAuthorName'"), R.id.a5p, "field 'tvAuthorName'");
        target.ivLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a7i, "field 'ivLevel'"), R.id.a7i, "field 'ivLevel'");
        target.tvPublishTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a5q, "field 'tvPublishTime'"), R.id.a5q, "field 'tvPublishTime'");
        target.ivUserMedal = (GameBibleAsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.a7j, "field 'ivUserMedal'"), R.id.a7j, "field 'ivUserMedal'");
        target.btnPunch = (Button) finder.castView((View) finder.findRequiredView(source, R.id.a7k, "field 'btnPunch'"), R.id.a7k, "field 'btnPunch'");
        target.defaultContainer = (View) finder.findRequiredView(source, R.id.a7l, "field 'defaultContainer'");
        target.punchView = (View) finder.findRequiredView(source, R.id.a09, "field 'punchView'");
        target.onekeyPunchView = (View) finder.findRequiredView(source, R.id.a03, "field 'onekeyPunchView'");
        target.topicActionView = (TopicActionView) finder.castView((View) finder.findRequiredView(source, R.id.a16, "field 'topicActionView'"), R.id.a16, "field 'topicActionView'");
    }
}
