/*
 * Groups a session with its possibly missing track and configuration, its laps, an optional best
 * lap and its GPS points into one immutable value.
 */
package ru.drametra.app.data.repository

import ru.drametra.app.data.model.GpsPoint
import ru.drametra.app.data.model.Lap
import ru.drametra.app.data.model.Session
import ru.drametra.app.data.model.Track
import ru.drametra.app.data.model.TrackConfiguration

data class TrackDetails(
    val session: Session,
    val track: Track?,
    val trackConfiguration: TrackConfiguration?,
    val laps: List<Lap>,
    val bestLap: Lap?,
    val gpsPoints: List<GpsPoint>
)
