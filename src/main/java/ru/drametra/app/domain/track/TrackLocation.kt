/*
 * A track's id and name, with the point used to measure distance.
 */
package ru.drametra.app.domain.track

import ru.drametra.app.data.model.LatLng

data class TrackLocation(val trackId: String, val name: String, val point: LatLng)
