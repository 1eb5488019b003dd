package app.common

import java.math.BigDecimal
import java.math.RoundingMode

/** A size in megabytes with one decimal, rounded up ("1.1"); nothing or less prints "0". */
fun formatMegabytes(megabytes: Double): String =
    if (megabytes <= 0) "0" else BigDecimal(megabytes.toString()).setScale(1, RoundingMode.UP).toDouble().toString()
