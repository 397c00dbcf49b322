/*
 * ButterKnife binder for UserInfoActivity. It assigns each required view by id to its field and
 * fails on any id the layout lacks. It also attaches debouncing click listeners to the avatar row
 * and the mood row. The nickname and gender rows get no listener here; collectListeners adds them
 * only after profile data has loaded.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick, so an error message points at both uses.
    view = finder.findRequiredView(source, R.id.afd, "field 'mAvatarLy' and method 'onClick'");
    target.mAvatarLy = finder.castView(view, R.id.afd, "field 'mAvatarLy'");
    // Clicks on R.id.afd go through AvatarClickListener to target.onClick.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.j0, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.j0, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.afe, "field 'mEditAvatar'");
    target.mEditAvatar = finder.castView(view, R.id.afe, "field 'mEditAvatar'");
    view = finder.findRequiredView(source, R.id.aff, "field 'mNickNameLayout'");
    target.mNickNameLayout = finder.castView(view, R.id.aff, "field 'mNickNameLayout'");
    view = finder.findRequiredView(source, R.id.afi, "field 'mSexLayout'");
    target.mSexLayout = finder.castView(view, R.id.afi, "field 'mSexLayout'");
    view = finder.findRequiredView(source, R.id.xt, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.xt, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.afl, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.afl, "field 'mSex'");
    // The image at R.id.afh is hidden by collectListeners once a name has been set.
    view = finder.findRequiredView(source, R.id.afh, "field 'modify'");
    target.modify = finder.castView(view, R.id.afh, "field 'modify'");
    view = finder.findRequiredView(source, R.id.afm, "field 'mMoodLayout' and method 'onClick'");
    target.mMoodLayout = finder.castView(view, R.id.afm, "field 'mMoodLayout'");
    // Clicks on R.id.afm go through MoodLayoutClickListener to target.onClick.
    view.setOnClickListener(new MoodLayoutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.afo, "field 'mMood'");
    target.mMood = finder.castView(view, R.id.afo, "field 'mMood'");
  }
}
