package com.tencent.gamebible.redeem.redeemmall.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.GetWaysToGetYouBiRsp;

/**
 * The stored "ways to get YouBi" reply of one user, one row per uid.
 */
@Table(version = 1)
public class MineAccountInfo {

    @Key(name = "uid", order = 1)
    public long uid;

    @Column
    public GetWaysToGetYouBiRsp rsp;
}
