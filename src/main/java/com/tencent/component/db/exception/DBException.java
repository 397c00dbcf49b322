/*
 * Unchecked exception carrying a message and the cause of a database failure.
 */
package com.tencent.component.db.exception;

/**
 * 数据库读写失败
 */
public class DBException extends RuntimeException {

    public DBException(String message, Throwable cause) {
        super(message, cause);
    }
}
