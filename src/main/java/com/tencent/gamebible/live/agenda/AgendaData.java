/*
 * Parsed agenda: ordered rows plus day-end and live flags and server time.
 */
package com.tencent.gamebible.live.agenda;

import java.util.ArrayList;

public class AgendaData {
    public ArrayList<AgendaBaseBean> items = new ArrayList<AgendaBaseBean>();
    public boolean isTodayEnded;
    public boolean hasLive;
    public long currentTime;
}
