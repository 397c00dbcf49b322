/*
 * Date-header row holding a title and a today or tomorrow marker.
 */
package com.tencent.gamebible.live.agenda;

public class AgendaHeaderBean extends AgendaBaseBean {
    public String title;
    public AgendaDate date;

    public enum AgendaDate {
        today,
        tomorrow
    }
}
