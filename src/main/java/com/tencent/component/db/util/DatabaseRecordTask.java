/*
 * Thread-pool job that captures one database's name, version and open helper, then builds a record
 * of them and saves it through the record manager for the given context. All inputs are fixed at
 * construction and read once by run, which returns null because the job has no result.
 */
package com.tencent.component.db.util;

import android.content.Context;

import com.tencent.component.utils.thread.ThreadPool;

import unnamed.DatabaseHelper;
import unnamed.EncryptableHelper;
import unnamed.FileDatabaseHelper;

final class DatabaseRecordTask implements ThreadPool.Job<Object> {
    final String dbName;

    final int version;

    final DatabaseHelper openHelper;

    final Context context;

    DatabaseRecordTask(String name, int version, DatabaseHelper helper,
            Context context) {
        this.dbName = name;
        this.version = version;
        this.openHelper = helper;
        this.context = context;
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        DatabaseUtils.DataBaseRecord record = new DatabaseUtils.DataBaseRecord();
        record.dbName = this.dbName;
        record.version = this.version;
        // Only the helper's class name is stored, not the helper itself.
        record.openHelperClass = this.openHelper.getClass().getName();
        // Path and encryption seeds are filled only for helpers of those types; otherwise those
        // record fields keep whatever DataBaseRecord's constructor gives them.
        if (this.openHelper instanceof FileDatabaseHelper) {
            record.dbPath = ((FileDatabaseHelper) this.openHelper).getDbPath();
        }
        if (this.openHelper instanceof EncryptableHelper) {
            record.encryptSeeds = ((EncryptableHelper) this.openHelper).getEncryptSeeds();
        }
        DatabaseUtils.getRecordManager(this.context).saveRecord(record);

        return null;
    }

}
