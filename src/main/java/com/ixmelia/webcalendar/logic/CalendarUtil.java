/*
 * Lays out the day slots for a ViewData and distributes entries into them. getViewSlots finds the
 * Monday on or before the 1st of the chosen month and creates 42, 7 or 1 consecutive DayObjects
 * from there, depending on the view type. addCalendarEntries must run after that, because it
 * matches entries only against the slots that exist.
 */
package com.ixmelia.webcalendar.logic;

import com.ixmelia.webcalendar.data.DayObject;
import com.ixmelia.webcalendar.data.IxmeliaCalendarEntry;
import com.ixmelia.webcalendar.data.ViewData;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class CalendarUtil {

    /**
     * Clears every slot first, so repeated calls replace entries rather than accumulate them. Each
     * entry goes to the first slot with the same year, month and day. Entries outside the view are
     * dropped.
     */
    public static void addCalendarEntries(ViewData viewData,
                                          Vector<IxmeliaCalendarEntry> entries) {
        for (DayObject d : viewData.getDayObjects()) {
            d.getEntries().removeAllElements();
        }
        for (IxmeliaCalendarEntry e : entries) {
            for (DayObject d : viewData.getDayObjects()) {
                if (e.getCalendar().get(Calendar.YEAR) == d.getDay().get(Calendar.YEAR) &&
                        e.getCalendar().get(Calendar.MONTH) == d.getDay().get(Calendar.MONTH) &&
                        e.getCalendar().get(Calendar.DAY_OF_MONTH) == d.getDay().get(Calendar.DAY_OF_MONTH)) {
                    d.getEntries().add(e);
                    // Stops at the first match so that an entry is added to at most one slot.
                    break;
                }
            }
        }
    }

    public static void getViewSlots(ViewData viewData) {
        Calendar c = new GregorianCalendar();
        c.setTime(viewData.getChoosenDay().getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        // weekday of the 1st with Monday = 1 ... Sunday = 7
        int wd = c.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Saturday as 7, so decrementing gives Monday 1 to
        // Saturday 6, and Sunday's 0 becomes 7. If the 1st is a Wednesday, DAY_OF_WEEK 4 becomes
        // 3, and startDay is -2, which goes back to Monday.
        if (--wd == 0) wd = 7;
        viewData.setStartDay((wd - 1) * -1);
        c.add(Calendar.DAY_OF_MONTH, viewData.getStartDay());
        viewData.setFirstDay(c);
        // A separate copy is advanced, so firstDay keeps pointing at the first slot.
        Calendar loop = new GregorianCalendar();
        loop.setTime(c.getTime());
        if (viewData.getViewType() == ViewData.VIEW_MONTH) {
            createSlots(loop, viewData, 42);
        } else if (viewData.getViewType() == ViewData.VIEW_WEEK) {
            createSlots(loop, viewData, 7);
        } else if (viewData.getViewType() == ViewData.VIEW_DAY) {
            // An unknown view type creates no slots and leaves dayObjects as it was.
            createSlots(loop, viewData, 1);
        }
    }

    public static void createSlots(Calendar loop, ViewData viewData, int slots) {
        viewData.setDayObjects(new DayObject[slots]);
        for (int i = 0; i < slots; i++) {
            // Each slot gets its own Calendar because loop keeps moving forward. Sharing it would
            // make every slot show the final date.
            Calendar c = new GregorianCalendar();
            c.setTime(loop.getTime());
            viewData.getDayObjects()[i] = new DayObject(c);
            if ((i + 1) % 7 == 0) System.out.print("\n");
            loop.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
