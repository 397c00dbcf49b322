package com.tencent.component.db.exception;

import unnamed.LogDispatcher;

/**
 * Receives the database errors that the cache cannot recover from.
 */
public class DbCacheExceptionHandler {

    private static final DbCacheExceptionHandler instance = new DbCacheExceptionHandler();

    public static DbCacheExceptionHandler getInstance() {
        return instance;
    }

    public void handleException(Throwable e) {
        LogDispatcher.errorWithThrowable("DbCacheExceptionHandler", "database cannot be opened", e);
    }
}
