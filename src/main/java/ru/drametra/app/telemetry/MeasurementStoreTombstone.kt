/*
 * Saves a deleted v2 session, then clears its recorded rows.
 */
package ru.drametra.app.telemetry

import ru.drametra.app.data.model.Session

internal suspend fun MeasurementStore.tombstoneBody(session: Session) {
    require(session.isDeleted)
    require(isV2(session.id))
    db.sessionDao().updateSession(session)
    clearDeletedData(session.id)
}
