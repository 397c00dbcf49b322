/*
 * Database record for one splash: its link, media url and type, validity window, display limits,
 * background color and local file state. It is built from the server response with times scaled by
 * 1000. Equality checks only dataId, both urls, both validity times, lastTime, sourceType and
 * maxLimitCount. A change to background, sourceMD5 or local fields such as savePath and hasDone
 * therefore does not make a new response count as different.
 */
package com.tencent.gamebible.channel.pk.splash;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.jce.GameBible.TSplashScreenRsp;

@Table(version = 4)
public class SplashOpertion {
    @Key(order = 3)
    private int id;

    @Column
    public String schemaUrl;
    @Column
    public String sourceUrl;

    @Column
    public long validBeginTime;

    @Column
    public long validEndTime;

    @Column
    public int showCount;

    @Column
    public int maxLimitCount;

    @Column
    public int sourceType;

    @Column
    public long lastTime;

    @Column
    public String savePath;

    @Column
    public String background;

    @Column
    public String sourceMD5;

    @Column
    public int dataId;

    @Column
    public boolean hasDone;

    public SplashOpertion() {

    }

    public SplashOpertion(TSplashScreenRsp rsp) {
        this.schemaUrl = rsp.schemaUrl;
        this.sourceUrl = rsp.sourceUrl;
        this.sourceType = rsp.sourceType;
        // Each time is multiplied by 1000; a lastTime of 3 becomes 3000, which the view uses as
        // its message delay.
        this.validBeginTime = rsp.validBeginTime*1000l;
        this.validEndTime = rsp.validEndTime*1000l;
        this.lastTime = rsp.lastTime*1000;
        this.background = rsp.background;
        this.sourceMD5 = rsp.sourceMd5;
        this.maxLimitCount=rsp.limitNum;
        this.dataId=rsp.dataId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof SplashOpertion))
            return false;
        SplashOpertion item = (SplashOpertion) o;
        return this.dataId == item.dataId
                && StringUtil.equalsIgnoreNull(this.schemaUrl, item.schemaUrl)
                && StringUtil.equalsIgnoreNull(this.sourceUrl, item.sourceUrl)
                && this.validBeginTime == item.validBeginTime
                && this.validEndTime == item.validEndTime
                && this.sourceType == item.sourceType
                && this.lastTime == item.lastTime
                && this.maxLimitCount==item.maxLimitCount;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
