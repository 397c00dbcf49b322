package com.tencent.gamebible.live.agenda;

/**
 * One row of AgendaData.items. Subclasses carry the fields for type 2 and type 3 rows.
 */
public class AgendaBaseBean {
    public long id;
    public int type;    // type 1: the tag after one day's end, type 2: a date header, type 3: agenda item
    public String name;
    public boolean isSubscribed;
}
