package com.tencent.gamebible.game.gamedetail.v2.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TGetNewGameDetailRsp;
import com.tencent.gamebible.jce.GameBible.TNewGameMedia;

import java.util.ArrayList;

@Table(version = 2)
public class GameDetailDataV2 {

    @Key(order = 1)
    public long gameId;
    @Column
    public String gameName;
    @Column
    public String desc;

    @Column
    public String iconUrl;
    @Column
    public int bgType;
    @Column
    public String bgUrl;
    @Column
    public String videoUrl;
    @Column
    public String type;
    @Column
    public String developers;
    /**
     * This is null when the response has no media list, and empty when media exist but none has
     * type 3.
     */
    @Column
    public ArrayList<Picture> screenShotUrls;

    @Column
    public String recText;

    @Column
    public String pkgName;
    @Column
    public String downloadUrl;
    @Column
    public long pkgSize = 0;
    @Column
    public boolean supportChinese;
    @Column
    public boolean needGooglePlay;
    @Column
    public boolean needNetwork;

    /**
     * Never returns null. A null response gives an object with default fields: gameId 0, every
     * flag false and every string null.
     */
    public static GameDetailDataV2 createFrom(TGetNewGameDetailRsp data) {
        GameDetailDataV2 gd = new GameDetailDataV2();
        if (data != null) {
            if (data.base_info != null) {
                gd.gameId = data.base_info.game_id;
                gd.gameName = data.base_info.game_name;
                gd.desc = data.base_info.desc;
                gd.type = data.base_info.type;
                gd.developers = data.base_info.developers;
                gd.recText = data.base_info.recommend_desc;
                if (data.base_info.media_info_list != null) {
                    gd.screenShotUrls = new ArrayList<Picture>();
                    // Type 1 sets the icon, types 2 and 6 set the background, type 5 sets the
                    // video and type 3 adds a screenshot; other types are skipped. A later item of
                    // the same type overwrites an earlier one.
                    for (TNewGameMedia media : data.base_info.media_info_list) {
                        if (media.type == 1) {
                            gd.iconUrl = media.url;
                        } else if (media.type == 2 || media.type == 6) {
                            //已有类型6的背景时不被类型2覆盖
                            if (!(media.type == 2 && gd.bgType == 6)) {
                                // Trace: media [2:a, 6:b, 2:c] ends with bgType 6 and bgUrl b,
                                // while [6:b, 6:d] ends with bgUrl d.
                                gd.bgType = media.type;
                                gd.bgUrl = media.url;
                            }
                        } else if (media.type == 5) {
                            gd.videoUrl = media.url;
                        } else if (media.type == 3) {
                            // Width and height are kept so the screenshot strip can size each item
                            // by orientation.
                            Picture picture = new Picture();
                            picture.width = media.width;
                            picture.height = media.height;
                            picture.path = media.url;
                            gd.screenShotUrls.add(picture);
                        }
                    }
                }
            }
            if (data.android_ext_info != null) {
                gd.pkgName = data.android_ext_info.pkg_name;
                gd.downloadUrl = data.android_ext_info.download_url;
                gd.supportChinese = data.android_ext_info.support_chinese;
                gd.needGooglePlay = data.android_ext_info.need_google_play;
                gd.needNetwork = data.android_ext_info.need_network;
                gd.pkgSize = data.android_ext_info.pkg_size;
            }
        }

        return gd;
    }


    /**
     * Builds a new GameDownLoadInfo on each call, holding only the download-related fields.
     */
    public GameDownLoadInfo toDownLoadInfo(){
        GameDownLoadInfo info = new GameDownLoadInfo();
        info.mDownUrl = downloadUrl;
        info.mPackageName = pkgName;
        info.mGameId = gameId;
        info.mTotalSize = pkgSize;
        info.mGameName = gameName;
        info.mGameIcon = iconUrl;
        return info;
    }
}
