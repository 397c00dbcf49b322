/*
 * Form for creating a channel: a name, a description, an associated game, an icon and, for content
 * type 3, a numeric limit and a unit. onCreate builds the views, reads the content type from the
 * intent, then shows or hides the type-3 fields. Choosing a game goes through SelectGameActivity
 * and onActivityResult into setSelectedGame, which preselects the first cached icon and reloads
 * the icon list. Tapping the icon area opens SelectChannelIconDialog for that game. checkInput
 * validates the form in a fixed order and shows one toast for the first problem it finds.
 */
package com.tencent.gamebible.channel.creation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.component.ui.widget.ExtendScrollView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.creation.games.SelectGameActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.List;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

public class CreateChannelActivity extends ActionBarActivity implements View.OnClickListener {

	CreateChannelManager channelModel;

	/**
	 * Null until a game is picked; checkInput rejects the form while it is null.
	 */
	SimpleGameInfo selectedGame;

	/**
	 * Null when the chosen game has no cached icon, and the form cannot pass checkInput then.
	 */
	ChannelIcon selectedIcon;

	SelectChannelIconDialog gameInfoRequest;

	private TextView gameNameView;

	private ChannelIconImageView iconView;

	private View gamePickArea;

	private View iconPickArea;

	/**
	 * Read from the intent in collectListeners; the value 3 adds the limit and unit fields to both
	 * the form and the checks.
	 */
	int contentType = 0;

	EditText nameEditText;

	EditText descEditText;

	EditText limitEditText;

	EditText unitEditText;

	private View limitArea;

	private View unitArea;

	TextView hintView;

	private ActivityRequestCallback<List<ChannelIcon>> iconsCallback = new IconListCallback(this, this);

	ActivityRequestCallback gameCallback = new CreateChannelCallback(this, this);

	private SelectChannelIconDialog.OnIconSelectedListener gameInfoListener = new IconSelectListener(this);

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c2);

		channelModel = new CreateChannelManager();

		bindViews();
		// Must run before the visibility check below, which would otherwise still see the default
		// 0 and hide the type-3 fields.
		collectListeners();

		if (contentType == 3)
		{
			limitArea.setVisibility(View.VISIBLE);
			unitArea.setVisibility(View.VISIBLE);
		}
		else
		{
			limitArea.setVisibility(View.GONE);
			unitArea.setVisibility(View.GONE);
		}

	}

	/**
	 * 收集数据
	 */
	private void collectListeners() {

		contentType = getIntent().getIntExtra("__channel_content_type__", 0);

	}

	/**
	 * @param activity
	 * @param contentType 创建频道的类型
	 */
	public static void start(Activity activity, int contentType) {
		if (activity != null) {
			Intent intent = new Intent(activity, CreateChannelActivity.class);
			intent.putExtra("__channel_content_type__", contentType);
			activity.startActivity(intent);
		}
	}

	private void bindViews() {
		ExtendScrollView nameContainer = (ExtendScrollView) findViewById(R.id.n6);
		nameEditText = (EditText) findViewById(R.id.n7);
		gameNameView = (TextView) findViewById(R.id.ne);
		iconView = (ChannelIconImageView) findViewById(R.id.ng);

		iconPickArea = findViewById(R.id.nf);
		gamePickArea = findViewById(R.id.nd);
		descEditText = (EditText) findViewById(R.id.nh);
		unitEditText = (EditText) findViewById(R.id.nc);
		limitEditText = (EditText) findViewById(R.id.n_);
		hintView = (TextView) findViewById(R.id.ni);


		limitArea = findViewById(R.id.na);
		unitArea = findViewById(R.id.n8);

		nameContainer.setTargetViewId(R.id.nh);
		gamePickArea.setOnClickListener(this);
		iconPickArea.setOnClickListener(this);
		iconView.getAsyncOptions().setClipSize(200, 200);
		setTitle(R.string.ut);
		addLeftTextButton(getString(R.string.fh), new CreateChannelClickListener(this));
		unitEditText.setOnFocusChangeListener(new NameFocusChangeListener(this));
		descEditText.addTextChangedListener(new TitleLengthWatcher(this));
	}

	private void openGameSelector() {
		// Request code 1 matches the first case in onActivityResult.
		SelectGameActivity.startForResult(this, 1);
	}

	private void fetchGameInfo() {
		// Without a selected game there is no gameId for the dialog, so the tap does nothing.
		if (selectedGame != null) {
			gameInfoRequest = new SelectChannelIconDialog();
			gameInfoRequest.showIconDialog(getSupportFragmentManager(), selectedGame.gameId, gameInfoListener);
		}
	}

	private void setSelectedGame(SimpleGameInfo info) {
		// Compares references: passing the same object again does nothing, but an equal game in a
		// new instance (equals compares only gameId) is applied again and reloads the icons.
		if (info != null && selectedGame != info) {
			selectedGame = info;
			gameNameView.setText(info.gameName);

			List<ChannelIcon> icons = null;
			// A negative gameId selects the general icons instead of per-game ones.
			if (info.gameId < 0) {
				// Cached icons are used at once for the preselection, while the load result
				// arrives later through iconsCallback.
				icons = channelModel.getGeneralIcons();
				channelModel.loadGeneralIcons(iconsCallback);
			} else {
				icons = channelModel.getGameIcons(info.gameId);
				channelModel.loadGameIcons(info.gameId, iconsCallback);
			}
			if (icons != null && icons.size() > 0) {
				setSelectedIcon(icons.get(0));
			} else {
				clearSelectedIcon();
			}
		}
	}

	/**
	 * set Icon
	 * @param icon
	 */
	void setSelectedIcon(ChannelIcon icon) {
		// A null icon leaves the image unchanged but still clears selectedIcon.
		if (icon != null) {
			iconView.setAsyncImageUrl(icon.iconUrl);
		}
		selectedIcon = icon;
	}

	/**
	 * clear Icon
	 */
	private void clearSelectedIcon() {
		iconView.setAsyncImageUrl(null);
		selectedIcon = null;
	}

	final boolean hasNoIcon() {
		return selectedIcon == null;
	}

	@Override
	public void onClick(View v) {
		if (v == gamePickArea) {
			openGameSelector();
		} else if (v == iconPickArea) {
			fetchGameInfo();
			AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) this, "channel_create_icon", (Properties) null);
		}
	}

	/**
	 * Null, empty and whitespace-only text all count as blank; for example "  " trims to "" and
	 * returns true.
	 */
	private static boolean isBlank(CharSequence fragment) {
		if (fragment != null) {
			return TextUtils.isEmpty(fragment.toString().trim());
		}
		return true;
	}

	/*
	 * check input
	 */
	final boolean checkInput() {
		if (isBlank(nameEditText.getText())) {
			showToast("频道名称不能为空");
		} else if (isBlank(descEditText.getText())) {
			showToast("频道描述不能为空");
		} else if (selectedGame == null) {
			showToast("您还没有选择频道类型");
		} else if (selectedIcon == null) {
			showToast("您还没有选择频道图标");
		} else if (contentType == 3 && isBlank(limitEditText.getText())) {
			showToast("打卡数字上限不能为空");
		} else if (contentType == 3 && parseIntOrZero(limitEditText.getText().toString()) == 0) {
			showToast("打卡数字上限数字非法");
		} else if (contentType == 3 && isBlank(unitEditText.getText())) {
			showToast("打卡数字单位不能为空");
		} else {
			return true;
		}
		return false;
	}

	static int parseIntOrZero(String data) {
		int result = 0;
		try {
			result = Integer.parseInt(data);
		} catch (Exception ignore) {
		}
		return result;
	}

	void reportCreateResult(boolean success) {
		AccessReportManager.PropertiesBuilder properties = new AccessReportManager.PropertiesBuilder();
		// Requires selectedGame to be set; a negative gameId is reported as 0, and success is sent
		// as 0 with failure as -1.
		properties.addLong("game_id", selectedGame.gameId >= 0 ? selectedGame.gameId : 0);
		properties.addInt("success", success ? 0 : -1);
		AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_creae_submit", properties.build());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				// With RESULT_OK the result intent is assumed to be non-null.
				SimpleGameInfo info = data.getParcelableExtra("_simple_game_info_");
				setSelectedGame(info);

				AccessReportManager.PropertiesBuilder properties = new AccessReportManager.PropertiesBuilder();
				if (info != null) {
					properties.addLong("game_id", info.gameId);
				}
				AccessReportManager.getBeaconReporter().reportPageEventProps(this, "channel_create_associate_game",
						properties.build());
			}
			break;
		case 100:{
			if (resultCode == Activity.RESULT_OK) {
				// Only the first picked path is shown in the image view; selectedIcon is not
				// changed.
				List<String> data_local = data.getStringArrayListExtra("picture_array");

				if (data_local != null && data_local.size() > 0) {
					String localPath = data_local.get(0);
					iconView.setAsyncImageUrl(localPath);
				}
			}
			break;
		}

		}
	}
}
