// Stand-in for the PersianDate library (saman.zamani.persiandate), which no reachable registry serves.
// Only what the app's code calls: a date made from now or from epoch milliseconds, its time, and its
// Solar Hijri (Jalali) fields, computed for the default time zone.
package saman.zamani.persiandate

import java.util.Calendar

class PersianDate(val time: Long = System.currentTimeMillis()) {

    private val calendar: Calendar = Calendar.getInstance().apply { timeInMillis = this@PersianDate.time }

    val grgYear: Int get() = calendar.get(Calendar.YEAR)
    val grgMonth: Int get() = calendar.get(Calendar.MONTH) + 1
    val grgDay: Int get() = calendar.get(Calendar.DAY_OF_MONTH)
    val hour: Int get() = calendar.get(Calendar.HOUR_OF_DAY)
    val minute: Int get() = calendar.get(Calendar.MINUTE)
    val second: Int get() = calendar.get(Calendar.SECOND)

    private val jalali: IntArray by lazy { toJalali(grgYear, grgMonth, grgDay) }
    val shYear: Int get() = jalali[0]
    val shMonth: Int get() = jalali[1]
    val shDay: Int get() = jalali[2]

    /** 1 = Saturday ... 7 = Friday, as the Persian week runs. */
    fun dayOfWeek(): Int = calendar.get(Calendar.DAY_OF_WEEK) % 7 + 1

    fun dayName(): String = DAY_NAMES[dayOfWeek() - 1]

    fun monthName(): String = MONTH_NAMES[shMonth - 1]

    companion object {
        private val DAY_NAMES = arrayOf("شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنج‌شنبه", "جمعه")
        private val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )
        private val DAYS_BEFORE_MONTH = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        /** Gregorian year, month (1-12), day to Jalali year, month, day: days counted in 33-year cycles. */
        fun toJalali(gy: Int, gm: Int, gd: Int): IntArray {
            val gy2 = if (gm > 2) gy + 1 else gy
            var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1]
            var jy = -1595 + 33 * (days / 12053)
            days %= 12053
            jy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                jy += (days - 1) / 365
                days = (days - 1) % 365
            }
            val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
            val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
            return intArrayOf(jy, jm, jd)
        }
    }
}
