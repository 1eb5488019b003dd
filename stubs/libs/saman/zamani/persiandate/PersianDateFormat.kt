// Stand-in for the PersianDate library's formatter (saman.zamani.persiandate), which no reachable registry
// serves. format() fills a pattern of letters: l day name, j day, d two-digit day, F month name, m two-digit
// month, n month, Y year, y two-digit year, H hour, i minute, s second; other characters stay as they are.
package saman.zamani.persiandate

class PersianDateFormat(private val pattern: String = "l j F Y H:i:s") {

    fun format(date: PersianDate): String {
        val out = StringBuilder()
        for (c in pattern) {
            out.append(
                when (c) {
                    'l' -> date.dayName()
                    'j' -> date.shDay.toString()
                    'd' -> two(date.shDay)
                    'F' -> date.monthName()
                    'm' -> two(date.shMonth)
                    'n' -> date.shMonth.toString()
                    'Y' -> date.shYear.toString()
                    'y' -> two(date.shYear % 100)
                    'H' -> two(date.hour)
                    'i' -> two(date.minute)
                    's' -> two(date.second)
                    else -> c.toString()
                }
            )
        }
        return out.toString()
    }

    private fun two(value: Int) = value.toString().padStart(2, '0')
}
