/*
 * Fills a UserViewHolder's four view fields by looking up required views by id in source. If a
 * view is missing, the lookup fails with the quoted field description. It also attaches a
 * UserActionClickListener to the container so that taps reach the holder's userAction.
 */
package com.tencent.gamebible.search.modules.resultuser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class UserListAdapter$UserViewHolder$$ViewBinder<T extends UserListAdapter.UserViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The container view serves both as the bound field and as the click target, so it is
        // looked up once and reused for both.
        view = finder.findRequiredView(source, R.id.ads, "field 'container' and method 'userAction'");
        target.container = finder.castView(view, R.id.ads, "field 'container'");
        view.setOnClickListener(new UserActionClickListener(this, target));
        target.face = finder.castView(finder.findRequiredView(source, R.id.aca, "field 'face'"), R.id.aca, "field 'face'");
        target.userName = finder.castView(finder.findRequiredView(source, R.id.adt, "field 'userName'"), R.id.adt, "field 'userName'");
        target.PicNum = finder.castView(finder.findRequiredView(source, R.id.adu, "field 'PicNum'"), R.id.adu, "field 'PicNum'");
    }

}
