/*
 * Wraps the track gate DAO so callers read and write gates, each defined by two latitude/longitude
 * points, without managing ids or timestamps. Reads come either as a Flow or as a one-shot suspend
 * call, and writes stamp their times here.
 */
package ru.drametra.app.data.repository

import java.time.LocalDateTime
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import ru.drametra.app.data.database.TrackGateDao
import ru.drametra.app.data.model.TrackGate

@Singleton
class TrackGateRepository @Inject constructor(
    private val trackGateDao: TrackGateDao
) {
    fun getGatesForTrack(trackId: String): Flow<List<TrackGate>> {
        return trackGateDao.getGatesForTrack(trackId)
    }

    suspend fun getGatesForTrackOnce(trackId: String): List<TrackGate> {
        return trackGateDao.getGatesForTrackOnce(trackId)
    }

    suspend fun getGateById(id: String): TrackGate? {
        return trackGateDao.getByIdOnce(id)
    }

    /**
     * Generates a random UUID as the id and inserts the gate, then returns that same object.
     * metrics defaults to "SPEED".
     */
    suspend fun createGate(
        trackId: String,
        name: String,
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double,
        expectedBearing: Double? = null,
        userId: String? = null,
        metrics: String = "SPEED"
    ): TrackGate {
        // One captured value feeds both createdAt and updatedAt, so a new gate's two times are
        // equal. LocalDateTime holds local clock time with no zone or offset.
        val now = LocalDateTime.now()
        val gate = TrackGate(
            id = UUID.randomUUID().toString(),
            trackId = trackId,
            userId = userId,
            name = name,
            lat1 = lat1,
            lon1 = lon1,
            lat2 = lat2,
            lon2 = lon2,
            expectedBearing = expectedBearing,
            metrics = metrics,
            createdAt = now,
            updatedAt = now
        )
        trackGateDao.insert(gate)
        return gate
    }

    suspend fun updateGate(gate: TrackGate) {
        // Whatever updatedAt the caller set is replaced with the current time, while createdAt is
        // kept from the passed gate.
        val updatedGate = gate.copy(updatedAt = LocalDateTime.now())
        trackGateDao.update(updatedGate)
    }

    suspend fun deleteGate(gate: TrackGate) {
        trackGateDao.delete(gate)
    }

    /**
     * Unlike deleteGate, this needs only the id, so no gate has to be loaded first.
     */
    suspend fun deleteGateById(id: String) {
        trackGateDao.deleteById(id)
    }
}
