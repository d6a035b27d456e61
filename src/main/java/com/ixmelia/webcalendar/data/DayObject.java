/*
 * Pairs one calendar date with the entries that fall on it. CalendarUtil builds one per view slot
 * and fills its entry list, and the servlet reads the date and entries to render one table cell.
 */
package com.ixmelia.webcalendar.data;

import java.util.Calendar;
import java.util.Vector;

public class DayObject {

    /**
     * Starts empty and non-null, so callers can clear or add to it at once.
     */
    private Vector<IxmeliaCalendarEntry> entries = new Vector<IxmeliaCalendarEntry>();
    private Calendar day;

    public DayObject() {
        this.day = Calendar.getInstance();
    }

    public DayObject(Calendar day) {
        this.day = day;
    }

    public Vector<IxmeliaCalendarEntry> getEntries() {
        return entries;
    }

    public void setEntries(Vector<IxmeliaCalendarEntry> entries) {
        this.entries = entries;
    }

    public Calendar getDay() {
        return day;
    }

    public void setDay(Calendar day) {
        this.day = day;
    }
}
