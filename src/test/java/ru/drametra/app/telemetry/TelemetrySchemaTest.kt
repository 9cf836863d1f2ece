/*
 * Checks that TelemetrySchema.migration builds the nine telemetry tables exactly as Room creates
 * them for AppDatabase. One in-memory database is built by Room and each table's columns, foreign
 * keys and indices are read from it. A second database has those tables dropped and rebuilt by the
 * migration, and each table is read back and compared with the first. Both sides pass through
 * plain, so column defaults are left out of the comparison.
 */
package ru.drametra.app.telemetry

import androidx.room.Room
import androidx.room.util.TableInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drametra.app.data.database.AppDatabase
import ru.drametra.app.data.database.telemetry.TelemetrySchema

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TelemetrySchemaTest {
    /**
     * Every name here is read from both databases; the drop step walks this list in reverse order.
     */
    private val tables = listOf("session_telemetry_storage", "telemetry_local_state", "telemetry_measurements",
        "telemetry_component_index", "telemetry_upload_batches", "telemetry_batch_receipts",
        "telemetry_recording_completion", "telemetry_laps", "telemetry_crossings")

    @Test
    fun migration31to32BuildsTheTablesRoomExpects() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val fresh = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val expected = tables.map { plain(TableInfo.read(fresh.openHelper.writableDatabase, it)) }
        val migrated = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val db = migrated.openHelper.writableDatabase
        // With foreign keys off, dropping a table that others still reference is not checked
        // against them.
        db.execSQL("PRAGMA foreign_keys=OFF")
        tables.reversed().forEach { db.execSQL("DROP TABLE $it") }
        TelemetrySchema.migration.migrate(db)
        // TableInfo equality covers name, columns, foreign keys and indices, so any difference in
        // one table fails here with both descriptions shown.
        expected.forEach { assertEquals(it, plain(TableInfo.read(db, it.name))) }
    }

    // Room checks a column's SQL default only when its entity declares one; none here does.
    private fun plain(info: TableInfo) = TableInfo(info.name,
        info.columns.mapValues { (_, c) -> TableInfo.Column(c.name, c.type, c.notNull, c.primaryKeyPosition, null, TableInfo.CREATED_FROM_UNKNOWN) },
        info.foreignKeys, info.indices)
}
