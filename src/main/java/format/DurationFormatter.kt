/*
 * Formats timestamps as Persian calendar dates with the persiandate library.
 */
package format

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/**
 * Turns a stored time in epoch milliseconds into the Solar Hijri date a list shows.
 */
object DurationFormatter {
    /**
     * Builds a new formatter on each call; the pattern "Y/m/d" gives year, month and day.
     */
    fun format(timeMillis: Long): String = PersianDateFormat("Y/m/d").format(PersianDate(timeMillis))
}
