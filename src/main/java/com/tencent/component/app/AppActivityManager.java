/*
 * Tracks the app's live activities and the current one, and kills this app's processes.
 * onActivityCreated adds an activity to a weakly held map, onActivityResumed moves the
 * current-activity reference, and onActivityDestroyed removes the entry. These callbacks only
 * arrive after initiate has registered the instance with AppLifecycleDispatcher. The finishAll
 * methods walk the map. The killAll methods walk the running processes, filtered to this app's
 * uid, and kill the calling process last. Activity state is guarded by the instance monitor, and a
 * single instance is built lazily from the first context passed in.
 */
package com.tencent.component.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

public class AppActivityManager implements IActivityManager, ActivityDispatcher.ActivityCallback {
	private static final int[] EMPTY_INT_ARRAY = new int[0];

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly constructed
	 * instance.
	 */
	private static volatile AppActivityManager sAcMgr;

	// key是activity类名加Activity.hashCode,不能只是键activity类名，否者会出现类名相同，对象不同的情况
	private final HashMap<String, WeakReference<Activity>> mActivitiesMap = new HashMap<String, WeakReference<Activity>>();
	/**
	 * Weak so the manager does not keep a destroyed activity alive; getCurrentActivity also hides
	 * one that is finishing.
	 */
	private WeakReference<Activity> mCurrentActivityRef;
	private final ActivityManager mActivityManager;
	private final Context mContext;

	private AppActivityManager(Context context) {
		// The application context is stored, so the singleton does not hold on to whatever
		// activity context happened to create it.
		mContext = context.getApplicationContext();
		mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}

	// 取得单例对象
	public static AppActivityManager getInstance(Context context) {
		// Only the first caller's context is used; later context arguments are ignored once the
		// instance exists.
		if (sAcMgr == null) {
			synchronized (AppActivityManager.class) {
				if (sAcMgr == null) {
					sAcMgr = new AppActivityManager(context);
				}
			}
		}
		return sAcMgr;
	}

	private String getKey(Activity activity) {
		// Class name plus identity hash, e.g. "com.x.MainActivity" and 12345 give
		// "com.x.MainActivity12345", so two instances of one class get separate entries unless
		// their hash codes collide.
		return activity.getClass().getName() + activity.hashCode();
	}

	/**
	 * Counts map entries, which include any whose activity was garbage-collected without
	 * removeActivity being called.
	 */
	public synchronized int getActivityCount() {
		return mActivitiesMap.size();
	}

	// 压入当前Activity
	public synchronized void addActivity(Activity activity) {
		// Adding also makes the activity current, before it is resumed.
		WeakReference<Activity> ref = mCurrentActivityRef = new WeakReference<Activity>(activity);
		String key = getKey(activity);
		// A repeated add for the same instance keeps the first stored reference.
		if (!mActivitiesMap.containsKey(key)) {
			mActivitiesMap.put(key, ref);
		}
	}

	// 设置当前Activity
	public synchronized void setCurrentActivity(Activity activity) {
		if (mCurrentActivityRef != null) {
			Activity current = mCurrentActivityRef.get();
			// The reference is rebuilt only when the activity differs; passing null here leaves a
			// reference to null, so getCurrentActivity returns null.
			if (current != activity) {
				mCurrentActivityRef = new WeakReference<Activity>(activity);
			}
		} else if (activity != null) {
			mCurrentActivityRef = new WeakReference<Activity>(activity);
		}
	}

	// Activity退出时调用
	public synchronized void removeActivity(Activity activity) {
		String key = getKey(activity);
		mActivitiesMap.remove(key);
	}

	// 关闭所有Activity界面
	public synchronized void finishAll() {
		Set<Entry<String, WeakReference<Activity>>> entrySet = mActivitiesMap.entrySet();
		if (entrySet != null) {
			// finish only schedules destruction, so the removal done by onActivityDestroyed
			// happens after this loop and does not disturb the iteration.
			for (Entry<String, WeakReference<Activity>> entry : entrySet) {
				if (entry != null) {
					WeakReference<Activity> ref = entry.getValue();
					Activity activity = ref != null ? ref.get() : null;
					if (activity != null && !activity.isFinishing()) {
						activity.finish();
					}
				}
			}
		}
	}

	// 关闭除指定类型外的所有Activity
	public synchronized void finishAll(@SuppressWarnings("rawtypes") Class... keeps) {
		Set<Entry<String, WeakReference<Activity>>> entrySet = mActivitiesMap.entrySet();
		if (entrySet != null) {
			for (Entry<String, WeakReference<Activity>> entry : entrySet) {
				if (entry != null) {
					WeakReference<Activity> ref = entry.getValue();
					Activity activity = ref != null ? ref.get() : null;
					if (activity != null && !activity.isFinishing()) {
						// contains compares classes by identity, so a subclass of a kept class is
						// still finished; a null keeps array keeps nothing.
						if (!contains(keeps, activity.getClass())) {
							activity.finish();
						}
					}
				}
			}
		}

	}

	private static boolean contains(Object[] keeps, Object comparable) {
		if (keeps == null || comparable == null) {
			return false;
		}
		for (Object keep : keeps) {
			if (keep == comparable) {
				return true;
			}
		}
		return false;
	}

	@Override
	public synchronized Activity getCurrentActivity() {
		if (mCurrentActivityRef != null) {
			Activity activity = mCurrentActivityRef.get();
			// An activity that is finishing counts as no current activity.
			if (activity != null && !activity.isFinishing()) {
				return activity;
			}
		}
		return null;
	}

	public synchronized Activity getCurrentActivityToShowDialog() {
		Activity activity = getCurrentActivity();
		if (activity != null) {
			// Climbs getParent to the outermost activity, so a dialog is attached to the top-level
			// window rather than to an embedded child.
			while (activity.getParent() != null) {
				activity = activity.getParent();
			}
		}

		return activity;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		addActivity(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		setCurrentActivity(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		removeActivity(activity);
	}

	@Override
	public void onActivityUserLeaveHint(Activity activity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	// 初始化
	public void initiate(Application application) {
		// Registers this manager for the dispatcher's lifecycle callbacks; without this call the
		// map and current reference stay empty.
		AppLifecycleDispatcher.getInstance().registerActivityCallback(this);
	}

	// 关闭自己进程
	public void killSelf() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// 关闭所有进程
	public void killAll() {
		// An empty array becomes a null keep set, so every process of this uid is killed,
		// including this one.
		killAll(EMPTY_INT_ARRAY);
	}

	// 保留指定进程，关闭其它进程
	public void killAll(int... keep) {
		final int myPid = android.os.Process.myPid();

		Collection<RunningAppProcessInfo> infos = collectRunningProcessInfo();

		Set<Integer> keepSet = collectUniqueSet(keep);

		if (infos != null) {
			for (RunningAppProcessInfo info : infos) {
				if (keepSet != null && keepSet.contains(info.pid)) {
					continue;
				}

				// The own process is skipped inside the loop so that all other processes are
				// killed before this one.
				if (myPid == info.pid) {
					continue;
				}

				android.os.Process.killProcess(info.pid);
			}
		}

		// The caller dies last unless its pid was listed to keep.
		if (keepSet == null || !keepSet.contains(myPid)) {
			android.os.Process.killProcess(myPid);
		}
	}

	// 保留指定进程，关闭其它进程
	public void killAll(String... keeps) {
		// Same flow as the pid variant, but processes are matched by process name.
		final int myPid = android.os.Process.myPid();

		Collection<RunningAppProcessInfo> infos = collectRunningProcessInfo();

		Set<String> keepSet = collectUniqueSet(keeps);
		String myName = null;

		if (infos != null) {
			for (RunningAppProcessInfo info : infos) {
				if (keepSet != null && keepSet.contains(info.processName)) {
					continue;
				}

				if (myPid == info.pid) {
					myName = info.processName;
					continue;
				}

				android.os.Process.killProcess(info.pid);
			}
		}

		if (myName == null || keepSet == null || !keepSet.contains(myName)) {
			android.os.Process.killProcess(myPid);
		}
	}

	/**
	 * 检测应用是否在前台
	 */
	public boolean isForeground() {
		boolean isForegroud = false;
		// Only the top task is requested. The app counts as foreground when that task's base or
		// top activity comes from this package.
		List<RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
		if (tasks != null && !tasks.isEmpty()) {
			RunningTaskInfo top = tasks.get(0);
			if (top != null) {
				String pkgName = mContext.getPackageName();
				isForegroud = pkgName.equals(top.baseActivity.getPackageName())
						|| pkgName.equals(top.topActivity.getPackageName());
			}
		}
		return isForegroud;
	}

	private Collection<RunningAppProcessInfo> collectRunningProcessInfo() {
		// Entries that are null or belong to another uid are removed in place, so the kill loops
		// only see this app's processes.
		List<RunningAppProcessInfo> infos = mActivityManager.getRunningAppProcesses();
		if (infos != null) {
			final int myUid = android.os.Process.myUid();
			for (Iterator<RunningAppProcessInfo> iterator = infos.iterator(); iterator.hasNext();) {
				RunningAppProcessInfo info = iterator.next();
				if (info == null || info.uid != myUid) {
					iterator.remove();
				}
			}
		}

		return infos;
	}

	private <V> Set<V> collectUniqueSet(V... objects) {
		Set<V> set = null;
		// Null or empty input yields null, which the callers read as "keep nothing".
		if (objects != null && objects.length != 0) {
			set = new HashSet<V>(objects.length);
			for (V a : objects) {
				set.add(a);
			}
		}

		return set;
	}

	private Set<Integer> collectUniqueSet(int... array) {
		Set<Integer> set = null;
		if (array != null && array.length != 0) {
			set = new HashSet<Integer>(array.length);
			for (int a : array) {
				set.add(a);
			}
		}

		return set;
	}
}
