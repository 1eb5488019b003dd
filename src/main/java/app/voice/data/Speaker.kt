/*
 * Each apiName is the constant's name in lower case, so name() and apiName differ only in the
 * capital letter.
 */
package app.voice.data

/**
 * A voice-to-voice answer voice as the upload request names it: [apiName] is sent in the
 * "speaker" part.
 */
enum class Speaker(val apiName: String) {
    Sara("sara"),
    Shahhzad("shahhzad"),
    Nourai("nourai"),
    Dara("dara"),
    Pune("pune"),
    Bahar("bahar"),
    Kiani("kiani"),
    Sheyda("sheyda"),
    Shirin("shirin"),
    Parviz("parviz"),
    Bahman("bahman"),
    Ariya("ariya"),
    Farhad("farhad"),
}
