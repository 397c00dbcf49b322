package com.tencent.gamebible.channel.recommond.gamecollection;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

/**
 * @see 游戏集的数据类
 */
@Table(version = 4)
public class CollectionInfo {
    /**
     * Local row key for the cache, numbered by the database; parseCollections never sets it, so
     * the server identity lives only in collectionId.
     */
    @Key(order = 3)
    @Id(strategy = 1)
    private long id;
    @Column
    public int collectionId;
    @Column
    public String collectionName;
    @Column
    public String collectionDesc;
    @Column
    public String coverUrl;
    @Column
    public boolean hiddenFlag; // 隐藏字段，True：隐藏，False：显示
}
