/*
 * Opens the device calendar's insert-event screen, prefilled from the function parameters. Missing
 * text fields become empty strings, and times are given in seconds and converted to milliseconds.
 * The screen opens and the analytics event is tracked only when some activity can handle the
 * intent; otherwise an error is logged.
 */
package com.prirero.android.functions;

import android.content.Intent;
import android.provider.CalendarContract;

import androidx.fragment.app.Fragment;

import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.utils.analytics.events.ExportCalendarEvent;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import o.AnalyticsTracker;
import common.Logger;

import org.joda.time.DateTime;

class AddToCalendarFunction extends PrireRoFunction {

    private static final String titleKey = "title";
    /**
     * The description is read from the "notes" parameter, not from "description".
     */
    private static final String descriptionKey = "notes";
    private static final String locationKey = "location";
    private static final String allDayKey = "is_all_day";
    private static final String urlKey = "url";
    private static final String startSecondsKey = "start_date";
    private static final String endSecondsKey = "end_date";

    @Override
    public void execute(Fragment fragment) {

        final Map<String, Object> parameters = getParameters();

        Object titleObject = parameters.get(titleKey);
        String title = (titleObject == null) ? "" : titleObject.toString();

        Object descriptionObject = parameters.get(descriptionKey);
        String description = (descriptionObject == null) ? "" : descriptionObject.toString();

        Object locationObject = parameters.get(locationKey);
        String location = (locationObject == null) ? "" : locationObject.toString();

        boolean allDay = CouchTyper.getBoolean(parameters.get(allDayKey));

        Object urlObject = parameters.get(urlKey);
        String url = (urlObject == null) ? "" : urlObject.toString();

        // Example: start_date 1700000000 becomes 1700000000000 ms; with no start_date, the event
        // starts at the current time.
        Number startDateNumber = CouchTyper.getNumber(parameters.get(startSecondsKey));
        long startDateMillis = (startDateNumber != null)
                ? TimeUnit.SECONDS.toMillis(startDateNumber.longValue())
                : DateTime.now().getMillis();

        // With no end_date, the end equals the start, giving an event of zero length.
        Number endDateNumber = CouchTyper.getNumber(parameters.get(endSecondsKey));
        long endDateMillis = (endDateNumber != null)
                ? TimeUnit.SECONDS.toMillis(endDateNumber.longValue())
                : startDateMillis;

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDateMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDateMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, allDay)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description + "\n\n" + url)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        // resolveActivity checks for a matching app first, so startActivityForResult is only
        // called when a calendar app exists.
        boolean hasCalendarApp = intent.resolveActivity(fragment.getActivity().getPackageManager()) != null;
        if (hasCalendarApp) {
            AnalyticsTracker.getInstance().track(new ExportCalendarEvent());

            int addToCalendarIntentId = 27083;
            fragment.startActivityForResult(intent, addToCalendarIntentId);
        } else {
            Logger.logError("Calendar app not found");
        }
    }
}
