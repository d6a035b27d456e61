/*
 * Builds a default month ViewData, which already computes its slots, then recomputes them through
 * getViewSlots.
 */
package com.ixmelia.webcalendar.test;

import com.ixmelia.webcalendar.data.ViewData;
import com.ixmelia.webcalendar.logic.CalendarUtil;

public class Test {

    public static void main(String[] args) {


        ViewData vd = new ViewData();
        CalendarUtil.getViewSlots(vd);

    }
}
