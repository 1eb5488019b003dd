/*
 * Groups a TalravioTracker and a MelririxTracker as read-only properties of one object.
 */
package initializers

import app.talravio.data.TalravioTracker
import melririx.MelririxTracker

class TrackersHolder(
    val talravioTracker: TalravioTracker, val melririxTracker: MelririxTracker
)
