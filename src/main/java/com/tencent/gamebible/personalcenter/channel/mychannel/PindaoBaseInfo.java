/*
 * Wraps a channel's protocol info record as a persisted, serializable entity, keyed by the channel
 * id and storing the whole record in one column. It can be filled from the full record or from the
 * brief record, in which case the id, name, icon and topic count are copied.
 */
package com.tencent.gamebible.personalcenter.channel.mychannel;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TPindaoBaseInfo;
import com.tencent.gamebible.jce.GameBible.TPindaoBriefInfo;

import java.io.Serializable;

@Table(version = 3)
public class PindaoBaseInfo implements Serializable {
    @Column
    TPindaoBaseInfo tPindaoBaseInfo;
    @Key(order = 1)
    public long pindaoId;

    /**
     * A null brief record leaves an empty record in place, and pindaoId keeps its previous value.
     */
    public void setPindaoInfo(TPindaoBriefInfo PindaoInfo) {
        tPindaoBaseInfo = new TPindaoBaseInfo();
        if (PindaoInfo != null) {
            tPindaoBaseInfo.lPindaoId = PindaoInfo.pindaoId;
            tPindaoBaseInfo.sName = PindaoInfo.pindaoName;
            tPindaoBaseInfo.sIcon = PindaoInfo.pindaoICon;
            tPindaoBaseInfo.iNewTopicCount = PindaoInfo.pindaoTopicCount;
            pindaoId = tPindaoBaseInfo.lPindaoId;
        }
    }

    public void setPindaoBaseInfo(TPindaoBaseInfo pindaoInfo) {
        tPindaoBaseInfo = pindaoInfo;
        // Copying the id keeps the key column in step with the record; a null record throws
        // NullPointerException here.
        pindaoId = tPindaoBaseInfo.lPindaoId;
    }

    public PindaoBaseInfo(TPindaoBaseInfo pindaoInfo) {
        tPindaoBaseInfo = pindaoInfo;
        pindaoId = tPindaoBaseInfo.lPindaoId;
    }

    public PindaoBaseInfo() {

    }

    public TPindaoBaseInfo gettPindaoBaseInfo() {
        return tPindaoBaseInfo;
    }

}
