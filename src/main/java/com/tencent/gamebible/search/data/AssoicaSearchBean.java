/*
 * Holds one suggestion row: its display name, numeric id, optional icon and user type, and which
 * of the four kinds it is.
 */
package com.tencent.gamebible.search.data;

import com.tencent.component.db.annotation.Table;

/**
 * 联想词、搜索词的数据类
 */
@Table(version = 2)
public class AssoicaSearchBean {
    public enum AssociaType {
        GAME, USER ,TAG, CHANNEL
    }

    public String name;
    public AssociaType type;
    public String icon;//头像
    public int userType;//用户类型
    public long id;

}
