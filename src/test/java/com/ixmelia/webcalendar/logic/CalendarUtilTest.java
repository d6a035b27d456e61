/*
 * Checks how CalendarUtil lays out a view's day slots and places entries into them. The view
 * helper sets the chosen day and view type and then builds the slots, and each entry mock carries
 * only a date and time. The tests cover the month grid that starts on a Monday, the week and day
 * views, and where entries are placed.
 */
package com.ixmelia.webcalendar.logic;

import com.ixmelia.webcalendar.data.DayObject;
import com.ixmelia.webcalendar.data.IxmeliaCalendarEntry;
import com.ixmelia.webcalendar.data.ViewData;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

public class CalendarUtilTest {

    /**
     * CalendarServletsTest also uses this helper, and it gets back a view whose slots are already
     * built.
     */
    static ViewData view(int year, int month, int day, int viewType) {
        ViewData viewData = new ViewData();
        viewData.setChoosenDay(new GregorianCalendar(year, month, day));
        viewData.setViewType(viewType);
        CalendarUtil.getViewSlots(viewData);
        return viewData;
    }

    static IxmeliaCalendarEntry entry(int year, int month, int day) {
        IxmeliaCalendarEntry entry = mock(IxmeliaCalendarEntry.class);
        // Slots hold midnight of their day, so an entry at 14:30 can only land in a slot if it is
        // matched by date.
        when(entry.getCalendar()).thenReturn(new GregorianCalendar(year, month, day, 14, 30));
        return entry;
    }

    @Test
    public void monthGridStartsOnTheMondayOnOrBeforeTheFirst() {
        // 1 March 2026 is a Sunday, so the grid starts six days earlier.
        ViewData march = view(2026, Calendar.MARCH, 15, ViewData.VIEW_MONTH);
        // The grid starts 6 days before the 1st, and its 42 slots run from 23 February to 5 April.
        // The last day is one past the final slot.
        assertEquals(-6, march.getStartDay());
        assertEquals(42, march.getDayObjects().length);
        assertEquals(new GregorianCalendar(2026, Calendar.FEBRUARY, 23).getTime(), march.getDayObjects()[0].getDay().getTime());
        assertEquals(new GregorianCalendar(2026, Calendar.APRIL, 5).getTime(), march.getDayObjects()[41].getDay().getTime());
        assertEquals(new GregorianCalendar(2026, Calendar.APRIL, 6).getTime(), march.getLastDay().getTime());

        // 1 June 2026 is a Monday, so the grid starts on it.
        ViewData june = view(2026, Calendar.JUNE, 30, ViewData.VIEW_MONTH);
        assertEquals(0, june.getStartDay());
        assertEquals(new GregorianCalendar(2026, Calendar.JUNE, 1).getTime(), june.getDayObjects()[0].getDay().getTime());
    }

    @Test
    public void weekAndDayViewsTakeSevenAndOneSlotsFromTheFirstDay() {
        ViewData week = view(2026, Calendar.MARCH, 15, ViewData.VIEW_WEEK);
        assertEquals(7, week.getDayObjects().length);
        // The week starts on the grid's first Monday, 23 February, not in the week of the chosen
        // 15th, so slot 6 is 1 March.
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 1).getTime(), week.getDayObjects()[6].getDay().getTime());

        ViewData day = view(2026, Calendar.MARCH, 15, ViewData.VIEW_DAY);
        assertEquals(1, day.getDayObjects().length);
        // The day view also takes the grid's first day rather than the chosen day.
        assertEquals(new GregorianCalendar(2026, Calendar.FEBRUARY, 23).getTime(), day.getDayObjects()[0].getDay().getTime());
    }

    @Test
    public void entriesLandInTheirDayOnceAndOutsideEntriesAreDropped() {
        ViewData march = view(2026, Calendar.MARCH, 15, ViewData.VIEW_MONTH);
        IxmeliaCalendarEntry inMarch = entry(2026, Calendar.MARCH, 10);
        IxmeliaCalendarEntry firstCell = entry(2026, Calendar.FEBRUARY, 23);
        // The 6 April entry falls on the last day, which is one past the grid, and the 2025 entry
        // is a year out, so both are dropped.
        Vector<IxmeliaCalendarEntry> entries = new Vector<IxmeliaCalendarEntry>(Arrays.asList(inMarch, firstCell,
                entry(2026, Calendar.APRIL, 6), entry(2025, Calendar.MARCH, 10)));

        CalendarUtil.addCalendarEntries(march, entries);
        // A second pass with the same entries must not place any of them twice.
        CalendarUtil.addCalendarEntries(march, entries);

        assertEquals(Arrays.asList(firstCell), march.getDayObjects()[0].getEntries());
        // Slot 15 is 10 March, counting from 23 February in slot 0 and 1 March in slot 6.
        assertEquals(Arrays.asList(inMarch), march.getDayObjects()[15].getEntries());
        int placed = 0;
        for (DayObject d : march.getDayObjects()) {
            placed += d.getEntries().size();
        }
        assertEquals(2, placed);
    }
}
