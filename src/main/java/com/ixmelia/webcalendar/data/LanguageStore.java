/*
 * Maps a Calendar month constant and a language name to a display month name. Only English and
 * Swedish are known, and any other input yields an empty string.
 */
package com.ixmelia.webcalendar.data;

import java.util.Calendar;

public class LanguageStore {

    /**
     * Months are zero-based Calendar constants, JANUARY through DECEMBER. Language matching
     * ignores case, so getMonth(Calendar.MARCH, "Swedish") returns "Mars". A null lang throws
     * NullPointerException for any valid month.
     */
    public static String getMonth(int monthID, String lang) {

        // The month is checked first, so an out-of-range monthID reaches default without ever
        // reading lang.
        switch (monthID) {
            case Calendar.JANUARY:
                if (lang.equalsIgnoreCase("english")) {
                    return "January";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Januari";
                }
                // Reached when the language is neither English nor Swedish, and this falls through
                // to the empty-string return.
                break;
            case Calendar.FEBRUARY:
                if (lang.equalsIgnoreCase("english")) {
                    return "February";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Februari";
                }
                break;
            case Calendar.MARCH:
                if (lang.equalsIgnoreCase("english")) {
                    return "March";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Mars";
                }
                break;
            case Calendar.APRIL:
                if (lang.equalsIgnoreCase("english")) {
                    return "April";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "April";
                }
                break;
            case Calendar.MAY:
                if (lang.equalsIgnoreCase("english")) {
                    return "May";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Maj";
                }
                break;
            case Calendar.JUNE:
                if (lang.equalsIgnoreCase("english")) {
                    return "June";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Juni";
                }
                break;
            case Calendar.JULY:
                if (lang.equalsIgnoreCase("english")) {
                    return "July";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Juli";
                }
                break;
            case Calendar.AUGUST:
                if (lang.equalsIgnoreCase("english")) {
                    return "August";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Augusti";
                }
                break;
            case Calendar.SEPTEMBER:
                if (lang.equalsIgnoreCase("english")) {
                    return "September";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "September";
                }
                break;
            case Calendar.OCTOBER:
                if (lang.equalsIgnoreCase("english")) {
                    return "October";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "Oktober";
                }
                break;
            case Calendar.NOVEMBER:
                if (lang.equalsIgnoreCase("english")) {
                    return "November";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "November";
                }
                break;
            case Calendar.DECEMBER:
                if (lang.equalsIgnoreCase("english")) {
                    return "December";
                } else if (lang.equalsIgnoreCase("swedish")) {
                    return "December";
                }
                break;
            // Covers month numbers outside 0 to 11, such as 12 or -1.
            default:
                break;
        }
        // An empty result lets the page header still render, with only the year showing.
        return "";
    }
}
