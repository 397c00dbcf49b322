/*
 * Game summary record stored locally through the @Table and @Column annotations, one column per
 * field apart from the id. The @Table version is 2.
 */
package com.tencent.gamebible.game.gamelist;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * 游戏简单信息，用于本地缓存
 */
@Table(version = 2)
public class GameInfo {
    /**
     * The primary key is chosen by the framework's id strategy 3, which is left as given.
     */
    @Id(strategy = 3)
    public int id;
    /**
     * The Android and iOS ids are stored in separate columns, so one record can carry both.
     */
    @Column
    public long androidGameId;
    @Column
    public long iosGameId;
    @Column
    public String gameName;
    @Column
    public String iconUrl;
    @Column
    public int commentCount;
    @Column
    public float starCount;
    @Column
    public String backImgUrl;
    @Column
    public String gameTag;
    @Column
    public String gameRecommendLabel;
    @Column
    public long time;

    /**
     * The id is left out of the string, so two rows with equal column values print identically.
     */
    @Override
    public String toString() {
        return "GameInfo{" +
                "androidGameId=" + androidGameId +
                ", iosGameId=" + iosGameId +
                ", gameName='" + gameName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", commentCount=" + commentCount +
                ", starCount=" + starCount +
                ", backImgUrl='" + backImgUrl + '\'' +
                ", gameTag='" + gameTag + '\'' +
                ", gameRecommendLabel='" + gameRecommendLabel + '\'' +
                ", time=" + time +
                '}';
    }
}
