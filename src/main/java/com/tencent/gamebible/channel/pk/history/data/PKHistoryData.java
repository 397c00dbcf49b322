/*
 * Table record wrapping one server PK history result; the request code creates one per entry and
 * the adapter reads mPkResult to fill a row.
 */
package com.tencent.gamebible.channel.pk.history.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoPKHistoryResult;

import unnamed.OrderedRecord;

/**
 * PKHistoryData : PK数据
 */
@Table(version = 1)
public class PKHistoryData extends OrderedRecord {
    @Column
    public TPindaoPKHistoryResult mPkResult;

    public PKHistoryData() {
    }

    public PKHistoryData(TPindaoPKHistoryResult pkResult) {
        mPkResult = pkResult;
    }
}
