package com.tencent.gamebible.channel.infopage.member.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

/**
 * 频道成员对象
 */
@Table(version = 2)
public class ChannelMemberInfo {

    /** 用户信息 */
    @Column
    public TUserInfo userInfo;

    /** 用户Id */
    @Key(order = 1)
    public long userId;

    /** 用户等级 */
    @Column
    public int level;

    /** 等级描述 */
    @Column
    public String levelDesc;

    /** 用户标签 */
    @Column
    public int groupId;

    /** 用户标签描述 */
    @Column
    public String groupTag;

    /** 用户最后发言时间 */
    @Column
    public long lastWriteTime;

    /** 是否群主 */
    @Column
    public boolean owner;

    /** 是否管理员 */
    @Column
    public boolean isAdmin;

    /** 是否禁言 */
    @Column
    public boolean gag;
}
