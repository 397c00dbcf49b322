/*
 * Database row that stores one report response per uid. The uid is the key column and the whole
 * response sits in a single column.
 */
package com.tencent.gamebible.channel.pk.report.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TGetMyPindaoPKReportRsp;

@Table(version = 1)
public class PkReportBean {
    /**
     * This string matches the name of the uid key field.
     */
    public static final String UER_UID = "uid";
    @Key(order = 1)
    public long uid;
    @Column
    public TGetMyPindaoPKReportRsp rsp;

}
