/*
 * Holds the PK task settings of one channel as a table row: the task type, thank-you words and
 * topic are plain columns, and channelId is the key.
 */
package com.tencent.gamebible.channel.pk.task;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

@Table(version = 1)
public class PKTaskSettings {
    @Column
    public int taskType;
    @Column
    public String thankWords;
    @Column
    public String topic;
    @Key(order = 1)
    public long channelId;

    /**
     * Leaves taskType and channelId at 0 and both strings null.
     */
    public PKTaskSettings(){

    }

    public PKTaskSettings(int taskType, String thankWords, String topic, long channelId){

        this.channelId=channelId;
        this.thankWords = thankWords;
        this.topic = topic;
        this.taskType= taskType;
    }

}
