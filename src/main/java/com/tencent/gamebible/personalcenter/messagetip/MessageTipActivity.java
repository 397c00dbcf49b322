/*
 * Screen for a user's push settings: a master switch for per-type message options with a list of
 * option rows, and a second switch with a selectable time range. onCreate binds views, asks
 * PushConfigManager for the option list and status, and shows the locally cached config until
 * MessageTipRequestCallback replaces it with the server reply. Each switch change or time choice
 * edits the shared configInfo, tags it with a ConfigType and sends it through setPushConfig. The
 * callback restores the UI when a set request fails and writes configInfo to configCache when it
 * succeeds.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TPushConfigOption;
import com.tencent.gamebible.jce.GameBible.TPushConfigTime;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.PushConfigManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.EntityDao;

public class MessageTipActivity extends ActionBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    final static String TAG33 = MessageTipActivity.class.getSimpleName();

    @Bind(R.id.h_)
    SwitchButton switchButtonMessage;

    @Bind(R.id.h4)
    SwitchButton switchButtonUnexcuse;

    @Bind(R.id.h5)
    RelativeLayout relativeLayoutTimeSetting;

    @Bind(R.id.ha)
    ListView messageTipListView;

    MessageTipAdapter adapter;

    /**
     * Single config object shared with MessageTipRequestCallback and TimeSettingClickListener;
     * each change mutates it in place and sends the whole object.
     */
    PushConfigInfo configInfo;
    /**
     * Rows shown by the adapter, which holds its own list, so after changing this one callers pass
     * it to updateItems before notifyDataSetChanged.
     */
    List<PushConfigItem> optionItems = new ArrayList<PushConfigItem>();
    /**
     * Time ranges offered in the action sheet, refilled from the cache in applyConfig and from the
     * server reply in the callback.
     */
    List<TPushConfigTime> timeConfigs = new ArrayList<TPushConfigTime>();
    PushConfigManager pushConfigManager;
    String[] optionNames = {"聊天", "评论", "点赞", "官方消息"};
    /**
     * Local store of PushConfigInfo named after this class's simple name; applyConfig reads only
     * its first entry.
     */
    EntityDao<PushConfigInfo> configCache = new EntityDao<PushConfigInfo>(PushConfigInfo.class, MessageTipActivity.class.getSimpleName());
    @Bind(R.id.h7)
    TextView timeTextView;
    /**
     * Time text shown before the latest time choice; the callback puts it back into timeTextView
     * when an UnexcuseTimeSetting request fails.
     */
    String previousTimeDesc;


    /**
     * One callback instance handles every reply for this screen and is passed to the adapter as
     * well.
     */
    ActivityRequestCallback requestCallback = new MessageTipRequestCallback(this, this);


    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MessageTipActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.su);
        setLayoutMode(0);
        setContentView(R.layout.am);
        // Must run before any @Bind field is touched, since the fields are null until then.
        ButterKnife.bind(this);
        pushConfigManager = new PushConfigManager();
        // Both replies come back through requestCallback, whose handler refreshes switches, rows
        // and time ranges.
        pushConfigManager.getPushConfigOptionList(requestCallback);
        pushConfigManager.getPushConfigStatus(requestCallback);
        // Starts from an empty config carrying only the current user's id; the server reply and
        // later toggles fill in the rest.
        configInfo = new PushConfigInfo();
        configInfo.uid = LoginManager.getInstance().getCurrentUserId();
        // Runs before the switch listeners are attached, so restoring the cached checked states
        // does not send set requests.
        applyConfig();
        switchButtonMessage.setOnCheckedChangeListener(this);
        switchButtonUnexcuse.setOnCheckedChangeListener(this);
        // Recomputes visibility from the switches, which also covers the case with no cached
        // config, where applyConfig changed nothing.
        updateVisibility();
        // The adapter copies optionItems at this point; rows filled in later reach it only through
        // updateItems.
        adapter = new MessageTipAdapter(this, optionItems, requestCallback);
        messageTipListView.setAdapter(adapter);
    }

    // Restores the switches, options and time range from the locally cached config
    private void applyConfig() {
        if (configCache.loadAll() != null && !configCache.loadAll().isEmpty()) {
            // Only the first cached entry is used, even if more than one was inserted.
            PushConfigInfo config = configCache.loadAll().get(0);
            switchButtonUnexcuse.setChecked(config.timeConfigStatus == 1);
            relativeLayoutTimeSetting.setVisibility(config.timeConfigStatus == 1 ? View.VISIBLE : View.GONE);

            switchButtonMessage.setChecked(config.optionConfigStatus == 1);
            messageTipListView.setVisibility(config.optionConfigStatus == 1 ? View.VISIBLE : View.GONE);


            // An empty or missing cached list keeps optionItems as it is instead of clearing it.
            if (config.pushConfigList != null && !config.pushConfigList.isEmpty()) {
                optionItems.clear();
                for (int i = 0; i < config.pushConfigList.size(); i++) {
                    PushConfigItem item = new PushConfigItem();
                    item.label = config.pushConfigList.get(i).option_name;
                    item.status = config.pushConfigList.get(i).option_status;
                    item.type = config.pushConfigList.get(i).option_type;
                    optionItems.add(item);
                }
            }
            timeConfigs.clear();
            if (config.pushConfigTimeList != null && !config.pushConfigTimeList.isEmpty()) {
                timeConfigs.addAll(config.pushConfigTimeList);
            }
            for (int i = 0; i < timeConfigs.size(); i++) {
                // Picks the label whose start hour matches the cached one: a cached startHour of
                // 22 shows the desc of the range starting at 22, and with several matches the last
                // one wins.
                if (timeConfigs.get(i).start_hour == config.startHour) {
                    timeTextView.setText(timeConfigs.get(i).desc);
                }
            }

        }
    }

    /**
     * Shows the time row only while the time switch is on, and the option list only while the
     * message switch is on.
     */
    private void updateVisibility() {
        if (switchButtonUnexcuse.isChecked()) {
            relativeLayoutTimeSetting.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutTimeSetting.setVisibility(View.GONE);
        }
        if (switchButtonMessage.isChecked()) {
            messageTipListView.setVisibility(View.VISIBLE);

        } else {
            messageTipListView.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.h5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.h5:
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
                // One sheet entry per known time range; with no ranges loaded yet, the sheet has
                // no entries.
                for (int i = 0; i < timeConfigs.size(); i++) {
                    ActionSheetDialog.ActionItem item = buildTimeOption(timeConfigs.get(i).desc, timeConfigs.get(i).start_hour, timeConfigs.get(i).end_hour);
                    items.add(item);
                }
                dialog.setItems(items, true);
                dialog.show();
                break;
            default:
                break;
        }

    }


    /**
     * Builds a sheet entry from an inflated row showing the label and the range; start 22 and end
     * 8 give "22:00-8:00", since hours are not zero-padded.
     */
    private ActionSheetDialog.ActionItem buildTimeOption(String desc, int start, int end) {
        View cancell_view = LayoutInflater.from(this).inflate(R.layout.o3, null);
        ActionSheetDialog.ActionItem item = new ActionSheetDialog.ActionItem();
        TextView string = (TextView) cancell_view.findViewById(R.id.afb);
        TextView time = (TextView) cancell_view.findViewById(R.id.afc);
        string.setText(desc);
        time.setText(start + ":00-" + end + ":00");
        item.customView = cancell_view;
        // Tapping the entry hands its label to TimeSettingClickListener, which updates configInfo
        // and sends the request.
        item.listener = new TimeSettingClickListener(this, desc);
        return item;

    }

    /**
     * With the listener from onCreate attached, a change made here runs onCheckedChanged and sends
     * a request just like a user toggle.
     */
    public void setMessageSwitchChecked(boolean check) {
        switchButtonMessage.setChecked(check);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.h_:
                if (isChecked) {
                    messageTipListView.setVisibility(View.VISIBLE);
                    // Turning the message switch on while the time text equals R.string.e9 turns
                    // the time switch off; that setChecked runs this method again for R.id.h4 and
                    // sends its own request.
                    if (switchButtonUnexcuse.isChecked() && timeTextView.getText().toString().equals(getString(R.string.e9))) {
                        switchButtonUnexcuse.setChecked(false);
                    }


                    configInfo.optionConfigStatus = 1;
                    // The master switch forces every row to the same status: all 1 when on, all 0
                    // when off.
                    for (int i = 0; i < optionItems.size(); i++) {

                        optionItems.get(i).status = 1;
                    }
                } else {
                    configInfo.optionConfigStatus = 0;
                    for (int i = 0; i < optionItems.size(); i++) {

                        optionItems.get(i).status = 0;

                    }
                    messageTipListView.setVisibility(View.GONE);
                }
                adapter.updateItems(optionItems);
                adapter.notifyDataSetChanged();
                // Set after any nested switch change above, so this request is tagged MessageTip
                // even if the time switch just sent an Unexcuse one.
                configInfo.setRequestType = ConfigType.MessageTip;
                // Rebuilds the outgoing option list from the rows so it carries the statuses just
                // forced.
                configInfo.pushConfigList.clear();
                for (int i = 0; i < optionItems.size(); i++) {
                    TPushConfigOption option = new TPushConfigOption();
                    option.option_name = optionItems.get(i).label;
                    option.option_type = optionItems.get(i).type;
                    option.option_status = optionItems.get(i).status;
                    configInfo.pushConfigList.add(option);
                }

                pushConfigManager.setPushConfig(configInfo, requestCallback);
                AccessReportManager.getBeaconReporter().reportCustomEvent("self", "notification_alert");
                break;
            case R.id.h4:
                if (isChecked) {
                    configInfo.timeConfigStatus = 1;
                    relativeLayoutTimeSetting.setVisibility(View.VISIBLE);
                    for (int i = 0; i < timeConfigs.size(); i++) {
                        // Takes the range flagged select_status 1, or the last one if several are;
                        // with none flagged, the text and hours keep their previous values.
                        if (timeConfigs.get(i).select_status == 1) {
                            timeTextView.setText(timeConfigs.get(i).desc);
                            configInfo.startHour = timeConfigs.get(i).start_hour;
                            configInfo.endHour = timeConfigs.get(i).end_hour;
                        }
                    }
                } else {
                    // Turning the switch off keeps startHour and endHour as they were; only the
                    // status changes.
                    relativeLayoutTimeSetting.setVisibility(View.GONE);
                    configInfo.timeConfigStatus = 0;

                }
                configInfo.setRequestType = ConfigType.Unexcuse;
                pushConfigManager.setPushConfig(configInfo, requestCallback);
                AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "notification_no_brother", AccessReportManager.PropertiesBuilder.create().addBoolean("on_off", isChecked).build());

                break;
            default:
                break;
        }
    }


    /**
     * Returns the live shared configInfo rather than a copy, so callers see and make in-place
     * changes.
     */
    public PushConfigInfo collectListeners() {
        return configInfo;
    }

    public EntityDao<PushConfigInfo> getConfigCache() {
        return configCache;
    }

    /**
     * Tags which setting a set request changed; the callback reads it back from the request to
     * decide what to restore on failure.
     */
    public static enum ConfigType {
        Unexcuse,
        UnexcuseTimeSetting,
        MessageTip,
        Chat,
        Comment,
        Praise,
        OfficalMessage,

    }
}
