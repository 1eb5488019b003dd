/*
 * Hands out thirteen fixed strings in random order without repeats, refilling the pool once it is
 * empty and never returning the same string twice in a row.
 */
package app.proto

import kotlin.random.Random

class PoemPicker {
    val nextPoem = PoemSource.poems().toMutableList()
    /**
     * Starts empty, so the first pick is never rejected.
     */
    var lastPoem = ""

    fun pick(): String {
        if (nextPoem.isEmpty()) {
            nextPoem.addAll(PoemSource.poems())
        }
        // The shared default Random is used on each call, so calls within the same millisecond
        // draw independent indices.
        val index = Random.nextInt(nextPoem.size)
        // A match is only possible right after a refill, e.g. when the string picked 13th is drawn
        // first again, and the recursion then draws another index.
        return if (nextPoem[index] == lastPoem) {
            pick()
        } else {
            nextPoem.removeAt(index).also { lastPoem = it }
        }
    }

    object PoemSource {
        /**
         * Builds a new list on each call, so a refill never shares storage with the pool.
         */
        @JvmStatic
        fun poems(): List<String> = listOf(
            "منظره آرام صحرا با تپه‌های شنی طلایی در هنگام غروب آفتاب",
            "جنگل مرموز با مه و گل‌های وحشی رنگارنگ",
            "کافه پر رفت و آمد در خیابانی زیر چترهای رنگارنگ",
            "آبشار باشکوه که از صخره‌های سنگی به سمت پایین سرازیر می‌شود و توسط پوشش گیاهی سرسبز احاطه شده است",
            "رودخانه آرام که در هنگام طلوع آفتاب از میان دره سرسبز می‌گذرد",
            "اتاق نشیمن مدرن با پنجره‌های بزرگ، دکوراسیون مینیمالیستی و پالت رنگی خنثی",
            "فضای اداری مدرن با مبلمان شیک، پنجره‌های بزرگ و منظره شهر",
            "آشپزخانه‌ای شیک و مدرن، کابینت‌های براق",
            "خیابان سنگفرش شده و درختانی با رنگ‌های پاییزی",
            "دریاچه آرام، انعکاس رنگ‌های گرم آسمان در آب و قایقی شناور بر سطح آب",
            "جنگل سرسبز، درختان بلند، نور خورشید که از بین شاخه‌ها می تابد",
            "ساحل آرام دریا، آسمان آبی، شن‌های نرم",
            "قله‌های برفی با تابش طلایی خورشید و ابرهای سفید"
        )
    }
}
