/*
 * Checks LanguageStore.getMonth against the JDK's month names for every month from January to
 * December in English and Swedish, and checks that an unknown language or a month index past
 * December gives an empty string.
 */
package com.ixmelia.webcalendar.data;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LanguageStoreTest {

    @Test
    public void monthNamesInEnglishAndSwedishIgnoringCase() {
        for (int m = Calendar.JANUARY; m <= Calendar.DECEMBER; m++) {
            assertEquals(new DateFormatSymbols(Locale.ENGLISH).getMonths()[m], LanguageStore.getMonth(m, "English"));
            // The language is passed in capitals and the store's name is lowercased before
            // comparing, so neither case has to match.
            assertEquals(new DateFormatSymbols(new Locale("sv")).getMonths()[m],
                    LanguageStore.getMonth(m, "SWEDISH").toLowerCase(Locale.ROOT));
        }
    }

    @Test
    public void otherLanguageOrIdGivesEmptyString() {
        assertEquals("", LanguageStore.getMonth(Calendar.MAY, "german"));
        assertEquals("", LanguageStore.getMonth(Calendar.UNDECIMBER, "english"));
    }
}
