package app

import org.joda.time.DateTime

object DateTimeUtils {

    /**
     * The first start a meeting can be given, on a step of [intervalMillis] counted from midnight: not before
     * [fromMillis] and not before [defaultStartMillis]. With [acrossDays] the default start is the instant itself
     * (it may lie on a later day); without, only its time of day counts on the day of [fromMillis].
     */
    @JvmStatic
    fun firstSelectableTime(fromMillis: Long, defaultStartMillis: Long, intervalMillis: Long, acrossDays: Boolean): Long {
        val from = DateTime(fromMillis)
        val default = DateTime(defaultStartMillis)
        val earliest = if (acrossDays) default else from.withMillisOfDay(default.millisOfDay)
        val start = if (earliest.isAfter(from)) earliest else from
        val dayStart = start.withTimeAtStartOfDay().millis
        val steps = (start.millis - dayStart + intervalMillis - 1) / intervalMillis
        return dayStart + steps * intervalMillis
    }
}
