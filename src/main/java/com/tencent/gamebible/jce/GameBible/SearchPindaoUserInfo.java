/*
 * Describes one user in a pindao user search: a nested user record, a level, three role flags and
 * a level description, on JCE tags 0 to 5. writeTo omits each field still at its default. readFrom
 * falls back to the field's current value for an absent tag, so defaults round-trip without being
 * sent.
 */
package com.tencent.gamebible.jce.GameBible;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchPindaoUserInfo extends JceStruct {
    /**
     * Prototype user record built once on the first read; the decoder uses it for the type of tag
     * 0.
     */
    static TUserInfo cache_userInfo;
    public TUserInfo userInfo;
    public int iLevel;
    public boolean bIsPindaoOwner;
    public boolean bIsGag;
    public boolean bIsPindaoManager;
    public String sLevelDesc;

    public SearchPindaoUserInfo() {
        this.userInfo = null;
        this.iLevel = 0;
        // The three flags default to true, the reverse of the zero defaults used for the numbers.
        this.bIsPindaoOwner = true;
        this.bIsGag = true;
        this.bIsPindaoManager = true;
        this.sLevelDesc = "";
    }

    public void writeTo(JceOutputStream stream) {
        if(this.userInfo != null) {
            stream.write(this.userInfo, 0);
        }

        if(this.iLevel != 0) {
            stream.write(this.iLevel, 1);
        }

        // Only false flags are written: bIsGag = false goes out as tag 3, while true is skipped
        // and a fresh reader restores true from its constructor.
        if(!this.bIsPindaoOwner) {
            stream.write(this.bIsPindaoOwner, 2);
        }

        if(!this.bIsGag) {
            stream.write(this.bIsGag, 3);
        }

        if(!this.bIsPindaoManager) {
            stream.write(this.bIsPindaoManager, 4);
        }

        if(this.sLevelDesc != null) {
            stream.write(this.sLevelDesc, 5);
        }
    }

    public void readFrom(JceInputStream stream) {
        if(SearchPindaoUserInfo.cache_userInfo == null) {
            SearchPindaoUserInfo.cache_userInfo = new TUserInfo();
        }

        // Each optional read passes the current value as the fallback, so decoding into a reused
        // object keeps old values for absent tags.
        this.userInfo = ((TUserInfo)stream.read(SearchPindaoUserInfo.cache_userInfo, 0, false));
        this.iLevel = stream.read(this.iLevel, 1, false);
        this.bIsPindaoOwner = stream.read(this.bIsPindaoOwner, 2, false);
        this.bIsGag = stream.read(this.bIsGag, 3, false);
        this.bIsPindaoManager = stream.read(this.bIsPindaoManager, 4, false);
        this.sLevelDesc = stream.readString(5, false);
    }
}
