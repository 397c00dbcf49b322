/*
 * One page of results: the items, whether more exist, and a numeric offset.
 */
package com.tencent.gamebible.global.bean;

import java.util.List;

public class PagedList<T> {
    public boolean hasMore;
    public List<T> items;
    public long offset;
}
