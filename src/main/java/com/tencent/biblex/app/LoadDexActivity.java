/*
 * Placeholder screen shown while secondary dex files load. onCreate starts DexLoader.loadDexAsync,
 * whose callback chain (LoadDexActivityRunnable, then NextActivityLauncher on the UI thread)
 * relaunches the activity that saveOriginalIntent recorded.
 */
package com.tencent.biblex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.home.SplashActivity;

/**
 * Dex加载界面。
 */
public class LoadDexActivity extends Activity {
	/** 将原来的intent保存在现在的intent中，在LoadDexActivity加载完成后可以启动原来的activity */
	public static void saveOriginalIntent(Intent originalIntent) {
		
		String targetClassName = originalIntent.getComponent().getClassName();
		// 如果没有目标 ，给个缺省值
		if(TextUtils.isEmpty(targetClassName))
		{
			targetClassName = SplashActivity.class.getName();
		}
		// Written first, so the extras bundle copied just below already contains this class-name
		// key.
		originalIntent.putExtra("__original_intent_class__", targetClassName);
		if(originalIntent.getExtras() != null)
		{
			originalIntent.putExtra("__original_intent_extras__", originalIntent.getExtras());
		}
		originalIntent.putExtra("__original_intent_action__", originalIntent.getAction());
		originalIntent.putExtra("__original_intent_flag__", originalIntent.getFlags());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_dex);
		// The callback runs on the pool thread once loading returns and holds this activity until
		// then.
		DexLoader.loadDexAsync(this, new LoadDexActivityRunnable(this));
	}
	
	final void finishWithDelay()
	{
		ThreadPool.runOnUiThread(new KillSelfRunnable(this),
                   	         1500L);
	}
}
