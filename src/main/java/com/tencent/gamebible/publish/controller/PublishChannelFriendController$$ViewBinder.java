/*
 * Fills the friend-publishing controller's view fields from the source layout. Each field is
 * looked up by its resource id with findRequiredView and then cast to the field's type with
 * castView. The description string passed along names the field, so the failure for an absent view
 * says which field it was. The three authentication-type radio buttons also get a check-change
 * listener, and each button has its own listener class, built from this binder, the target and the
 * finder.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.publish.views.AuthPicsView;

public class PublishChannelFriendController$$ViewBinder<T extends PublishChannelFriendController> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.vAccountLayout = finder.castView((View) finder.findRequiredView(source, R.id.a9c, "field 'vAccountLayout'"), R.id.a9c, "field 'vAccountLayout'");
        target.vRgAccount = finder.castView((View) finder.findRequiredView(source, R.id.a9d, "field 'vRgAccount'"), R.id.a9d, "field 'vRgAccount'");
        target.vRbQQ = finder.castView((View) finder.findRequiredView(source, R.id.a9e, "field 'vRbQQ'"), R.id.a9e, "field 'vRbQQ'");
        target.vRbWX = finder.castView((View) finder.findRequiredView(source, R.id.a9f, "field 'vRbWX'"), R.id.a9f, "field 'vRbWX'");
        target.vRbID = finder.castView((View) finder.findRequiredView(source, R.id.a9g, "field 'vRbID'"), R.id.a9g, "field 'vRbID'");
        target.vAccount = finder.castView((View) finder.findRequiredView(source, R.id.a9i, "field 'vAccount'"), R.id.a9i, "field 'vAccount'");
        // The arrow is declared as a plain View, so it is assigned straight from findRequiredView
        // with no castView step.
        target.vAccountArrow = (View) finder.findRequiredView(source, R.id.a9h, "field 'vAccountArrow'");
        target.vFriendDeclear = finder.castView((View) finder.findRequiredView(source, R.id.a9j, "field 'vFriendDeclear'"), R.id.a9j, "field 'vFriendDeclear'");
        target.vRgAuthenticateGroup = finder.castView((View) finder.findRequiredView(source, R.id.a9k, "field 'vRgAuthenticateGroup'"), R.id.a9k, "field 'vRgAuthenticateGroup'");
        // One local variable carries each of the auth buttons, so the same view instance gets the
        // field assignment and the listener.
        View view;
        // The description string names both the field and a method, so the lookup error for a
        // missing view mentions both of them.
        view = (View) finder.findRequiredView(source, R.id.a9n, "field 'vRbAuthNormal' and method 'onAuthTypeChanged'");
        target.vRbAuthNormal = finder.castView(view, R.id.a9n, "field 'vRbAuthNormal'");
        ((CompoundButton) view).setOnCheckedChangeListener(new FriendAuthTypeCheckListener(this, target, finder));
        // Each auth button gets a different listener class. Despite this, all three descriptions
        // name the same onAuthTypeChanged method.
        view = (View) finder.findRequiredView(source, R.id.a9m, "field 'vRbAuthGrate' and method 'onAuthTypeChanged'");
        target.vRbAuthGrate = finder.castView(view, R.id.a9m, "field 'vRbAuthGrate'");
        ((CompoundButton) view).setOnCheckedChangeListener(new FriendAuthTypeCheckListener2(this, target, finder));
        view = (View) finder.findRequiredView(source, R.id.a9l, "field 'vRbAuthBeauty' and method 'onAuthTypeChanged'");
        target.vRbAuthBeauty = finder.castView(view, R.id.a9l, "field 'vRbAuthBeauty'");
        ((CompoundButton) view).setOnCheckedChangeListener(new FriendAuthTypeCheckListener3(this, target, finder));
        // This arrow is also declared as a plain View and is assigned without a cast.
        target.vAuthenticateArrow = (View) finder.findRequiredView(source, R.id.a9o, "field 'vAuthenticateArrow'");
        target.vTvAuthText = finder.castView((View) finder.findRequiredView(source, R.id.a9p, "field 'vTvAuthText'"), R.id.a9p, "field 'vTvAuthText'");
        target.vAuthPicsView = finder.castView((View) finder.findRequiredView(source, R.id.a9q, "field 'vAuthPicsView'"), R.id.a9q, "field 'vAuthPicsView'");
    }
}
