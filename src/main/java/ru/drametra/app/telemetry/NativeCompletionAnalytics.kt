/*
 * Inside one Room transaction, loads the session, reads all its stored measurements page by page
 * into a NativeSessionUsage, and claims the session's analytics through claimAnalytics, so a
 * summary is produced only for a finished V2 session whose claim updates exactly one row; tracking
 * runs after the transaction commits.
 */
package ru.drametra.app.telemetry

import androidx.room.withTransaction
import javax.inject.Inject
import javax.inject.Singleton
import ru.drametra.app.analytics.ProductAnalytics
import ru.drametra.app.data.database.AppDatabase

@Singleton
class NativeCompletionAnalytics @Inject constructor(
	private val db: AppDatabase,
	private val store: MeasurementStore,
	private val analytics: ProductAnalytics,
) {
	suspend fun completed(id: Long) {
		val summary = db.withTransaction {
			val session = db.sessionDao().getSessionById(id) ?: return@withTransaction null
			if (session.status != "FINISHED" || !store.isV2(id)) return@withTransaction null
			val usage = NativeSessionUsage()
			var cursor = 0L
			var page = store.page(id, cursor, 100)
			while (page.isNotEmpty()) {
				page.forEach(usage::persisted)
				// Paging resumes after the last captureSequence seen, 100 rows at a time, and
				// stops on the first empty page.
				cursor = page.last().captureSequence
				page = store.page(id, cursor, 100)
			}
			val summary = usage.event(session.status) ?: return@withTransaction null
			// Report only if this call is the one that claims the session's analytics.
			if (store.dao.claimAnalytics(id) != 1) return@withTransaction null
			summary
		}
		if (summary != null) analytics.trackRaceboxSessionCompleted(summary)
	}
}
