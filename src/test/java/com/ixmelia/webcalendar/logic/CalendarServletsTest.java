/*
 * Drives SmallCalendarServlet and ChangeMonthServlet with mocked requests whose session is backed
 * by a map, so a view stored by one call is the one the next call renders. Rendered pages are
 * checked for the month title, the 42-cell grid, the first day number and escaped entry text, and
 * month steps are checked across a year end and with no stored view.
 */
package com.ixmelia.webcalendar.logic;

import com.ixmelia.webcalendar.data.IxmeliaCalendarEntry;
import com.ixmelia.webcalendar.data.LanguageStore;
import com.ixmelia.webcalendar.data.ViewData;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

public class CalendarServletsTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so each test starts with this map
     * empty.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private final HttpServletRequest request = mock(HttpServletRequest.class);

    public CalendarServletsTest() {
        HttpSession session = mock(HttpSession.class);
        // Reads and writes go to the map, so a view that ChangeMonthServlet stores is seen by a
        // later page() call through the same request mock.
        when(session.getAttribute(anyString())).thenAnswer(i -> attributes.get(i.getArgument(0)));
        doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
        when(request.getSession()).thenReturn(session);
    }

    /**
     * A fresh response mock writes into a StringWriter, and the HTML written to it is returned.
     */
    private String page(boolean post) throws Exception {
        StringWriter body = new StringWriter();
        HttpServletResponse response = mock(HttpServletResponse.class);
        when(response.getWriter()).thenReturn(new PrintWriter(body));
        if (post) {
            new SmallCalendarServlet().doPost(request, response);
        } else {
            new SmallCalendarServlet().doGet(request, response);
        }
        return body.toString();
    }

    private static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so a match at the very end still counts:
        // "a<x>b<x>" splits into a, b and an empty string, which gives 2.
        return text.split(part, -1).length - 1;
    }

    private static String firstCell(String html) {
        // 20 is the length of the opening data cell tag, so the text up to the first line break,
        // trimmed, is that cell's day number.
        String cell = html.substring(html.indexOf("<td id=\"tcalTDData\">") + 20);
        return cell.substring(0, cell.indexOf("<br/>")).trim();
    }

    @Test
    public void pageDrawsTheSessionViewWithEscapedEntries() throws Exception {
        ViewData march = CalendarUtilTest.view(2026, Calendar.MARCH, 15, ViewData.VIEW_MONTH);
        march.setLanguage("swedish");
        IxmeliaCalendarEntry entry = CalendarUtilTest.entry(2026, Calendar.MARCH, 10);
        when(entry.getHeadline()).thenReturn("<b>Tom & \"Jerry\"</b>");
        when(entry.getDetailURL()).thenReturn("detail?id=1&x='y'");
        Vector<IxmeliaCalendarEntry> entries = new Vector<IxmeliaCalendarEntry>();
        entries.add(entry);
        CalendarUtil.addCalendarEntries(march, entries);
        attributes.put("viewData", march);

        String html = page(false);

        // The view's language is Swedish, so the title between the back and forward links uses the
        // Swedish month name.
        assertTrue(html.contains("<a href=\"ChangeMonthServlet?monthadd=-1\">&#171;</a> Mars 2026 "
                + "<a href=\"ChangeMonthServlet?monthadd=1\">&#187;</a>"));
        assertEquals(6, count(html, "<tr id=\"tcalTRData\">"));
        assertEquals(42, count(html, "<td id=\"tcalTDData\">"));
        // The grid has six rows of seven cells, and the first cell is 23 February because 1 March
        // 2026 is a Sunday.
        assertEquals("23", firstCell(html));
        // Both the link target and the headline are HTML-escaped, which covers the ampersand,
        // angle brackets and both kinds of quote.
        assertTrue(html.contains("<a href=\"detail?id=1&amp;x=&#39;y&#39;\" id=\"tcalLink\">"
                + "&lt;b&gt;Tom &amp; &quot;Jerry&quot;&lt;/b&gt;</a><br/>"));
    }

    @Test
    public void pageWithoutSessionViewShowsTheCurrentMonthAndStoresNothing() throws Exception {
        Calendar now = Calendar.getInstance();
        String html = page(true);

        // With no stored view, the page shows the current month in English and leaves the session
        // untouched.
        assertTrue(html.contains(LanguageStore.getMonth(now.get(Calendar.MONTH), "english") + " " + now.get(Calendar.YEAR)));
        assertEquals(42, count(html, "<td id=\"tcalTDData\">"));
        assertTrue(attributes.isEmpty());
    }

    /**
     * The GET path reuses doPost, and each step must end with a redirect back to the grid page.
     */
    private void changeMonth(String monthadd) throws Exception {
        HttpServletResponse response = mock(HttpServletResponse.class);
        when(request.getParameter("monthadd")).thenReturn(monthadd);
        new ChangeMonthServlet().doGet(request, response);
        verify(response).sendRedirect("SmallCalendarServlet");
    }

    @Test
    public void arrowsStepTheSessionViewAcrossTheYearEnd() throws Exception {
        attributes.put("viewData", CalendarUtilTest.view(2026, Calendar.DECEMBER, 31, ViewData.VIEW_MONTH));

        // One month after 31 December 2026 is 31 January 2027, which crosses the year end.
        changeMonth("1");
        String january = page(false);
        assertTrue(january.contains("January 2027"));
        // 1 January 2027 is a Friday, so the grid opens on Monday 28 December.
        assertEquals("28", firstCell(january));

        changeMonth("-1");
        assertTrue(page(false).contains("December 2026"));
    }

    @Test
    public void steppingWithoutSessionViewStartsFromTheCurrentMonthAndStoresIt() throws Exception {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, -12);

        changeMonth("-12");

        ViewData stored = (ViewData) attributes.get("viewData");
        // Only the year and month are compared, because the new view's day and time come from its
        // own clock reading.
        assertEquals(lastYear.get(Calendar.YEAR), stored.getChoosenDay().get(Calendar.YEAR));
        assertEquals(lastYear.get(Calendar.MONTH), stored.getChoosenDay().get(Calendar.MONTH));
        // The 42 slots show that the new view was laid out as a month grid before it was stored.
        assertEquals(42, stored.getDayObjects().length);
    }
}
