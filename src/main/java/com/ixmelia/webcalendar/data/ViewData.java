/*
 * Holds the state of one calendar view: the chosen date, the view type, the language, a base URL,
 * and the array of day slots. CalendarUtil.getViewSlots derives firstDay, startDay and dayObjects
 * from choosenDay and viewType, and the servlet reads them back to draw the grid.
 */
package com.ixmelia.webcalendar.data;

import com.ixmelia.webcalendar.logic.CalendarUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ViewData {

    public static final int VIEW_DAY = 1;
    public static final int VIEW_WEEK = 2;
    public static final int VIEW_MONTH = 3;
    /**
     * The date whose month is displayed, and the only input getViewSlots reads besides viewType.
     */
    private Calendar choosenDay;
    private Calendar firstDay;
    /**
     * Offset from the 1st of the month back to firstDay, from 0 down to -6.
     */
    private int startDay;
    /**
     * Month is the default, so a new instance gets 42 slots.
     */
    private int viewType = VIEW_MONTH;
    private String language;
    private String baseURL;
    private DayObject[] dayObjects;

    public ViewData() {
        // Must be set before getViewSlots, which reads it. The viewType initializer has already
        // run by this point.
        this.choosenDay = Calendar.getInstance();
        this.dayObjects = new DayObject[0];
        CalendarUtil.getViewSlots(this);
        this.language = "english";
        this.baseURL = "";
    }

    /**
     * Returns the day after the final slot, an exclusive end. With 42 slots starting on a Monday,
     * it is the Monday six weeks later.
     */
    public Calendar getLastDay() {
        Calendar c = new GregorianCalendar();
        c.setTime(this.firstDay.getTime());
        c.add(Calendar.DAY_OF_MONTH, this.dayObjects.length);
        return c;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public Calendar getChoosenDay() {
        return choosenDay;
    }

    public void setChoosenDay(Calendar choosenDay) {
        this.choosenDay = choosenDay;
    }

    public Calendar getFirstDay() {
        return firstDay;
    }

    public void setFirstDay(Calendar firstDay) {
        this.firstDay = firstDay;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getStartDay() {
        return startDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public DayObject[] getDayObjects() {
        return dayObjects;
    }

    public void setDayObjects(DayObject[] dayObjects) {
        this.dayObjects = dayObjects;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
