/*
 * Database row for one stored task: the task id as key and the TaskSerializer bytes as its only
 * column.
 */
package com.tencent.component.task.dependence.orm;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

@Table(version = 3)
public class TaskEntity {
    @Key(order = 1)
    public String taskId;
    @Column
    public byte[] taskDatas;
}
