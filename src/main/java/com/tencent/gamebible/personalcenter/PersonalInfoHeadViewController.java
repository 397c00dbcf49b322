/*
 * Runs the profile header. It inflates and binds the header views, and each refresh sends a
 * new-fans check and a user-info load through one shared PersonInfoCallback, which fills the
 * views. It observes login_manager events: on event 1 it rebuilds its request for the current
 * user, and on event 3 it clears accountId. Clicks on the counts, avatar and medal open the
 * matching screens and report beacon events. onCreate2 must run before startRefresh, because it
 * creates infoBusiness.
 */
package com.tencent.gamebible.personalcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestCallback;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.medal.MyMedalActivity;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity;
import com.tencent.gamebible.picture.PreviewImageActivity;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.RefreshableViewController;

/**
 * 个人信息头部的ViewController
 */
public class PersonalInfoHeadViewController extends RefreshableViewController implements View.OnClickListener, EventReceiver {

	@Bind(R.id.v3)
	TextView nikeName;

	@Bind(R.id.v1)
	AvatarImageView headImageView;

	@Bind(R.id.a80)
	TextView funsTextView;

	@Bind(R.id.hi)
	TextView followTextView;

	@Bind(R.id.a7y)
	ImageView sexImageView;

	@Bind(R.id.it)
	GameBibleAsyncImageView bgImageView;

	@Bind(R.id.v4)
	TextView extraInfoTextView;

	@Bind(R.id.a25)
	View blackView;

	@Bind(R.id.a7z)
	GameBibleAsyncImageView mUserMadal;

	public interface InfoLoadedListener {
		public void onInfoLoaded();
	}

	/**
	 * The account whose header is shown; it becomes 0 after login_manager event 3.
	 */
	private long accountId = 0;

	private PersonInfoRequest infoBusiness;

	/**
	 * Built with a null Finishable and shared by both requests, which it tells apart by request
	 * type.
	 */
	ActivityRequestCallback requestCallback = new PersonInfoCallback(this, null);

	/**
	 * May be null; the callback checks for null before each call.
	 */
	InfoLoadedListener loadedListener;

	public PersonalInfoHeadViewController(long accountId, InfoLoadedListener loadedListener) {
		this.accountId = accountId;
		this.loadedListener = loadedListener;
	}

	@Override
	protected void onCreate2() {
		super.onCreate2();
		inflateView(R.layout.l6);
		// Binding needs the inflated view, so it must follow inflateView.
		ButterKnife.bind(this, getView());
		followTextView.setOnClickListener(this);
		funsTextView.setOnClickListener(this);
		bgImageView.setAsyncDefaultImage(R.drawable.ze);
		bgImageView.setAsyncFailImage(R.drawable.ze);
		headImageView.setOnClickListener(this);
		mUserMadal.setOnClickListener(this);

		// Tied to the constructor's accountId and replaced only on login_manager event 1.
		infoBusiness = new PersonInfoRequest(accountId);
		EventCenter.getInstance().addObserver(this, "login_manager", 1, 3);
	}

	@Override
	public void startRefresh() {
		super.startRefresh();
		// The account id is passed again here, so after event 3 both calls receive 0, while
		// infoBusiness keeps the id it was built with.
		infoBusiness.checkNewFans(requestCallback, accountId);
		infoBusiness.loadUserInfo(requestCallback, accountId);
	}

	@Override
	public void onEvent(Event event) {
		if ("login_manager".equals(event.source.name)) {
			switch (event.what) {
			case 1:
				// Switches the header to the current user and reloads it at once.
				accountId = LoginManager.getInstance().getCurrentUserId();
				infoBusiness = new PersonInfoRequest(accountId);
				startRefresh();
				break;
			case 3:
				accountId = 0;
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy2() {
		// Removes the observer added in onCreate2 so that no more events reach this controller.
		EventCenter.getInstance().removeObserver(this);
	}

	@Override public void onClick(View v) {
		if (v == funsTextView) {
			FollowListActivity.start(getActivity(), FollowListActivity.FollowType.FANS, accountId);
			AccessReportManager.getBeaconReporter().reportCustomEvent("other", "self_subed_list");
		} else if (v == followTextView) {
			FollowListActivity.start(getActivity(), FollowListActivity.FollowType.FOLLOW, accountId);
			AccessReportManager.getBeaconReporter().reportCustomEvent("other", "self_sub_list");
		} else if (v == headImageView) {
			ArrayList<Picture> list = new ArrayList<Picture>();
			// The tag holds bigFace from the last user-info response; without one, the preview
			// opens with an empty list.
			if (!TextUtils.isEmpty((String) headImageView.getTag())) {
				list.add(new Picture((String) headImageView.getTag()));
			}
			PreviewImageActivity.start(getActivity(), list, 0);
			AccessReportManager.getBeaconReporter().reportCustomEventProps("other", "icon", null);
		} else if (v == mUserMadal) {
			MyMedalActivity.start(getActivity(), accountId);

			// Reports both the viewer's own id and the id of the account shown in the header.
			Properties properties = AccessReportManager.PropertiesBuilder.create()
			.addLong("self_account_id", LoginManager.getInstance().getCurrentUserId())
			.addLong("admire_account_id", accountId)
			.build();
			AccessReportManager.getBeaconReporter().reportCustomEventProps("other", "medal_admire_button", properties);
		}
	}


}
