/*
 * Exposes the current activity; BaseApplication reaches its implementation through reflection.
 */
package com.tencent.component.app;

import android.app.Activity;

public interface IActivityManager {
	public Activity getCurrentActivity();
}
