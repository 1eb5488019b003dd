/*
 * Holds one untyped target and casts it differently in each method, so an instance only works with
 * the methods that match what it was built with. With an o_2 target, a checks the Android outbox
 * path and builds an L0_2 around a B0_2 sender. With a key array, formatPersianDate expands a
 * fixed pattern from a Clock. With a MeasurementRuntime, isPlayStoreCompatible checks the Play
 * Store version, and get returns a PaletteItem target.
 */
package collections.persistent2

import calendar.Clock
import io.sentry.B0_2
import io.sentry.E_2
import io.sentry.I_2
import io.sentry.L0_2
import io.sentry.M0_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.o_2
import io.sentry.s1_2
import io.sentry.w1_2
import java.io.File
import measurement.MeasurementRuntime
import outbox.OutboxPaths
import palette.PaletteDto
import palette.PaletteItem
import palette.ProcessingStatus
import geometry.ConversionUtils
import wrappers.PackageManagerWrapper
import wrappers.PackageManagers

/**
 * Фабрика отправки outbox-конвертов Sentry; также форматирует персидскую дату по шаблону
 * и проверяет версию Play Store для Install Referrer.
 */
class SentryOutboxFactory(var target: Any?) : ProcessingStatus, M0_2 {

    /**
     * Passes the 24 format keys in the same order as arrayItems in formatPersianDate, which pairs
     * target keys with arrayItems by position, so a target may not hold more keys than that array.
     */
    constructor() : this(arrayOf(
        "a", "l", "j", "F", "Y", "H", "i", "s", "d", "g", "n", "m", "t", "w", "y", "z", "A", "L", "X",
        "C", "E", "P", "Q", "R"
    ))

    /**
     * The Int is dropped and target starts as null, so target must be assigned before any method
     * that casts it.
     */
    constructor(ignored: Int) : this(null)

    /**
     * Returns null when the outbox path is missing or fails OutboxPaths.isValidPath, after passing
     * s1_2.ERROR and a message to the options logger's c; otherwise the sender and the returned
     * L0_2 share the logger from options.
     */
    override fun a(hub: E_2, options: w1_2): L0_2? {

        ConversionUtils.requireNonNullMsg(hub, "Hub is required")
        ConversionUtils.requireNonNullMsg(options, "SentryOptions is required")

        // target must be an o_2 whose a field holds SentryAndroidOptions; any other target fails
        // these casts.
        val androidOptions = (target as o_2).a
        val outboxPath = (androidOptions as SentryAndroidOptions).getOutboxPath()
        if (outboxPath == null || !OutboxPaths.isValidPath(outboxPath, options.logger)) {
            options.logger.c(s1_2.ERROR, "No outbox dir path is defined in options.")
            return null
        }
        val outboxSender = B0_2(
            hub,
            options.getEnvelopeReader(),
            options.getSerializer(),
            options.getLogger(),
            options.getFlushTimeoutMillis(),
            options.getMaxQueueSize()
        )
        val logger: I_2 = options.getLogger()
        val outboxDir = File(outboxPath)
        return L0_2(logger, outboxPath, outboxSender, outboxDir)
    }

    fun formatPersianDate(persianDate: Clock): String {
        var format = "Y/m/d"
        // A two-digit year is kept, a three-digit year keeps only its third digit, and a longer
        // one keeps characters 2 and 3, so 1402 gives 02.
        val fromJalili = (if ((persianDate.year).toString().length == 2) (persianDate.year).toString() else if ((persianDate.year).toString().length == 3) (persianDate.year).toString().substring(2, 3) else (persianDate.year).toString().substring(2, 4))

        // Every entry is computed up front, even for keys the pattern never uses; t gives 29 for
        // month 12 of a non-leap year, 30 for months 7 to 11 and for month 12 of a leap year, and
        // 31 for months 1 to 6.
        val formattedDate: HashMap<String, String> = hashMapOf<String, String>(
            Pair("a", if (persianDate.hour < 12) "ق.ظ" else "ب.ظ"),
            Pair("l", persianDate.dayNames[Clock.dayOfWeek(persianDate)]),
            Pair("j", persianDate.day.toString()),
            Pair("F", persianDate.monthName()),
            Pair("Y", persianDate.year.toString()),
            Pair("H", paddleNumTwo(persianDate.hour.toString())),
            Pair("i", paddleNumTwo(persianDate.minute.toString())),
            Pair("s", paddleNumTwo(persianDate.second.toString())),
            Pair("d", paddleNumTwo(persianDate.day.toString())),
            Pair("g", persianDate.hour12().toString()),
            Pair("n", persianDate.month.toString()),
            Pair("m", paddleNumTwo(persianDate.month.toString())),
            Pair("t", ((if(persianDate.month== 12 && !Clock.isLeap(persianDate.year)) 29 else if(persianDate.month <= 6) 31 else 30 )).toString()),
            Pair("w", Clock.dayOfWeek(persianDate).toString()),
            Pair("y", fromJalili),
            // порядковый номер дня в году
            Pair("z", run {
                // Day plus 31 for each earlier month up to 6 and 30 for each later one, so month 8
                // day 5 gives 6*31 + 30 + 5 = 221; month 1 adds nothing.
                var days: Int = persianDate.day
                for (index in 1..persianDate.month - 1) {
                    if (index <= 6) {
                        days += 31
                    } else {
                        days += 30
                    }
                }
                days
            }.toString()),
            Pair("A", if (persianDate.hour < 12) "قبل از ظهر" else "بعد از ظهر"),
            Pair("L", if (Clock.isLeap(persianDate.year)) "1" else "0"),
            Pair("X", persianDate.textForX()),
            Pair("C", persianDate.textForC()),
            Pair("E", persianDate.textForE()),
            Pair("P", persianDate.textForP()),
            Pair("Q", persianDate.shortDayNames[Clock.dayOfWeek(persianDate)]),
            Pair("R", persianDate.dayInitials[Clock.dayOfWeek(persianDate)])
        )
        val arrayItems: Array<String> = arrayOf(
            "a",
            "l",
            "j",
            "F",
            "Y",
            "H",
            "i",
            "s",
            "d",
            "g",
            "n",
            "m",
            "t",
            "w",
            "y",
            "z",
            "A",
            "L",
            "X",
            "C",
            "E",
            "P",
            "Q",
            "R"
        )
        (target as Array<String>).forEachIndexed { index, each -> format = format.replace(each, formattedDate.get(arrayItems[index]) as String) }

        // Keys are replaced one after another in target order: for year 1402, month 5, day 9, Y
        // gives 1402/m/d, then d gives 1402/m/09, then m gives 1402/05/09.
        return format
    }


    /**
     * Проверяет, что путь к директории пригоден для использования.
     */
    override fun c(path: String, logger: I_2): Boolean {
        return OutboxPaths.isValidPath(path, logger)
    }

    /**
     * Returns true only when com.android.vending reports a versionCode of at least 80837300; a
     * null PackageManagerWrapper or any thrown Exception gives false after a message on the
     * runtime logger's channel.
     */
    fun isPlayStoreCompatible(): Boolean {
        val packageName: MeasurementRuntime = (target as MeasurementRuntime)
        try {
            val packageManager: PackageManagerWrapper? = PackageManagers.get(packageName.context)
            if (packageManager == null) {
                MeasurementRuntime.ensureInitialized(packageName.logger)
                packageName.logger.channel.log(
                    "Failed to get PackageManager for Install Referrer Play Store compatibility check"
                )
                return false
            }
            val packageInfo = packageManager.getPackageInfo(
                0x80,
                "com.android.vending"
            )
            val versionCode: Int = packageInfo.versionCode
            return versionCode >= 80837300
        } catch (e: java.lang.Exception) {
            MeasurementRuntime.ensureInitialized(packageName.logger)
            packageName.logger.channel.logException(
                e, "Failed to retrieve Play Store version for Install Referrer"
            )
            return false
        }
    }

    /**
     * The index is not read; target must be a PaletteItem, which is returned as the PaletteDto.
     */
    override fun get(index: Int): PaletteDto {
        return target as PaletteItem
    }

    companion object {
        @JvmStatic
        fun paddleNumTwo(number: String): String {
            return if (number.length < 2) "0${number}" else number
        }

        @JvmStatic
        fun padToTwoDigits(number: String): String {
            return if (number.length < 2) "0${number}" else number
        }
    }
}
