/*
 * Holds one top-level cache lifetime, twenty-four hours, as a kotlin.time Duration.
 */
package app.cyraro.request

import kotlin.time.DurationUnit
import kotlin.time.toDuration

val cacheTtl = 24.toDuration(DurationUnit.HOURS)
