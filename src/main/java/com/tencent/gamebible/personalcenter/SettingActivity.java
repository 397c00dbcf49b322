/*
 * Settings screen with two modes. When the static debugMode flag is set, it only hosts a
 * PersonalCenterFragment. Otherwise it binds the settings rows, requests the push configuration,
 * shows the cache size and finishes itself on login_manager event 3. Row clicks are dispatched by
 * view id in onClick, each opening a screen or handing off a cache clear, and each case except the
 * debug row reports a beacon event.
 */
package com.tencent.gamebible.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.ComponentContext;
import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DebugUtils;
import com.tencent.component.utils.StringUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LogoutActivity;
import com.tencent.gamebible.personalcenter.bussiness.PushConfigManager;
import com.tencent.gamebible.personalcenter.messagetip.MessageTipActivity;
import com.tencent.gamebible.personalcenter.userinfo.UserInfoActivity;

import unnamed.AccessReportManager;
import unnamed.DiskCache;
import unnamed.PreferenceHelper;

public class SettingActivity extends ActionBarActivity implements View.OnClickListener, EventReceiver {

	public static void start(Context context) {
		context.startActivity(new Intent(context, SettingActivity.class));
	}

	/**
	 * Starts false; when true, onCreate skips binding, so the bound fields stay null.
	 */
	static boolean debugMode = false;

	@Bind(R.id.ij)
	RelativeLayout relativeAbout;

	@Bind(R.id.ig)
	RelativeLayout relativeClearCache;

	@Bind(R.id.il)
	RelativeLayout debugListView;

	@Bind(R.id.im)
	Button loginOutButton;

	@Bind(R.id.ie)
	RelativeLayout userInfoLayout;

	@Bind(R.id.h8)
	RelativeLayout settingMessageLayout;

	@Bind(R.id.ii)
	TextView cacheSizeTextView;

	private PushConfigManager settingBusiness;

    /**
     * Passed to getPushConfigStatus in onCreate and built with this activity for both arguments.
     */
    ActivityRequestCallback requestCallback = new MessageTipCallback(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.sj);
		setLayoutMode(0);
		setLeftButtonIconRes(R.drawable.ou);
		if (debugMode) {
			setContentView(R.layout.ab);
			showPage(R.id.f5, new PersonalCenterFragment());
		} else {
			setContentView(R.layout.b0);
			// Binding must come after setContentView so that the views exist.
			ButterKnife.bind(this);
			// The debug row is made visible here only for debuggable builds.
			if (DebugUtils.isDebuggable(this)) {
				debugListView.setVisibility(View.VISIBLE);
			}
			settingBusiness = new PushConfigManager();
			settingBusiness.getPushConfigStatus(requestCallback);
			EventCenter.getInstance().addObserver(this, "login_manager", 1, 3);

            // messageTipStatus defaults to 1 when it was never saved, so the message row shows
            // unless another value was stored.
            if (collectListeners() == 1) {
                settingMessageLayout.setVisibility(View.VISIBLE);
            } else {
                settingMessageLayout.setVisibility(View.GONE);
            }
			// The size is read once, in onCreate, when the screen opens.
			cacheSizeTextView.setText(StringUtil.formatSizeWithPrecision(DiskCache.getCacheSize(this), 0));
		}
	}

    /**
     * Returns the saved messageTipStatus from the preference file named SettingActivity, or 1 if
     * none is saved.
     */
    private int collectListeners() {
        return PreferenceHelper.getNamedPreferences(ComponentContext.getContext(), SettingActivity.class.getSimpleName()).getInt("messageTipStatus", 1);
    }

	@Override
	@OnClick({R.id.ig,R.id.ij,R.id.h8,R.id.ie,R.id.im,R.id.il})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ig:
				// Loading is shown first, then ClearCacheRunnable is handed to ThreadPool with
				// this activity.
				showLoading();
				ThreadPool.execute(new ClearCacheRunnable(this));
				AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "clean_cache", null);
				break;
			case R.id.ij:
				AboutActivity.start(this);
				AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "about", null);
				break;
			case R.id.h8:
				MessageTipActivity.start(this);
				AccessReportManager.getBeaconReporter().reportCustomEvent("self", "notification_entry");
				break;
			case R.id.ie:
				UserInfoActivity.start(this);
				AccessReportManager.getBeaconReporter().reportCustomEvent("self", "personal_info_entry");
				break;
			case R.id.im:
				LogoutActivity.start(this);
				AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "exit", null);
				break;

			case R.id.il:
				// Opened by an implicit action name, so some activity must declare
				// GAMBIBLE.DEBUG.LIST or startActivity throws ActivityNotFoundException.
				startActivity(new Intent("GAMBIBLE.DEBUG.LIST"));
				break;

			default:
				break;
		}
	}

	@Override
	public void onEvent(Event event) {
		if ("login_manager".equals(event.source.name)) {
			switch (event.what) {
			// Only event 3 matters here, and it closes the settings screen.
			case 3:
				finish();
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventCenter.getInstance().removeObserver(this);
	}

}
