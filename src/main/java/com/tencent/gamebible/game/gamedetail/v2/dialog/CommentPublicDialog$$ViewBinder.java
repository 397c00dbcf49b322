/*
 * Binds the review dialog's four views to its fields by resource id, using the finder's
 * required-view lookup, which reports the named field when an id is missing.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class CommentPublicDialog$$ViewBinder<T extends CommentPublicDialog> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// Each lookup repeats the id and field description for the cast, so a missing or wrongly
		// typed view is reported under the field's name; the ids match the @Bind annotations on
		// the dialog.
		target.mPublishContainer = (ViewGroup) finder.castView((View)finder.findRequiredView(source, R.id.vx, "field 'mPublishContainer'"), R.id.vx, "field 'mPublishContainer'");
		target.mReviewEdit = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.w0, "field 'mReviewEdit'"), R.id.w0, "field 'mReviewEdit'");
		target.mRateingBar = (RatingBar) finder.castView((View)finder.findRequiredView(source, R.id.vy, "field 'mRateingBar'"), R.id.vy, "field 'mRateingBar'");
		target.mSendBtn = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.vz, "field 'mSendBtn'"), R.id.vz, "field 'mSendBtn'");
	}
}
