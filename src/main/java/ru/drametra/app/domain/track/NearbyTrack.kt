/*
 * A candidate track paired with its distance from the user in meters.
 */
package ru.drametra.app.domain.track

data class NearbyTrack(val trackId: String, val name: String, val distanceMeters: Double)
