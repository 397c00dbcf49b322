/*
 * Singleton that starts, retries, finds and cancels publish tasks and passes their events on to
 * PublishListener objects. Each publishX method stamps bean.type and asks findTask for an existing
 * task for an equal bean. It then either builds and submits a new task wired to a
 * PublishTaskCallback, or retries the one found. Posts with images are wrapped in a
 * PhotoUploadProtocolTask that holds the bean; other tasks are tied to their bean through
 * taskBeans so findTask can match them later. Static helpers queue draft load, save and clear
 * runnables on ThreadPool, all against the same "draft" store.
 */
package com.tencent.gamebible.publish.business;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.task.Task;
import com.tencent.component.task.TaskManager;
import com.tencent.component.utils.KeyValue;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.channel.friends.publish.PublishMakeFriendTask;
import com.tencent.gamebible.channel.punch.PublishChannelPunchCardTask;
import com.tencent.gamebible.channel.punch.PublishOneKeyPunchCardTask;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.quora.publish.manager.PublishAnswerTask;
import com.tencent.gamebible.quora.publish.manager.PublishQuestionTask;
import com.tencent.gamebible.upload.photo.PhotoUploadProtocolTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

import unnamed.AccessReportManager;
import unnamed.AtTextHelper;
import unnamed.BibleEntityManagerFactory;
import unnamed.DatabaseUpdates;
import unnamed.Logger2;
import unnamed.TaskManagerRegistry;

/**
 * 发布任务管理器.<br>
 * 管理所有的发布任务，包括启动，重试，取消，以及监听器的通知回调工作。
 */
public class PublishManager extends RequestManager {

	/** 实例 */
	private static PublishManager instance;
	/** 任务锁 */
	private static final Object lock = new Object();

	/**
	 * Current editing params; getParams creates them on first use and clears the stored draft at
	 * the same moment.
	 */
	private PublishParams params;

	/** 监听器 */
	private List<PublishListener> listeners = new ArrayList<PublishListener>();

	/** 非图片上传任务对应的Bean */
	private final Map<Task, PublishBean> taskBeans = new WeakHashMap<Task, PublishBean>();

	private PublishManager() {
	}

	/** 获取任务管理器 */
	private TaskManager getTaskManager() {
		// All publish tasks go to the registry's photo task manager, which may be null; every
		// caller checks for null and then skips the submit, retry, cancel or lookup.
		return TaskManagerRegistry.getInstance().getPhotoTask();
	}

	/**
	 * Lazily creates the single instance; the method is synchronized, so two threads cannot both
	 * see null and build two managers.
	 */
	public static final synchronized PublishManager getInstance() {
		if (instance == null) {
			instance = new PublishManager();
		}
		return instance;
	}

	public PublishParams getParams() {
		// With no params set, starts from empty params and queues a clear of the saved draft, so a
		// stale stored draft is dropped along with the old params.
		if (params == null) {
			params = new PublishParams();
			PublishManager.clearDraft();
		}
		return params;
	}

	public void setParams(PublishParams params) {
		this.params = params;
	}

	/**
	 * 发布图文
	 * <p/>
	 * 使用PublishBean <p/> 1.添加任务 <p/> 2.启动任务 <p/> 3.监听接口由PublishManager管理 <p/> 4.可用于重试上传
	 *
	 * @param bean 图文Bean
	 */
	public boolean publishPictext(PublishBean bean) {
		// Types set across these methods run from 3 to 9; PublishTaskCallback.reportFeedPublish
		// maps only 3, 4, 5 and 7 to feed types.
		bean.type = 3;// 图文
		// Mention items are parsed again from the current text on every call, including when a
		// bean is published again.
		bean.atUserList = AtTextHelper.extractAtItems(bean.text);
		// 生成路径数组
		List<Picture> images = bean.images;
		// Paths follow image order; an empty images list gives a zero-length array.
		String[] paths = new String[images.size()];
		for (int i = 0; i < images.size(); i++) {
			Picture item = images.get(i);
			paths[i] = item.path;
			Logger2.log("image Local path:", paths[i], "width:", item.width, "height:", item.height);
		}
		// 查找已存在的任务
		Task task = findTask(bean);
		// 如果不存在，就新建任务，否则，就继续启动上传
		PhotoUploadProtocolTask photoTask = (task instanceof PhotoUploadProtocolTask) ? (PhotoUploadProtocolTask) task : null;
		// A task found for this bean that is not an upload task also gives null here, so a new
		// upload task is built for the bean.
		if (photoTask == null) {
			// The fake id becomes the upload task's id, so it must exist before the task is
			// constructed.
			bean.generateFakeId();// 生成假ID，以作为任务ID
			Logger2.log("publish, 新的任务");
			PublishChannelPictextTask publishTask = new PublishChannelPictextTask(bean);
			photoTask = new PhotoUploadProtocolTask(bean.fakeId, publishTask, 0, paths);
			photoTask.publishBean = bean;
			// This path registers its callback through startOnce, not addListener, and it is the
			// only publish method that calls notifyPublishStart for a new task.
			photoTask.startOnce(new PublishTaskCallback(bean));
			TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.submit(photoTask);
			}
			// 通知回调
			notifyPublishStart(bean);
		} else {
			// Retrying goes through resumePublish, which searches again, re-registers a fresh
			// callback, retries and notifies start; the other publish methods only call retry.
			resumePublish(bean);
		}
		// 在打印完所有日志后，再清空列表
		Logger2.flush();
		// Always returns true; a failure reaches callers later through
		// PublishTaskCallback.onError.
		return true;
	}

	public boolean publishOutLink(PublishBean bean) {
		bean.type = 4;// 链接
		bean.atUserList = AtTextHelper.extractAtItems(bean.text);

		Task task = findTask(bean);
		PublishChannelOutLinkTask linkTask = (task instanceof PublishChannelOutLinkTask) ? (PublishChannelOutLinkTask) task : null;
		if (linkTask == null) {
			bean.generateFakeId();// 生成假ID，以作为任务ID
			linkTask = new PublishChannelOutLinkTask(bean);
			// Non-upload tasks hold no bean field, so the pair is kept in taskBeans for findTask;
			// WeakHashMap keys are weak, so an entry can vanish once nothing else holds the task.
			taskBeans.put(linkTask, bean);
			PublishTaskCallback callback = new PublishTaskCallback(bean);
			linkTask.addListener(callback);
			TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.submit(linkTask);
			}
		} else {
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				// A retry adds no new callback and sends listeners no start notice; only the
				// listener added when the task was created remains.
				taskManager.retry(linkTask);
			}
		}
		// 在打印完所有日志后，再清空列表
		Logger2.flush();
		// Outlink, punch, one-key punch and make-friend publishes send this report; picture-text,
		// question and answer publishes do not.
		reportMtaData(bean);
		return true;
	}

	public boolean publishPunchCard(PublishBean bean) {
		bean.type = 5;// 打卡

		Task task = findTask(bean);
		PublishChannelPunchCardTask punchCardTask = (task instanceof PublishChannelPunchCardTask) ? (PublishChannelPunchCardTask) task : null;
		if (punchCardTask == null) {
			bean.generateFakeId();// 生成假ID，以作为任务ID
			punchCardTask = new PublishChannelPunchCardTask(bean);
			taskBeans.put(punchCardTask, bean);
			PublishTaskCallback callback = new PublishTaskCallback(bean);
			punchCardTask.addListener(callback);
			TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.submit(punchCardTask);
			}
		} else {
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.retry(punchCardTask);
			}
		}
		// 在打印完所有日志后，再清空列表
		Logger2.flush();
		reportMtaData(bean);
		return true;
	}

	public boolean publishOneKeyPunchCard(PublishBean bean) {

		bean.type = 6;// 一键打卡

		Task task = findTask(bean);
		PublishOneKeyPunchCardTask oneKeyTask = (task instanceof PublishOneKeyPunchCardTask) ? (PublishOneKeyPunchCardTask) task : null;

		if (oneKeyTask == null) {
			bean.generateFakeId();// 生成假ID，以作为任务ID
			oneKeyTask = new PublishOneKeyPunchCardTask(bean);
			taskBeans.put(oneKeyTask, bean);
			PublishTaskCallback callback = new PublishTaskCallback(bean);
			oneKeyTask.addListener(callback);
			TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.submit(oneKeyTask);
			}
		} else {
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.retry(oneKeyTask);
			}
		}
		// 在打印完所有日志后，再清空列表
		Logger2.flush();
		reportMtaData(bean);
		return true;
	}
	public boolean publishMakeFriend(PublishBean bean) {
		bean.type = 7;// 交友
		Task task = findTask(bean);
		PhotoUploadProtocolTask photoTask = (task instanceof PhotoUploadProtocolTask) ? (PhotoUploadProtocolTask) task : null;
		if (photoTask == null) {
			bean.generateFakeId();// 生成假ID，以作为任务ID
			PublishMakeFriendTask publishTask = new PublishMakeFriendTask(bean);
			// Upload paths come from the friend data's local auth pictures, not from bean.images.
			String[] paths = bean.makeFriend.getAuthLocalPictures();
			photoTask = new PhotoUploadProtocolTask(bean.fakeId, publishTask, 0, paths);
			photoTask.publishBean = bean;
			photoTask.addListener(new PublishTaskCallback(bean));
			TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.submit(photoTask);
			}
		} else {
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.retry(photoTask);
			}
		}
		// 在打印完所有日志后，再清空列表
		Logger2.flush();
		reportMtaData(bean);
		return true;
	}

	public boolean publishQuestion(PublishBean bean, boolean isPublishMode) {
		// 创建任务
		bean.type = 8;// 提问
		Task task = findTask(bean);
		PhotoUploadProtocolTask photoTask = (task instanceof PhotoUploadProtocolTask) ? (PhotoUploadProtocolTask) task : null;
		if (photoTask == null) {
			bean.generateFakeId();// 生成假ID，以作为任务ID
			// PublishTaskCallback later reads isPublishMode from the pending question task to
			// decide whether to post a quora event.
			PublishQuestionTask questionTask = new PublishQuestionTask(bean, isPublishMode);
			String[] paths = bean.quora.getLocalImagePaths();
			photoTask = new PhotoUploadProtocolTask(bean.fakeId, questionTask, 0, paths);
			photoTask.publishBean = bean;
			photoTask.addListener(new PublishTaskCallback(bean));
			TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.submit(photoTask);
			}
		} else {
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.retry(photoTask);
			}
		}
		// 在打印完所有日志后，再清空列表
		Logger2.flush();
		return true;
	}

	public boolean publishAnswer(PublishBean bean, boolean isPublishMode) {
		// 创建任务
		bean.type = 9;// 回答
		Task task = findTask(bean);
		PhotoUploadProtocolTask photoTask = (task instanceof PhotoUploadProtocolTask) ? (PhotoUploadProtocolTask) task : null;
		if (photoTask == null) {
			bean.generateFakeId();// 生成假ID，以作为任务ID
			PublishAnswerTask answerTask = new PublishAnswerTask(bean, isPublishMode);
			String[] paths = bean.quora.getLocalImagePaths();
			photoTask = new PhotoUploadProtocolTask(bean.fakeId, answerTask, 0, paths);
			photoTask.publishBean = bean;
			photoTask.addListener(new PublishTaskCallback(bean));
			TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.submit(photoTask);
			}
		} else {
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.retry(photoTask);
			}
		}
		// 在打印完所有日志后，再清空列表
		Logger2.flush();
		return true;
	}

	/**
	 * One publish event is always sent, and each mtaReportDatas entry adds another.
	 * A null list sends only the first event.
	 */
	private void reportMtaData(PublishBean bean) {
		AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "publish", null);
		if (bean.mtaReportDatas != null) {
			for (KeyValue keyValue : bean.mtaReportDatas) {
				String key = keyValue.getKey();
				Properties value = keyValue.getValue();
				AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", key, value);
			}
		}
	}

	/**
	 * 继续发布<br>
	 * 查找当前任务是否存在任务列表中，存在则更新回调并重试。
	 *
	 * @param bean
	 */
	public void resumePublish(PublishBean bean) {
		// When no task matches the bean, nothing happens: no retry, no start notice and no
		// republish report.
		Task task = findTask(bean);
		if (task != null) {
			Logger2.log("publish, 恢复的任务");
			if (task instanceof PhotoUploadProtocolTask) {
				// 先更新回调，以免丢失回调
				PhotoUploadProtocolTask photoTask = (PhotoUploadProtocolTask) task;
				photoTask.startOnce(new PublishTaskCallback(bean));
			}
			// 再重试
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.retry(task);
			}
			// 通知发布开始
			notifyPublishStart(bean);
			AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "republish", null);
		}
	}

	/** 取消发布 */
	public void cancelPublish(PublishBean bean) {
		Task task = findTask(bean);
		if (task != null) {
			com.tencent.component.task.TaskManager taskManager = getTaskManager();
			if (taskManager != null) {
				taskManager.cancel(task);
			}
			// The task is cancelled whatever the bean holds, but listeners hear of it only when
			// the bean is non-null and its fakeId is non-empty.
			if (bean != null && !TextUtils.isEmpty(bean.fakeId)) {
				// 通知回调
				for (int i = 0; i < listeners.size(); i++) {
					listeners.get(i).onPublishCancelled(bean);
				}
			}
		}
	}

	/** 通知发布开始 */
	private void notifyPublishStart(PublishBean bean) {
		// The state is set before the loop, so every listener already sees STATE_SENDING.
		bean.state = PublishBean.STATE_SENDING;
		for (int i = 0; i < listeners.size(); i++) {
			listeners.get(i).onPublishStart(bean);
		}
	}

	/**
	 * 根据PublishBean，在任务列表中查找对应的发布任务
	 */
	private Task findTask(PublishBean bean) {
		// Upload tasks carry a publishBean; other publish tasks are matched through taskBeans.
		// With no manager or no task list, the initial null is returned.
		PhotoUploadProtocolTask photoTask = null;
		com.tencent.component.task.TaskManager taskManager = getTaskManager();
		List<Task> tasks = taskManager != null ? taskManager.getTasks() : null;
		if (tasks != null) {
			// Tasks are scanned in list order, and the first one whose bean equals the given bean
			// is returned.
			for (int i = 0; i < tasks.size(); i++) {
				Task task = tasks.get(i);
				// 如果发布的是图片，直接比较bean
				if (task instanceof PhotoUploadProtocolTask) {
					photoTask = (PhotoUploadProtocolTask) task;
				} else {
					PublishBean taskBean = taskBeans.get(task);
					if (taskBean != null && taskBean.equals(bean)) {
						return task;
					}
					continue;
				}
				if (photoTask.publishBean != null && photoTask.publishBean.equals(bean)) {
					return photoTask;
				}
			}
			// 如果遍历一次后，仍没有找到，就返回null
			return null;
		}
		return photoTask;
	}

	/** 添加监听器 */
	public boolean addListener(PublishListener listener) {
		// Null and duplicate listeners are refused with false, so each listener hears every event
		// at most once.
		if (listener == null || listeners.contains(listener)) {
			return false;
		}
		return listeners.add(listener);
	}

	/** 删除一个监听器 */
	public boolean removeListener(PublishListener listener) {
		// Returns false for null or for a listener that was never added.
		if (listener == null || !listeners.contains(listener)) {
			return false;
		}
		return listeners.remove(listener);
	}

	/**
	 * Builds a new list holding beans from upload tasks only; tasks without a publishBean are
	 * skipped too. Each bean's state is rewritten in place from its task's state: 2 or 5 gives
	 * STATE_FAILURE and any other value gives STATE_SENDING. For example, a task in state 5 yields
	 * its bean marked as a failure.
	 */
	public List<PublishBean> getPublishingBeans() {
		List<PublishBean> list = new ArrayList<PublishBean>();
		com.tencent.component.task.TaskManager taskManager = getTaskManager();
		List<Task> tasks = taskManager != null ? taskManager.getTasks() : null;
		if (tasks != null) {
			Logger2.log("count:", tasks.size());
			for (int i = 0; i < tasks.size(); i++) {
				Task task = tasks.get(i);
				if (task instanceof PhotoUploadProtocolTask) {
					PublishBean bean = ((PhotoUploadProtocolTask) task).publishBean;
					if (bean != null) {
						switch (task.getState()) {
						case 2:
						case 5:
							bean.state = PublishBean.STATE_FAILURE;
							break;
						default:
							bean.state = PublishBean.STATE_SENDING;
						}
						Logger2.log("i=", i, " taskId:", task.getTaskId(), "text:", bean.text);
						list.add(bean);
					}
				}
			}
		}
		return list;
	}

	public static final void loadDraft(long delay, DraftCallback callback) {
		// Reading happens on a pool thread after delay; the callback travels through
		// LoadDraftTask, which posts back to the UI thread.
		ThreadPool.execute(new LoadDraftTask(callback), delay);
	}

	/**
	 * 添加和更新草稿到数据库
	 *
	 * @param draft
	 */
	public static final void saveDraft(PublishParams draft) {
		// A null draft is ignored; SaveDraftTask then replaces whatever draft is stored.
		if (draft != null) {
			ThreadPool.execute(new SaveDraftTask(draft));
			Logger2.log("PublishManager", "saveOrUpdateDraftDB:", draft.hashCode(), draft);
		}
	}

	/** 清空 */
	public static final void clearDraft() {
		ThreadPool.execute(new ClearDraftTask());
	}

	static DatabaseUpdates<PublishParams> getDraftStore() {
		// Opens the PublishParams "draft" query on each call; the load, save and clear tasks all
		// come through here, so they address the same store.
		return BibleEntityManagerFactory.create(ComponentContext.getContext()).query(PublishParams.class, "draft");
	}

	/**
	 * @return the listeners
	 */
	public List<PublishListener> getListeners() {
		// Returns the internal list itself, not a copy, so PublishTaskCallback loops over the same
		// list that addListener and removeListener change.
		return listeners;
	}

	/**
	 * Callback type passed through loadDraft; it declares no methods.
	 */
	public interface DraftCallback {

	}
}
