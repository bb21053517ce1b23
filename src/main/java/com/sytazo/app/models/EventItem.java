/*
 * List entry that holds either an event under a date or a date separator row, flagged by
 * isDateSeparator. Sorting these entries with compareTo puts later dates first.
 */
package com.sytazo.app.models;

import java.io.Serializable;
import java.util.Date;

public class EventItem implements Comparable<EventItem>, Serializable {

    private Date date;

    private Event event;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    private Boolean isDateSeparator;

    public EventItem(Date date, Event event, Boolean isDateSeparator) {
        this.date = date;
        this.event = event;
        this.isDateSeparator = isDateSeparator;
    }

    public Date getDate() {
        return date;
    }

    public Boolean getDateSeparator() {
        return isDateSeparator;
    }

    public Event getEvent() {
        return event;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDateSeparator(Boolean dateSeparator) {
        isDateSeparator = dateSeparator;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Compares in reverse order; with this on Jan 5 and o on Jan 3, Jan 3 compared to Jan 5 is
     * negative, so this item sorts first. If either date is null the result is 0 and the entries
     * count as equal.
     */
    @Override
    public int compareTo(EventItem o) {
        if (getDate() != null && o.getDate() != null) {
            return o.getDate().compareTo(this.getDate());
        } else {
            return 0;
        }
    }
}
