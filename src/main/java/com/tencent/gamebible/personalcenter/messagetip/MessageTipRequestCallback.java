/*
 * Handles replies for the message tip screen by writing straight into MessageTipActivity's fields.
 * A type 702 reply carries the option list and time ranges; it sets both switches, the rows and
 * the chosen range without firing the switch listeners. A type 703 reply is the result of a set
 * request. On success, it stores the type 1 option's status in the message_tip_chat preferences
 * and caches configInfo. On a nonzero ret or a request error, it shows a toast and restores the
 * switch or time text named by the request's ConfigType.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.content.SharedPreferences;
import android.view.View;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPushConfigOptionListRsp;
import com.tencent.gamebible.jce.GameBible.TSetPushConfigRsp;

import unnamed.ConditionalLog;
import unnamed.PreferenceHelper;
import unnamed.SetPushConfigRequest;

class MessageTipRequestCallback extends ActivityRequestCallback {

    final MessageTipActivity activity;

    /**
     * The host is handed to the ActivityRequestCallback base; the activity reference is what both
     * handlers read and write.
     */
    MessageTipRequestCallback(MessageTipActivity activity, Finishable host) {
        super(host);
        this.activity = activity;
    }

    @Override
    protected void handleResult(int type, RequestType requestType, Object rsp, Object... userData) {
        switch (type) {
            case 702:
                // The cast comes before the null check, which is harmless for null; a null reply
                // skips the whole block.
                TGetPushConfigOptionListRsp response = (TGetPushConfigOptionListRsp) rsp;
                if (rsp != null) {
                    // Listener detached so the setChecked below does not run onCheckedChanged and
                    // send the values just received back as a set request.
                    activity.switchButtonUnexcuse.setOnCheckedChangeListener(null);
                    if (response.time_config_status == 1) {
                        activity.switchButtonUnexcuse.setChecked(true);
                        activity.relativeLayoutTimeSetting.setVisibility(View.VISIBLE);
                        activity.configInfo.timeConfigStatus = 1;
                    } else {
                        activity.switchButtonUnexcuse.setChecked(false);
                        activity.relativeLayoutTimeSetting.setVisibility(View.GONE);
                        activity.configInfo.timeConfigStatus = 0;
                    }
                    // Reattached right after, so later user toggles are sent again.
                    activity.switchButtonUnexcuse.setOnCheckedChangeListener(activity);
                    activity.switchButtonMessage.setOnCheckedChangeListener(null);
                    if (response.option_config_status == 1) {
                        activity.switchButtonMessage.setChecked(true);
                        activity.messageTipListView.setVisibility(View.VISIBLE);
                        activity.configInfo.optionConfigStatus = 1;
                    } else {
                        activity.switchButtonMessage.setChecked(false);
                        activity.messageTipListView.setVisibility(View.GONE);
                        activity.configInfo.optionConfigStatus = 0;
                    }

                    SharedPreferences preferences = PreferenceHelper.getNamedPreferences(activity, "message_tip_chat");
                    activity.switchButtonMessage.setOnCheckedChangeListener(activity);
                    // Rows are rebuilt from scratch; an empty or missing option_list leaves
                    // optionItems empty.
                    activity.optionItems.clear();

                    if (response.option_list != null && !response.option_list.isEmpty()) {
                        for (int i = 0; i < response.option_list.size(); i++) {
                            PushConfigItem item = new PushConfigItem();
                            item.label = response.option_list.get(i).option_name;
                            item.status = response.option_list.get(i).option_status;
                            item.type = response.option_list.get(i).option_type;
                            // Only rows of option_type 1 have their status written, under key
                            // "status"; commit writes synchronously on this thread.
                            if (response.option_list.get(i).option_type == 1) {
                                preferences.edit().putInt("status", response.option_list.get(i).option_status).commit();
                            }
                            activity.optionItems.add(item);
                        }
                    }
                    // Time ranges are replaced from the reply.
                    activity.timeConfigs.clear();
                    if (response.config_time_list != null && !response.config_time_list.isEmpty()) {
                        activity.timeConfigs.clear();
                        activity.timeConfigs.addAll(response.config_time_list);
                        activity.configInfo.pushConfigTimeList.addAll(response.config_time_list);
                        for (int j = 0; j < response.config_time_list.size(); j++) {
                            // The range flagged in_time 1 becomes the shown text, configInfo's
                            // hours and previousTimeDesc; with several flagged the last wins, and
                            // with none they stay as before.
                            if (response.config_time_list.get(j).in_time == 1) {
                                activity.timeTextView.setText(response.config_time_list.get(j).desc);
                                activity.configInfo.startHour = response.config_time_list.get(j).start_hour;
                                activity.configInfo.endHour = response.config_time_list.get(j).end_hour;
                                activity.previousTimeDesc = response.config_time_list.get(j).desc;
                            }
                        }
                    }
                    // configInfo now holds the reply's own option list object, which
                    // onCheckedChanged later clears and refills in place.
                    activity.configInfo.pushConfigList = response.option_list;
                    // The adapter gets the new rows only through updateItems; notifyDataSetChanged
                    // then redraws them.
                    activity.adapter.updateItems(activity.optionItems);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 703:

                if (rsp != null) {
                    TSetPushConfigRsp setRsp = (TSetPushConfigRsp) rsp;
                    // A nonzero ret means the server refused the change even though a reply came
                    // back.
                    if (setRsp.ret != 0) {
                        ConditionalLog.debug(MessageTipActivity.TAG33, "resultCode:" + setRsp.ret);
                        DisplayUtils.showToast("设置失败");
                        // Roll the UI back to the state before the failed request
                        if (userData != null && userData.length > 0) {
                            int previousStatus;
                            // userData[0] is read as a SetPushConfigRequest; its configType picks
                            // which control to restore.
                            MessageTipActivity.ConfigType previousType = ((SetPushConfigRequest) userData[0]).configType;
                            if (previousType == MessageTipActivity.ConfigType.Unexcuse) {
                                previousStatus = ((SetPushConfigRequest) userData[0]).timeConfigStatus;
                                // Listener detached so the restore does not send another set
                                // request.
                                activity.switchButtonUnexcuse.setOnCheckedChangeListener(null);
                                // The code sets the opposite of the request's status: a request
                                // with timeConfigStatus 0 puts the switch back on and shows the
                                // time row, and any other value turns it off and hides the row.
                                if (previousStatus == 0) {
                                    activity.switchButtonUnexcuse.setChecked(true);
                                    activity.relativeLayoutTimeSetting.setVisibility(View.VISIBLE);
                                    activity.configInfo.timeConfigStatus = 1;
                                } else {
                                    activity.switchButtonUnexcuse.setChecked(false);
                                    activity.relativeLayoutTimeSetting.setVisibility(View.GONE);
                                    activity.configInfo.timeConfigStatus = 0;
                                }
                                activity.switchButtonUnexcuse.setOnCheckedChangeListener(activity);


                            } else if (previousType == MessageTipActivity.ConfigType.UnexcuseTimeSetting) {
                                // Restores the text saved by TimeSettingClickListener before it
                                // showed the new choice; configInfo's hours are left as that
                                // listener set them.
                                activity.timeTextView.setText(activity.previousTimeDesc);


                            } else if (previousType == MessageTipActivity.ConfigType.MessageTip) {
                                previousStatus = ((SetPushConfigRequest) userData[0]).optionConfigStatus;
                                activity.switchButtonMessage.setOnCheckedChangeListener(null);
                                // Same inversion for the message switch: 0 in the request turns it
                                // back on, shows the list and sets every row to status 1.
                                if (previousStatus == 0) {
                                    activity.switchButtonMessage.setChecked(true);
                                    activity.messageTipListView.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < activity.optionItems.size(); i++) {
                                        activity.optionItems.get(i).status = 1;
                                    }
                                    activity.adapter.updateItems(activity.optionItems);
                                    activity.adapter.notifyDataSetChanged();

                                    activity.configInfo.optionConfigStatus = 1;
                                } else {
                                    // Turning the switch back off leaves the row statuses and the
                                    // adapter unchanged.
                                    activity.switchButtonMessage.setChecked(false);
                                    activity.messageTipListView.setVisibility(View.GONE);
                                    activity.configInfo.optionConfigStatus = 0;
                                }
                                activity.switchButtonMessage.setOnCheckedChangeListener(activity);

                            }

                        }
                    } else {
                        // On success, the type 1 option's status is taken from configInfo,
                        // matching what the 702 handler stores.
                        SharedPreferences preferences = PreferenceHelper.getNamedPreferences(activity, "message_tip_chat");
                        for (int i = 0; i < activity.configInfo.pushConfigList.size(); i++) {
                            if (activity.configInfo.pushConfigList.get(i).option_type == 1) {
                                preferences.edit().putInt("status", activity.configInfo.pushConfigList.get(i).option_status).commit();
                            }
                        }
                        // The whole configInfo, including uid, is cached so applyConfig can
                        // restore it on the next launch.
                        activity.configCache.insert(activity.configInfo);
                    }

                }
                break;
            default:
        }
    }

    @Override
    protected void handleError(int type, RequestType requestType, int resultCode, String msg, Object... userData) {
        // The base class handles the error first; only type 703 gets the restore below.
        super.handleError(type, requestType, resultCode, msg, userData);
        switch (type) {
            case 703:
                ConditionalLog.debug(MessageTipActivity.TAG33, "resultCode:" + msg);
                DisplayUtils.showToast("设置失败");
                // Roll the UI back to the state before the failed request
                if (userData != null && userData.length > 0) {
                    int previousStatus;
                    MessageTipActivity.ConfigType previousType = ((SetPushConfigRequest) userData[0]).configType;
                    if (previousType == MessageTipActivity.ConfigType.Unexcuse) {
                        previousStatus = ((SetPushConfigRequest) userData[0]).timeConfigStatus;
                        activity.switchButtonUnexcuse.setOnCheckedChangeListener(null);
                        if (previousStatus == 0) {
                            activity.switchButtonUnexcuse.setChecked(true);
                            activity.relativeLayoutTimeSetting.setVisibility(View.VISIBLE);
                            activity.configInfo.timeConfigStatus = 1;
                        } else {
                            activity.switchButtonUnexcuse.setChecked(false);
                            activity.relativeLayoutTimeSetting.setVisibility(View.GONE);
                            activity.configInfo.timeConfigStatus = 0;
                        }
                        activity.switchButtonUnexcuse.setOnCheckedChangeListener(activity);


                    } else if (previousType == MessageTipActivity.ConfigType.UnexcuseTimeSetting) {
                        activity.timeTextView.setText(activity.previousTimeDesc);


                    } else if (previousType == MessageTipActivity.ConfigType.MessageTip) {
                        previousStatus = ((SetPushConfigRequest) userData[0]).optionConfigStatus;
                        activity.switchButtonMessage.setOnCheckedChangeListener(null);
                        if (previousStatus == 0) {
                            activity.switchButtonMessage.setChecked(true);
                            activity.messageTipListView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < activity.optionItems.size(); i++) {
                                activity.optionItems.get(i).status = 1;
                            }
                            activity.adapter.updateItems(activity.optionItems);
                            activity.adapter.notifyDataSetChanged();

                            activity.configInfo.optionConfigStatus = 1;
                        } else {
                            activity.switchButtonMessage.setChecked(false);
                            activity.messageTipListView.setVisibility(View.GONE);
                            activity.configInfo.optionConfigStatus = 0;
                        }
                        activity.switchButtonMessage.setOnCheckedChangeListener(activity);


                    }
                    // configInfo is written to the cache after the restore, with the statuses set
                    // above.
                    activity.configCache.insert(activity.configInfo);


                }
                break;
            default:

        }

    }
}
