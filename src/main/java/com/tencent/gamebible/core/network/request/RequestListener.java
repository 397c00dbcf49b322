package com.tencent.gamebible.core.network.request;

/**
 * 请求执行反馈接口
 */
public interface RequestListener
{

	/**
	 * 执行成功时调用
	 *
	 * @param cmd      请求CMD
	 * @param request  请求实例
	 * @param response 返回结果
	 */
	void onSuccess(int cmd, Request request, ProtocolResponse response);

	/**
	 * 执行失败时调用
	 *
	 * @param cmd      请求CMD
	 * @param request  请求实例
	 * @param response 返回结果
	 */
	void onFailure(int cmd, Request request, ProtocolResponse response);
}
