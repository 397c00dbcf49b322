/*
 * Stores one list of strings per uid, with uid as the key column.
 */
package com.tencent.gamebible.search.data;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;

import java.util.List;

/**
 * 历史搜索的实体
 */
@Table(version = 1)
public class HistorySearchBean {

    /**
     * Same text as the uid field's name, so it matches that column.
     */
    public static final String HISTO_RYSEARCH_UID = "uid";

    @Key(order = 1)
    public long uid;

    @Column
    public List<String> list;
}
