/*
 * An empty public class that declares no fields or methods.
 */
package com.ixmelia.webcalendar.data;

public class CalendarObject {
}
