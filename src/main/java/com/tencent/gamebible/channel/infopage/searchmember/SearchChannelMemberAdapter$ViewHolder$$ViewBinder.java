/*
 * Binds the views of one search result row to the fields of SearchChannelMemberAdapter.ViewHolder.
 * ButterKnife.bind in the ViewHolder constructor finds this class by its name. Each id used here
 * must exist in the row layout, and it must match the @Bind annotation on the field.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelLevelView;
import com.tencent.gamebible.image.AvatarImageView;

public class SearchChannelMemberAdapter$ViewHolder$$ViewBinder<T extends SearchChannelMemberAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(Finder finder, T target, Object source) {
		// castView converts the found view to the type of the target field, so the four typed
		// fields need views of a matching class in the layout.
		target.avatar = finder.castView(finder.findRequiredView(source, R.id.nx, "field 'avatar'"), R.id.nx, "field 'avatar'");
		target.name = finder.castView(finder.findRequiredView(source, R.id.ny, "field 'name'"), R.id.ny, "field 'name'");
		target.level = finder.castView(finder.findRequiredView(source, R.id.me, "field 'level'"), R.id.me, "field 'level'");
		target.owner = finder.castView(finder.findRequiredView(source, R.id.nz, "field 'owner'"), R.id.nz, "field 'owner'");
		// gagView and opratorLine are declared as plain View, so no cast is needed.
		// findRequiredView still requires that id to be present.
		target.gagView = finder.findRequiredView(source, R.id.o1, "field 'gagView'");
		target.opratorLine = finder.findRequiredView(source, R.id.o2, "field 'opratorLine'");
	}
}
