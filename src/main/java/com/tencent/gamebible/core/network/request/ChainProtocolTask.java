/*
 * Builds its request from the result of the previous task in a chain. onChainResult stores that
 * result and generateId passes it to buildRequest, so the result is null unless onChainResult ran
 * before the task starts.
 */
package com.tencent.gamebible.core.network.request;

import com.tencent.component.task.LinkedTask;
import com.tencent.component.task.Task;

/**
 * 协议请求任务，会根据前一个任务的结果产生协议请求
 */
public abstract class ChainProtocolTask<LASTRESULT> extends ProtocolTask implements LinkedTask.ChainCallback<LASTRESULT>
{

	private LASTRESULT result;
	
	/**
	 * 获取前一个任务的结果
	 */
	protected LASTRESULT getLastResult()
	{
		return result;
	}
	
	@Override
	public void onChainResult(Task task, LASTRESULT result)
	{
		this.result = result;
	}
	
	@Override
	protected final Request generateId()
	{
		return buildRequest(result);
	}
	
	protected abstract Request buildRequest(LASTRESULT result);
}
