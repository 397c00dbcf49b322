/*
 * Snapshot of a user's push settings, both cached through EntityDao and handed to setPushConfig.
 * Status fields use 1 for on and 0 for off, as the activity and callback read them, and uid is the
 * key.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPushConfigOption;
import com.tencent.gamebible.jce.GameBible.TPushConfigTime;

import java.util.ArrayList;
import java.util.List;

@Table(version = 2)
public class PushConfigInfo {
    @Key(order = 3)
    public long uid;
    @Column
    public int timeConfigStatus;
    @Column
    public int startHour;
    @Column
    public int endHour;
    @Column
    public int optionConfigStatus;
    /**
     * Set before each setPushConfig call to name the setting that changed.
     */
    @Column
    public MessageTipActivity.ConfigType setRequestType;
    @Column
    public List<TPushConfigOption> pushConfigList = new ArrayList<TPushConfigOption>();
    @Column
    public List<TPushConfigTime> pushConfigTimeList = new ArrayList<TPushConfigTime>();

    public PushConfigInfo() {
    }

    /**
     * Copies each row's label, status and type into a new TPushConfigOption; null or empty rows
     * leave pushConfigList empty.
     */
    public PushConfigInfo(int status, int start_hour, int end_hour, int option_status, List<PushConfigItem> items) {

        endHour = end_hour;
        startHour = start_hour;
        timeConfigStatus = status;
        optionConfigStatus = option_status;
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                TPushConfigOption tPushConfigOption = new TPushConfigOption();
                tPushConfigOption.option_name = items.get(i).label;
                tPushConfigOption.option_status = items.get(i).status;
                tPushConfigOption.option_type = items.get(i).type;
                pushConfigList.add(tPushConfigOption);
            }
        }
    }


}
