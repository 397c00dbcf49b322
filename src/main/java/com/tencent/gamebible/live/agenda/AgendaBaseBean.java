package com.tencent.gamebible.live.agenda;

/**
 * One row of AgendaData.items. Subclasses carry the fields for type 2 and type 3 rows.
 */
public class AgendaBaseBean {
    /**
     * Row kinds by type value: the ordinal is the type.
     */
    public enum NATIVE_AGENDA_TYPE { ITEM_NONE, ITEM_DAY_END, ITEM_DATE_HEADER, ITEM_SESSION }

    public long id;
    public int type;    // type 1: the tag after one day's end, type 2: a date header, type 3: agenda item
    public String name;
    public boolean isSubscribed;
}
