/*
 * Callback contract through which the publish flow reports a PublishBean's lifecycle: start,
 * progress as a float, success, failure and cancellation. PublishManager and PublishTaskCallback
 * loop over every registered listener in list order. PublishListenerAdapter implements each method
 * as a no-op, so a subclass overrides only the events it needs.
 */
package com.tencent.gamebible.publish.business;

/**
 * 发布状态监听器
 *
 */
public interface PublishListener {

	/** 发布开始 */
	public void onPublishStart(PublishBean bean);

	/** 发布进度 */
	public void onPublishProgress(PublishBean bean, float progress);

	/** 发布成功 */
	public void onPublishSuccess(PublishBean bean);

	/** 发布失败 */
	public void onPublishFailure(PublishBean bean);

	/** 发布取消 */
	public void onPublishCancelled(PublishBean bean);

	/** 默认适配器 */
	public class PublishListenerAdapter implements PublishListener {

		@Override
		public void onPublishStart(PublishBean bean) {
		}

		@Override
		public void onPublishProgress(PublishBean bean, float progress) {
		}

		@Override
		public void onPublishSuccess(PublishBean bean) {
		}

		@Override
		public void onPublishFailure(PublishBean bean) {
		}

		@Override
		public void onPublishCancelled(PublishBean bean) {
		}
	}
}
