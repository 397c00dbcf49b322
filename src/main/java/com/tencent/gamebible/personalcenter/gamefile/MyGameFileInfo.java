/*
 * Pairs a user's game info with that user's profile for one card, and is passed between activities
 * as a Serializable intent extra. cardType starts as COMMON_CARD (0), and MORE_CARD (1) is the
 * only other value defined here.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

import java.io.Serializable;

public class MyGameFileInfo implements Serializable{

    public static final int COMMON_CARD = 0;
    public static final int MORE_CARD = 1;

    public int cardType = COMMON_CARD;

    public MyGameFileInfo() {
    }

    public MyGameFileInfo(TMyGameInfo tMyGameInfo, TUserInfo userInfo) {
        this.tMyGameInfo = tMyGameInfo;
        this.userInfo = userInfo;

    }

    public TMyGameInfo tMyGameInfo;
    public TUserInfo userInfo;

}
