/*
 * Adds a string cursor to the paging fields inherited from PagedList.
 */
package com.tencent.gamebible.global.bean;

public class CursorPagedList<T> extends PagedList<T> {
    public String cursor;
}
