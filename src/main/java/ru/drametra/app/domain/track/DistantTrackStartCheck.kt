/*
 * Decides whether starting a track should first prompt the user, because the selected track lies
 * more than 5 km away while other tracks are close. evaluate measures distances with GeodesyUtils.
 * It checks the selected track with isFar, then screens the others with the same bound taken
 * inclusively, and returns a StartCheckDecision.
 */
package ru.drametra.app.domain.track

import ru.drametra.app.data.model.LatLng
import ru.drametra.app.data.model.TrackConfiguration
import ru.drametra.app.util.GeodesyUtils

/**
 * Distance beyond which a track is treated as too far from the user.
 */
const val DISTANT_THRESHOLD_METERS: Double = 5_000.0

/**
 * Added to both bounds, so a distance just over the threshold, such as 5000.0000005 m, still
 * counts as near rather than far.
 */
private const val THRESHOLD_EPSILON_METERS: Double = 1e-6

/**
 * A position is usable only when it is a finite coordinate within geographic ranges.
 * (0.0, 0.0) is rejected as well.
 */
fun isValidPosition(latitude: Double, longitude: Double): Boolean {
    if (!latitude.isFinite() || !longitude.isFinite()) return false
    if (latitude < -90.0 || latitude > 90.0 || longitude < -180.0 || longitude > 180.0) return false
    return !(latitude == 0.0 && longitude == 0.0)
}

object DistantTrackStartCheck {

    /**
     * Returns the sector point of the supplied configurations nearest to [currentPosition],
     * or null when there are no points.
     */
    fun nearestGeometryPoint(
        configurations: List<TrackConfiguration>,
        currentPosition: LatLng,
    ): LatLng? = configurations
        .flatMap { configuration -> configuration.sectors.flatMap { it.points } }
        .minByOrNull { point -> GeodesyUtils.calculateDistance(currentPosition, point) }

    fun evaluate(
        currentPosition: LatLng?,
        selected: TrackLocation?,
        others: List<TrackLocation>,
    ): StartCheckDecision {
        // Without a position or a selection there is nothing to compare, so the check is skipped.
        if (currentPosition == null || selected == null) return StartCheckDecision.StartDirectly

        val distance = GeodesyUtils.calculateDistance(currentPosition, selected.point)
        if (!isFar(distance)) return StartCheckDecision.StartDirectly

        // Keeps tracks whose id differs from the selected one and which are within the bound isFar
        // rejects, nearest first, so a track at 4,000 m comes before one at 4,800 m.
        val candidates = others.asSequence()
            .filter { it.trackId != selected.trackId }
            .map { NearbyTrack(it.trackId, it.name, GeodesyUtils.calculateDistance(currentPosition, it.point)) }
            .filter { it.distanceMeters <= DISTANT_THRESHOLD_METERS + THRESHOLD_EPSILON_METERS }
            .sortedBy { it.distanceMeters }
            .toList()

        return if (candidates.isEmpty()) {
            StartCheckDecision.StartDirectly
        } else {
            StartCheckDecision.Prompt(selected.trackId, selected.name, candidates)
        }
    }

    fun isFar(distanceMeters: Double): Boolean =
        distanceMeters > DISTANT_THRESHOLD_METERS + THRESHOLD_EPSILON_METERS
}
