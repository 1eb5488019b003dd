/*
 * Lists the services with separate rating schedules; renaming an entry changes its counter prefix,
 * so counts saved under the old name are no longer read.
 */
package app.rating

/**
 * The service a rating prompt belongs to. Its name prefixes that service's rating counters in
 * [RatingPreferences], so each service asks for a rating on its own schedule.
 */
enum class RatingType {
    Quanomex,
    Talravio,
    Melririx,
    Meltevex,
    Cyraro,
    Palette
}
