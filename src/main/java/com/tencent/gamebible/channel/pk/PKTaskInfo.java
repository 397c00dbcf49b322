/*
 * Serializable copy of one PK task item from the server reply. It keeps the type, score, hashtag
 * and status that PKTaskView and PublishCallback read.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.gamebible.jce.GameBible.PindaoPKTaskItem;

import java.io.Serializable;

public class PKTaskInfo implements Serializable {
    public int taskType;
    public int score;
    public String tag;
    public int status;

    public static PKTaskInfo fromPindaoItem(PindaoPKTaskItem item) {
        PKTaskInfo info = null;
        // A null item yields null rather than an empty task.
        if (item != null) {
            info = new PKTaskInfo();
            info.taskType = item.task_type;
            info.score = item.score;
            info.tag = item.hash_tag;
            info.status = item.status;
        }
        return info;
    }
}
