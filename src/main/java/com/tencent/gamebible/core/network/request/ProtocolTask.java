/*
 * Runs a protocol request as a task. onRun gets a Request from generateId, attaches a TaskListener
 * that reports the response back to this task, and sends the request through NetworkManager.
 */
package com.tencent.gamebible.core.network.request;

import com.tencent.component.task.Task;

import unnamed.NetworkManager;

/**
 * 协议请求任务
 */
public abstract class ProtocolTask extends Task<ProtocolResponse>
{

	private RequestListener listener = new TaskListener(ProtocolTask.this);


	@Override
	protected void onRun()
	{
		Request request = generateId();
		request.setListener(listener);
		NetworkManager.getInstance().sendRequest(request);
	}
	
	/**
	 * 子类实现，生成具体的协议请求实例
	 */
	protected abstract Request generateId();

	@Override
	public long getWeight()
	{
		return 10;
	}
}
