package com.tencent.gamebible.channel.creation;

/**
 * What the creation form collects for one new channel; CreateChannelManager.createChannel copies
 * it into the create request (1200).
 */
public class CreateChannelInfo {
    public String title;
    public String subtitle;
    public String iconUrl;
    public String punchUnit;
    public int punchDigitUpperLimit;
    /** 1: a game channel (gameId set), 2: a channel without a game. */
    public int channelType;
    public int contentType;
    public long gameId;
}
