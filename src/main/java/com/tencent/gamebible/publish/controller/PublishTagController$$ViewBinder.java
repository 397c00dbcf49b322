/*
 * Binds the controller's views from a source through a ButterKnife Finder: each required view is
 * looked up by resource id and cast to its field's type. findRequiredView and castView take a
 * description string naming the field, so a missing or mistyped view in the layout fails at bind
 * time with that name. Only vGameTag also gets a click listener.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.flowlayout.TagFlowLayout;
import com.tencent.gamebible.widget.TagView;

public class PublishTagController$$ViewBinder<T extends PublishTagController> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.a26, "field 'vGameTag' and method 'onClick'");
		target.vGameTag = (TagView) finder.castView(view, R.id.a26, "field 'vGameTag'");
		// The listener is built from this binder and the target, so clicks on the game tag reach
		// the bound controller.
		view.setOnClickListener(new TagClickListener(this, target));
		target.vDividerGameAndUsers = (View) finder.findRequiredView(source, R.id.a2o, "field 'vDividerGameAndUsers'");
		// findRequiredView is wrapped in castView so a view of the wrong class is caught here
		// rather than later at the field cast.
		target.vUserTagsParentView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.a2p, "field 'vUserTagsParentView'"), R.id.a2p, "field 'vUserTagsParentView'");
		target.userTagIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a27, "field 'userTagIcon'"), R.id.a27, "field 'userTagIcon'");
		target.vUserTags = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.a28, "field 'vUserTags'"), R.id.a28, "field 'vUserTags'");
		target.vDividerUsersAndRecommand = (View) finder.findRequiredView(source, R.id.a2l, "field 'vDividerUsersAndRecommand'");
		target.vFollowTags = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.a2n, "field 'vFollowTags'"), R.id.a2n, "field 'vFollowTags'");
		target.vRecommandTags = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.a2m, "field 'vRecommandTags'"), R.id.a2m, "field 'vRecommandTags'");
	}
}
