package com.ixmelia.webcalendar.logic;

import com.ixmelia.webcalendar.data.ViewData;

import java.io.IOException;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Moves the session's view by "monthadd" months and sends the browser back to the month grid.
 */
public class ChangeMonthServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest httpServletRequest,
                         HttpServletResponse httpServletResponse)
            throws ServletException, IOException {

        // GET is served exactly as POST.
        doPost(httpServletRequest, httpServletResponse);
    }


    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        ViewData viewData;
        // Same session attribute that SmallCalendarServlet reads; a new view when there is none.
        if (request.getSession().getAttribute("viewData") != null) {
            viewData = (ViewData) request.getSession().getAttribute("viewData");
        } else {
            viewData = new ViewData();
        }
        // Integer.parseInt throws NumberFormatException when "monthadd" is missing or not a whole
        // number. Calendar.add carries into the year, so December plus 1 gives January of the next
        // year.
        viewData.getChoosenDay().add(Calendar.MONTH, Integer.parseInt(request.getParameter("monthadd")));
        // The slots are rebuilt after the date moves so that the stored view shows the new month.
        CalendarUtil.getViewSlots(viewData);
        // A view made here is stored too, so later steps start from it.
        request.getSession().setAttribute("viewData", viewData);
        // After the redirect, reloading the page shows the month again without stepping it a
        // second time.
        response.sendRedirect("SmallCalendarServlet");
    }
}
