/*
 * Fixed list of config sections; their keys form the stored lastUpdate names that the sync
 * compares.
 */
package app.config.dao

/**
 * The config sections a feature tile and its lastUpdate timestamp are stored under; key is the
 * name the config server gives the entry.
 */
enum class ConfigKey(val key: String) {
    Quanomex("quanomex"),
    Talravio("talravio"),
    Cyraro("cyraro"),
    Melririx("melririx"),
    Meltevex("meltevex"),
    Palette("palette"),
}
