/*
 * Renders a small month table as an HTML fragment for both GET and POST. It takes the ViewData
 * stored in the session under "viewData", or, if none is stored, a fresh default built only for
 * this response. It writes a header row with the month name, year and previous/next links, then
 * one cell per day slot, placed seven to a row. Entry headlines and URLs are HTML-escaped before
 * output.
 */
package com.ixmelia.webcalendar.logic;

import com.ixmelia.webcalendar.data.DayObject;
import com.ixmelia.webcalendar.data.LanguageStore;
import com.ixmelia.webcalendar.data.IxmeliaCalendarEntry;
import com.ixmelia.webcalendar.data.ViewData;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SmallCalendarServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest httpServletRequest,
                         HttpServletResponse httpServletResponse)
            throws ServletException, IOException {

        // GET and POST produce the same output.
        doPost(httpServletRequest, httpServletResponse);
    }


    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        ViewData viewData;
        if (request.getSession().getAttribute("viewData") != null) {
            viewData = (ViewData) request.getSession().getAttribute("viewData");
        } else {
            viewData = new ViewData();
        }
        PrintWriter out = response.getWriter();
        out.println("<table id=\"tcalTable\">");
        out.println("<tr id=\"tcalTRTop\">");
        // The arrows link to ChangeMonthServlet with monthadd -1 or 1. The month name depends on
        // the session language, for example "Januari" when it is Swedish.
        out.println("<td id=\"tcalTDTop\" colspan=\"7\" style=\"text-align:center;\"><a href=\"ChangeMonthServlet?monthadd=-1\">&#171;</a> " +
                LanguageStore.getMonth(viewData.getChoosenDay().get(Calendar.MONTH), viewData.getLanguage()) + " " + viewData.getChoosenDay().get(Calendar.YEAR) +
                " <a href=\"ChangeMonthServlet?monthadd=1\">&#187;</a></td>");
        out.println("</tr>");
        for (int i = 0; i < viewData.getDayObjects().length; i++) {
            DayObject dobj = viewData.getDayObjects()[i];
            // A row opens on slots 0, 7, 14 and so on, and closes after slots 6, 13 and so on, so
            // 42 slots give six full rows.
            if (i % 7 == 0) {
                out.println("<tr id=\"tcalTRData\">");
            }
            out.println("<td id=\"tcalTDData\">");
            out.println(dobj.getDay().get(Calendar.DAY_OF_MONTH) + "<br/>");
            for (IxmeliaCalendarEntry tce : dobj.getEntries()) {
                out.println("<a href=\"" + escapeHtml(tce.getDetailURL()) + "\" id=\"tcalLink\">" + escapeHtml(tce.getHeadline()) + "</a><br/>");
            }
            out.println("</td>");
            if ((i + 1) % 7 == 0) {
                out.println("</tr>");
            }
        }
        out.println("</table>");
    }

    /**
     * Replaces the five HTML-special characters in one pass, so text that is already escaped is
     * never escaped again. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null comes
     * back as null, which string concatenation prints as the text "null".
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(ch);
            }
        }
        return sb.toString();
    }
}
