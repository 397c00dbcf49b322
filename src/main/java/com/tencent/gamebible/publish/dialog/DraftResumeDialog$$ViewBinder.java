/*
 * Fills the widget fields of a DraftResumeDialog from a view hierarchy by resource id: a title, an
 * outlink group with its icon and text, a pictext group with its icon, and the delete and resume
 * views. Each field is looked up as a required view and then cast to its declared type. The quoted
 * field name is used in any failure message.
 */
package com.tencent.gamebible.publish.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

public class DraftResumeDialog$$ViewBinder<T extends DraftResumeDialog> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from source.
        // castView fails the same way when the found view is not the declared type, so a layout
        // change surfaces at bind time and not later.
        target.vTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ct, "field 'vTitle'"), R.id.ct, "field 'vTitle'");

        target.vOutlinkLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.a9z, "field 'vOutlinkLayout'"), R.id.a9z, "field 'vOutlinkLayout'");
        target.vOutlinkIcon = (AsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.a_0, "field 'vOutlinkIcon'"), R.id.a_0, "field 'vOutlinkIcon'");
        target.vOutlink = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a_1, "field 'vOutlink'"), R.id.a_1, "field 'vOutlink'");

        target.vPictextLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.a_2, "field 'vPictextLayout'"), R.id.a_2, "field 'vPictextLayout'");
        target.vPictextIcon = (AsyncImageView) finder.castView((View) finder.findRequiredView(source, R.id.a_3, "field 'vPictextIcon'"), R.id.a_3, "field 'vPictextIcon'");

        target.vDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a_4, "field 'vDelete'"), R.id.a_4, "field 'vDelete'");
        target.vResume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a_5, "field 'vResume'"), R.id.a_5, "field 'vResume'");
    }
}
