/*
 * Background job that, when external storage is mounted, trims the script cache directory through
 * ScriptCacheClient.cleanCache and always returns null.
 */
package com.tencent.component.webview.ui;

import com.tencent.component.utils.StorageUtil;
import com.tencent.component.utils.thread.ThreadPool;

/**
 * 清理缓存
 * 
 */
final class CacheCleanTask implements ThreadPool.Job<Object> {

    @Override
    public Object run(ThreadPool.JobContext jc) {
        if (StorageUtil.isExternalStorageMounted()) {
            ScriptCacheClient.cleanCache(ScriptCacheClient.getScriptDir());
        }
        return null;
    }
}
