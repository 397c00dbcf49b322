package com.tencent.gamebible.channel.infopage.member.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道成员数据。<br/>
 * 带注解的字段存储在本地数据库，主要包括：
 * <ol>
 *     <li>频道ID</li>
 *     <li>频道用户数</li>
 *     <li>是否管理员</li>
 *     <li>是否群主</li>
 * </ol>
 *
 */
@Table(version = 1)
public class ChannelMemberData {

    /** 频道Id */
    @Key(order = 1)
    public long channelId;

    /** 频道成员用户数 */
    @Column
    public int channelUserCount;

    /** 是否频道管理员 */
    @Column
    public boolean isAdmin;

    /** 是否频道群主 */
    @Column
    public boolean isOwner;

    // ********************以下数据不存储 *************************//

    /** 下一页 */
    public int nextIndex;

    /** 成员分组 */
    public List<ChannelMemberSection> sectionList = new ArrayList<ChannelMemberSection>();
}
