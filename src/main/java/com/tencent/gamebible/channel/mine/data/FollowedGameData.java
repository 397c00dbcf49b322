/*
 * A stored record for a followed game, keyed by gameId, built from a MainMyGameInfo. Its id, icon
 * and name are copied across. A null source leaves gameId at 0 and both strings null.
 */
package com.tencent.gamebible.channel.mine.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameProto.MainMyGameInfo;

@Table(version = 1)
public class FollowedGameData {
    @Key(order = 1)
    public long gameId;
    @Column
    public String gameIcon;
    @Column
    public String gameName;

    public FollowedGameData() {

    }

    public FollowedGameData(MainMyGameInfo favitem) {
        if (favitem != null) {
            this.gameId = favitem.game_id;
            this.gameIcon = favitem.icon;
            this.gameName = favitem.game_name;
        }
    }
}
