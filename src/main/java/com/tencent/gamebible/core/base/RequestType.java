package com.tencent.gamebible.core.base;

/**
 * request action type.
 */
public enum RequestType {
    /**
     * Stored on each request as its action type and handed back to callbacks.
     */
    Add,
    Delete,
    Update,
    Refresh,
    LoadMore
}
