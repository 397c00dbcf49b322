package com.tencent.component.task;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

/**
 * 任务实体
 */
@Table(version = 3)
public class TaskEntity {
	// 任务ID
	@Id(strategy = 1)
	public String taskId;
	// 任务数据
	@Column
	public byte[] taskDatas;

}
