/*
 * Fills the header helper's brief text and related-master view from the header container that
 * initViews passes as the source. Lookup fails through findRequiredView when either id is absent
 * from that container.
 */
package com.tencent.gamebible.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.master.RelatedMasterView;

public class TagFlowListActivity$StickLayoutHeader$$ViewBinder<T extends TagFlowListActivity.StickLayoutHeader> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.tagBrief = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.z4, "field 'tagBrief'"), R.id.z4, "field 'tagBrief'");
        target.relatedMasterView = (RelatedMasterView) finder.castView((View) finder.findRequiredView(source, R.id.z3, "field 'relatedMasterView'"), R.id.z3, "field 'relatedMasterView'");
    }
}
