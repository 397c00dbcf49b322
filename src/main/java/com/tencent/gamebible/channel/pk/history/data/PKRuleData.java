/*
 * Table record holding a list of brief rule strings; the request code fills briefRules from the
 * header response's play rules.
 */
package com.tencent.gamebible.channel.pk.history.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

/**
 * PKRuleData : 规则数据
 */
@Table(version = 1)
public class PKRuleData {
    @Column
    public ArrayList<String> briefRules;

    public PKRuleData() {
    }

    public PKRuleData(ArrayList<String> briefRules) {
        this.briefRules = briefRules;
    }
}
