package com.tencent.gamebible.channel.infopage.member.data;

import java.util.List;

/**
 * 频道成员分组对象
 */
public class ChannelMemberSection {

    /**
     * 标题
     */
    public String title = "";

    /**
     * 分组的用户对象列表
     */
    public List<ChannelMemberInfo> members;

    /**
     * 分组Id
     */
    public int sectionId;

    /**
     * 比较分组ID
     *
     * @param id 分组Id
     * @return 是否属于该分组
     */
    public boolean matchesId(int id) {
        // Matches on sectionId alone; the title and the members list play no part in the
        // comparison.
        return sectionId == id;
    }
}
