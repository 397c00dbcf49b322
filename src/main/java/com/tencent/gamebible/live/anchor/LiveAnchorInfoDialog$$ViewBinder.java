/*
 * Binds the dialog's views once its layout is set. Each field is looked up by the same id as its
 * @Bind annotation in LiveAnchorInfoDialog and cast to the field's type. Three of the views also
 * get click listeners that call back into the dialog. ButterKnife's findRequiredView throws when
 * an id is missing from the layout, and castView throws when the view has another type, so layout,
 * ids and field types must change together. The quoted strings only name the field and method for
 * those error messages.
 */
package com.tencent.gamebible.live.anchor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncMarkImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class LiveAnchorInfoDialog$$ViewBinder<T extends LiveAnchorInfoDialog>
    implements ViewBinder<T>
{

    @Override
    public void bind(Finder finder, T liveanchorinfodialog, Object obj)
    {
        liveanchorinfodialog.rootview = (View)finder.findRequiredView(obj, R.id.a23, "field 'rootview'");
        liveanchorinfodialog.liveAnchorPersonBg = (AsyncMarkImageView)finder.castView((View)finder.findRequiredView(obj, R.id.a24, "field 'liveAnchorPersonBg'"), R.id.a24, "field 'liveAnchorPersonBg'");
        // The avatar view is fetched once and used both for the field and for the listener that
        // calls person().
        View view = (View)finder.findRequiredView(obj, R.id.a26, "field 'liveAnchorAvatar' and method 'person'");
        liveanchorinfodialog.liveAnchorAvatar = (AvatarImageView)finder.castView(view, R.id.a26, "field 'liveAnchorAvatar'");
        // Each listener keeps this binder and the dialog; PersonClickListener calls the dialog's
        // person() in doClick.
        view.setOnClickListener(new PersonClickListener(this, liveanchorinfodialog));
        liveanchorinfodialog.liveAnchorNickname = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.a27, "field 'liveAnchorNickname'"), R.id.a27, "field 'liveAnchorNickname'");
        liveanchorinfodialog.liveAnchorExtralText = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.a28, "field 'liveAnchorExtralText'"), R.id.a28, "field 'liveAnchorExtralText'");
        liveanchorinfodialog.liveAnchorFllowNum = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.a2_, "field 'liveAnchorFllowNum'"), R.id.a2_, "field 'liveAnchorFllowNum'");
        liveanchorinfodialog.liveAnchorFansNum = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.a2a, "field 'liveAnchorFansNum'"), R.id.a2a, "field 'liveAnchorFansNum'");
        liveanchorinfodialog.fansInfo = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.a29, "field 'fansInfo'"), R.id.a29, "field 'fansInfo'");
        // The same pattern follows for the follow button, whose clicks reach fllow(), and then for
        // the message button, whose clicks reach chat().
        View view1 = (View)finder.findRequiredView(obj, R.id.a2b, "field 'liveAnchorFollowBtn' and method 'fllow'");
        liveanchorinfodialog.liveAnchorFollowBtn = (LinearLayout)finder.castView(view1, R.id.a2b, "field 'liveAnchorFollowBtn'");
        view1.setOnClickListener(new FollowClickListener(this, liveanchorinfodialog));
        View view2 = (View)finder.findRequiredView(obj, R.id.a2e, "field 'liveAnchorMsgBtn' and method 'chat'");
        liveanchorinfodialog.liveAnchorMsgBtn = (Button)finder.castView(view2, R.id.a2e, "field 'liveAnchorMsgBtn'");
        view2.setOnClickListener(new ChatClickListener(this, liveanchorinfodialog));
        liveanchorinfodialog.liveAnchorFlowImage = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.a2c, "field 'liveAnchorFlowImage'"), R.id.a2c, "field 'liveAnchorFlowImage'");
        liveanchorinfodialog.liveAnchorFollowText = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.a2d, "field 'liveAnchorFollowText'"), R.id.a2d, "field 'liveAnchorFollowText'");
    }
}
