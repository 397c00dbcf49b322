/*
 * Takes the two responses that PersonalInfoHeadViewController requests and writes them into its
 * header views. Request type 107 carries a PersonInfo, which is first broadcast on EventCenter and
 * then fills the avatar, background, nickname, gender icon, medal and extra info line. Type 865
 * carries a THasNewFansRsp whose counts fill the fans and follow labels. Only the 107 path calls
 * refresh(true) and notifies the InfoLoadedListener on success, while any failure notifies it too.
 */
package com.tencent.gamebible.personalcenter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.THasNewFansRsp;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfo;

class PersonInfoCallback extends ActivityRequestCallback {
	final PersonalInfoHeadViewController controller;

	PersonInfoCallback(PersonalInfoHeadViewController controllerArg, Finishable finishable) {
		super(finishable);

		controller = controllerArg;
	}

	@Override
	protected void handleResult(int requestType, RequestType requestMethod, Object result, Object... args) {
		// Both requests share this one callback, so the request type is the only way to tell their
		// responses apart, and any other type is ignored.
		switch (requestType) {
		case 107:
			if (result != null) {
				PersonInfo info = (PersonInfo) result;
				// Receivers of person_other get the full PersonInfo before any view changes, even
				// when the userInfo inside it is null.
				EventCenter.getInstance().post("person_other", 1, info);

				if (info.userInfo != null) {
					controller.headImageView.setAsyncImageUrl(info.userInfo.userIcon);
					// The tag carries bigFace for the controller's onClick, which previews it; the
					// tag stays unset until a user-info response with userInfo arrives.
					controller.headImageView.setTag(info.userInfo.bigFace);
					controller.headImageView.setVipIconLevel(info.userInfo.authenType, 1);
					if (controller.bgImageView != null) {
						controller.bgImageView.setAsyncImageUrl(info.userInfo.authenBackgroundPic);
						// Each response attaches a fresh listener, which hides blackView again if
						// this background load fails.
						controller.bgImageView.setAsyncImageListener(new BlackViewAnimListener(this));
						// For example, an empty authenBackgroundPic hides blackView at once, and a
						// non-empty one shows it until a failed load hides it.
						if (!TextUtils.isEmpty(info.userInfo.authenBackgroundPic)) {
							controller.blackView.setVisibility(View.VISIBLE);
						} else {
							controller.blackView.setVisibility(View.GONE);
						}
					}
					controller.nikeName.setText(info.userInfo.nickName);
					// Only genderCode 0 and 1 have icons, and any other value hides sexImageView.
					if (info.userInfo.genderCode == 0) {
						controller.sexImageView.setImageResource(R.drawable.zf);
						controller.sexImageView.setVisibility(View.VISIBLE);
					} else if (info.userInfo.genderCode == 1) {
						controller.sexImageView.setImageResource(R.drawable.zg);
						controller.sexImageView.setVisibility(View.VISIBLE);
					} else {
						controller.sexImageView.setVisibility(View.GONE);
					}
					if (!TextUtils.isEmpty(info.medalUrl)) {
						controller.mUserMadal.setVisibility(View.VISIBLE);
						controller.mUserMadal.setAsyncImageUrl(info.medalUrl);
					} else {
						controller.mUserMadal.setVisibility(View.INVISIBLE);
					}
					// An authenticated user with a title gets that title on the q1 background in
					// color dc. Every other case shows the mood text on no background.
					if (info.userInfo.isAuthenUser()) {
						if (!TextUtils.isEmpty(info.userInfo.authenTitle)) {
							controller.extraInfoTextView.setBackgroundResource(R.drawable.q1);
							controller.extraInfoTextView.setVisibility(View.VISIBLE);
							controller.extraInfoTextView.setText(info.userInfo.authenTitle);
							controller.extraInfoTextView.setTextColor(controller.getActivity().getResources().getColor(R.color.dc));
						} else {
							// View.setBackground exists only from API 16, so older devices clear
							// the background through the deprecated setBackgroundDrawable.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								controller.extraInfoTextView.setBackground(null);
							} else {
								controller.extraInfoTextView.setBackgroundDrawable(null);
							}

							if (!TextUtils.isEmpty(info.userInfo.mood)) {
								controller.extraInfoTextView.setText(info.userInfo.mood);
								controller.extraInfoTextView.setVisibility(View.VISIBLE);
								controller.extraInfoTextView.setTextColor(controller.getActivity().getResources().getColor(R.color.fi));
							} else {
								// An empty mood shows the R.string.ip text instead, so every
								// branch for a loaded user leaves the line visible.
								controller.extraInfoTextView.setText(controller.getActivity().getString(R.string.ip));
								controller.extraInfoTextView.setVisibility(View.VISIBLE);
								controller.extraInfoTextView.setTextColor(controller.getActivity().getResources().getColor(R.color.fi));
							}

						}
					} else {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							controller.extraInfoTextView.setBackground(null);
						} else {
							controller.extraInfoTextView.setBackgroundDrawable(null);
						}

						if (!TextUtils.isEmpty(info.userInfo.mood)) {
							controller.extraInfoTextView.setText(info.userInfo.mood);
							controller.extraInfoTextView.setVisibility(View.VISIBLE);
							controller.extraInfoTextView.setTextColor(controller.getActivity().getResources().getColor(R.color.fi));
						} else {
							controller.extraInfoTextView.setText(controller.getActivity().getString(R.string.ip));
							controller.extraInfoTextView.setTextColor(controller.getActivity().getResources().getColor(R.color.fi));
							controller.extraInfoTextView.setVisibility(View.VISIBLE);
						}

					}
				}
				// This runs only when a non-null result arrived; a null 107 result skips the
				// listener but still reaches refresh below.
				if (controller.loadedListener != null) {
					controller.loadedListener.onInfoLoaded();
				}
			}
			// Runs for every 107 response, null or not; fans responses and errors never reach it.
			controller.refresh(true);
			break;

		case 865:
			if (result != null) {
				THasNewFansRsp rsp = (THasNewFansRsp) result;
				// The counts are appended to fixed labels, so for example fans_num 12 gives the
				// label text followed by 12.
				controller.funsTextView.setText("粉丝 " + rsp.fans_num);
				controller.followTextView.setText("关注 " + rsp.follow_num);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void handleError(int requestType, RequestType requestMethod, int errorCode, String errorText, Object... args) {
		super.handleError(requestType, requestMethod, errorCode, errorText, args);
		// Any failed request, including the fans check, notifies the listener, so a single refresh
		// can produce two onInfoLoaded calls.
		if (controller.loadedListener != null) {
			controller.loadedListener.onInfoLoaded();
		}
	}
}
