/*
 * Database row for one recommended game, keyed by gameId in a table at schema version 4 and built
 * from a TRecommendInfo sent by the server. Both converting constructors copy the same fields; the
 * second one also records the set ID, stored in the column named by SET_ID.
 */
package com.tencent.gamebible.game.dailyrecomand;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TRecommendInfo;

import unnamed.OrderedRecord;

@Table(version = 4)
public class DailyGameInfo extends OrderedRecord {
    public static final String SET_ID = "SET_ID";

    @Key(order = 1)
    public long gameId = 0;

    @Column
    public String gameName = "";

    @Column
    public String gameIconUrl = "";

    @Column
    public String recomendDesc = "";

    @Column
    public String recommendPicUrl = "";

    @Column
    public String date = "";

    @Column
    public int width;

    @Column
    public int height;

    @Column(name = SET_ID)
    public int setId;


    public DailyGameInfo(){}

    public DailyGameInfo(TRecommendInfo recommendInfo) {
        // A null recommendInfo leaves every field at its default, so the record has gameId 0 and
        // empty strings.
        if(recommendInfo != null){
            gameId = recommendInfo.game_id;
            gameName= recommendInfo.game_name;

            // If the icon info is missing, gameIconUrl stays the empty string.
            if(recommendInfo.game_icon_info != null){
                gameIconUrl = recommendInfo.game_icon_info.url;
            }
            recomendDesc = recommendInfo.recommend_desc;

            // Without picture info, the URL stays empty and width and height stay 0.
            if(recommendInfo.recommend_pic_info != null){
                recommendPicUrl = recommendInfo.recommend_pic_info.url;
                width = recommendInfo.recommend_pic_info.width;
                height = recommendInfo.recommend_pic_info.height;
            }

            date = recommendInfo.date;
        }
    }

    public DailyGameInfo(TRecommendInfo recommendInfo, int setId) {
        if(recommendInfo != null){
            gameId = recommendInfo.game_id;
            gameName= recommendInfo.game_name;

            if(recommendInfo.game_icon_info != null){
                gameIconUrl = recommendInfo.game_icon_info.url;
            }
            recomendDesc = recommendInfo.recommend_desc;

            if(recommendInfo.recommend_pic_info != null){
                recommendPicUrl = recommendInfo.recommend_pic_info.url;
                width = recommendInfo.recommend_pic_info.width;
                height = recommendInfo.recommend_pic_info.height;
            }

            date = recommendInfo.date;

            // setId is assigned only inside the null check, so a null recommendInfo leaves it at 0
            // whatever value is passed.
            this.setId = setId;
        }
     }
}
