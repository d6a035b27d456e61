/*
 * Describes an event: its date chooses the day slot, and its headline and detail URL become the
 * link text and target.
 */
package com.ixmelia.webcalendar.data;

import java.util.Calendar;

public interface IxmeliaCalendarEntry {

    public void setCalendar(Calendar c);

    public Calendar getCalendar();

    public void setHeadline(String headline);

    public String getHeadline();

    public String getID();

    public String getDetailURL();

    public void setDetailURL(String url);
}
