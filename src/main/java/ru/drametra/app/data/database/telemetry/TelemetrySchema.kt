/*
 * Defines the SQL for the session telemetry tables, their indexes and their immutability triggers,
 * and hands it to Room in two ways. The migration from version 31 to 32 runs every statement in
 * list order. The create callback runs only the trigger statements, and both paths read the same
 * list. The tables hang off session_telemetry_storage, which holds one route row per session,
 * through cascading foreign keys, so deleting a session removes its telemetry. Triggers make three
 * tables reject any UPDATE, so their rows can only be inserted or deleted.
 */
package ru.drametra.app.data.database.telemetry

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Raw SQL for the telemetry tables, applied by the 31 -> 32 migration.
object TelemetrySchema {
    /**
     * Runs when a database at version 31 is upgraded to 32. Room runs migrations inside a
     * transaction, so a failing statement aborts the whole upgrade. A CREATE that meets a table or
     * index that already exists also fails, since none of the statements use IF NOT EXISTS.
     */
    val migration: Migration = object : Migration(31, 32) {
        // The db handle is the raw SQLite connection, so these statements bypass Room's entity
        // mapping; afterwards Room checks the tables its entities map against the schema it
        // expects.
        override fun migrate(db: SupportSQLiteDatabase) {
            // Order matters: each index and trigger must come after the table it names, because
            // SQLite rejects them when that table is missing, while a foreign key may name a table
            // created later in the list.
            statements.forEach(db::execSQL)
        }
    }

    /**
     * Room calls onCreate only for a newly built database, after creating its entity tables. Here
     * nothing but triggers is executed, so the three tables the triggers target must already exist
     * at that point or execSQL throws.
     */
    val callback: RoomDatabase.Callback = object : RoomDatabase.Callback() {
        // On a freshly created database only the trigger statements are run.
        override fun onCreate(db: SupportSQLiteDatabase) {
            // The prefix test picks out the three CREATE TRIGGER strings. On any UPDATE,
            // session_telemetry_storage raises IMMUTABLE_RECORDING, telemetry_measurements raises
            // IDENTITY_CONFLICT and telemetry_recording_completion raises COMPLETION_CONFLICT. The
            // raw-string tables begin with CREATE TABLE once trimIndent drops their leading blank
            // line, and the indexes begin with CREATE INDEX or CREATE UNIQUE INDEX, so none of
            // them match.
            statements.filter { it.startsWith("CREATE TRIGGER") }.forEach(db::execSQL)
        }
    }

    /**
     * These constraints are the rules every writer must satisfy. A route row is either generation
     * 1 with schema_version 1 and null capture_id, started_seconds and started_nanos, or
     * generation 2 with schema_version 2 and all three set. Child tables fix generation at 2 and
     * reference (session_id, generation), so for a session whose route is (7, 1), inserting a
     * measurement fails its foreign key. Nanosecond fields stay within 0..999999999 and hashes are
     * exactly 32 bytes. Encoded blobs are 1..65536 bytes, capture_sequence is positive and unique
     * per session, and a batch receipt holds 1..500 records with eligible_gnss_records at most
     * total_records.
     */
    val statements = listOf(
        "CREATE TABLE telemetry_upload_batches (session_id INTEGER NOT NULL, batch_id TEXT NOT NULL, entries_sha256 BLOB NOT NULL, first_capture_sequence INTEGER NOT NULL, last_capture_sequence INTEGER NOT NULL, PRIMARY KEY(session_id,batch_id), " +
            "FOREIGN KEY(session_id) REFERENCES session_telemetry_storage(session_id) ON UPDATE NO ACTION ON DELETE CASCADE)",
        "CREATE UNIQUE INDEX index_telemetry_upload_batches_session_id_entries_sha256 ON telemetry_upload_batches(session_id,entries_sha256)",
        "CREATE TABLE telemetry_local_state (session_id INTEGER NOT NULL PRIMARY KEY, metadata_version INTEGER NOT NULL, completion_digest BLOB, derived_digest BLOB, " +
            "analytics_claimed INTEGER NOT NULL, registration_request BLOB, registration_confirmed INTEGER NOT NULL, FOREIGN KEY(session_id) REFERENCES session_telemetry_storage(session_id) ON UPDATE NO ACTION ON DELETE CASCADE)",
        """
            CREATE TABLE session_telemetry_storage (
             session_id INTEGER NOT NULL PRIMARY KEY REFERENCES sessions(id) ON DELETE CASCADE,
             generation INTEGER NOT NULL CHECK(generation IN (1,2)),
             schema_version INTEGER NOT NULL,
             capture_id TEXT,
             baseline TEXT NOT NULL DEFAULT 'measurement-v2-bridge/1',
             started_seconds INTEGER, started_nanos INTEGER CHECK(started_nanos BETWEEN 0 AND 999999999),
             CHECK((generation=1 AND schema_version=1 AND capture_id IS NULL AND started_seconds IS NULL AND started_nanos IS NULL) OR
                   (generation=2 AND schema_version=2 AND capture_id IS NOT NULL AND started_seconds IS NOT NULL AND started_nanos IS NOT NULL))
            )
        """.trimIndent(),
        "CREATE TRIGGER telemetry_route_immutable BEFORE UPDATE ON session_telemetry_storage\nBEGIN SELECT RAISE(ABORT,'IMMUTABLE_RECORDING'); END",
        """
            CREATE TABLE telemetry_measurements (
             session_id INTEGER NOT NULL,
             generation INTEGER NOT NULL DEFAULT 2 CHECK(generation=2),
             measurement_id TEXT NOT NULL,
             capture_sequence INTEGER NOT NULL CHECK(capture_sequence>0),
             recorded_seconds INTEGER NOT NULL,
             recorded_nanos INTEGER NOT NULL CHECK(recorded_nanos BETWEEN 0 AND 999999999),
             encoded_measurement BLOB NOT NULL CHECK(length(encoded_measurement) BETWEEN 1 AND 65536),
             content_sha256 BLOB NOT NULL CHECK(length(content_sha256)=32),
             eligible_gnss INTEGER NOT NULL CHECK(eligible_gnss IN (0,1)),
             PRIMARY KEY(session_id,measurement_id),
             FOREIGN KEY(session_id,generation) REFERENCES session_telemetry_storage(session_id,generation) ON DELETE CASCADE
            )
        """.trimIndent(),
        "CREATE TRIGGER measurement_immutable BEFORE UPDATE ON telemetry_measurements\nBEGIN SELECT RAISE(ABORT,'IDENTITY_CONFLICT'); END",
        """
            CREATE TABLE telemetry_component_index (
             session_id INTEGER NOT NULL, measurement_id TEXT NOT NULL,
             kind TEXT NOT NULL CHECK(kind IN ('gnss','quality','accel','gyro','power')),
             source INTEGER NOT NULL CHECK(source BETWEEN 1 AND 7),
             source_epoch TEXT NOT NULL, source_sequence INTEGER NOT NULL CHECK(source_sequence>0),
             time_epoch INTEGER NOT NULL CHECK(time_epoch>0),
             measured_seconds INTEGER NOT NULL,
             measured_nanos INTEGER NOT NULL CHECK(measured_nanos BETWEEN 0 AND 999999999),
             PRIMARY KEY(session_id,measurement_id,kind),
             FOREIGN KEY(session_id,measurement_id) REFERENCES telemetry_measurements(session_id,measurement_id) ON DELETE CASCADE
            )
        """.trimIndent(),
        "CREATE INDEX telemetry_component_range ON telemetry_component_index\n (session_id,kind,measured_seconds,measured_nanos,measurement_id)",
        """
            CREATE TABLE telemetry_batch_receipts (
             session_id INTEGER NOT NULL, generation INTEGER NOT NULL DEFAULT 2 CHECK(generation=2),
             batch_id TEXT NOT NULL, entries_sha256 BLOB NOT NULL CHECK(length(entries_sha256)=32),
             total_records INTEGER NOT NULL CHECK(total_records BETWEEN 1 AND 500),
             eligible_gnss_records INTEGER NOT NULL CHECK(eligible_gnss_records BETWEEN 0 AND total_records),
             PRIMARY KEY(session_id,batch_id),
             FOREIGN KEY(session_id,generation) REFERENCES session_telemetry_storage(session_id,generation) ON DELETE CASCADE
            )
        """.trimIndent(),
        """
            CREATE TABLE telemetry_derived_cache (
             session_id INTEGER NOT NULL, algorithm TEXT NOT NULL, algorithm_version INTEGER NOT NULL,
             input_digest BLOB NOT NULL CHECK(length(input_digest)=32),
             first_measurement_id TEXT NOT NULL, last_measurement_id TEXT NOT NULL,
             encoded_result BLOB NOT NULL,
             PRIMARY KEY(session_id,algorithm,algorithm_version,input_digest,first_measurement_id,last_measurement_id),
             FOREIGN KEY(session_id,first_measurement_id) REFERENCES telemetry_measurements(session_id,measurement_id) ON DELETE CASCADE,
             FOREIGN KEY(session_id,last_measurement_id) REFERENCES telemetry_measurements(session_id,measurement_id) ON DELETE CASCADE
            )
        """.trimIndent(),
        """
            CREATE TABLE telemetry_recording_completion (
             session_id INTEGER NOT NULL PRIMARY KEY,
             generation INTEGER NOT NULL DEFAULT 2 CHECK(generation=2),
             entries_sha256 BLOB NOT NULL CHECK(length(entries_sha256)=32),
             total_records INTEGER NOT NULL CHECK(total_records>=0),
             eligible_gnss_records INTEGER NOT NULL CHECK(eligible_gnss_records BETWEEN 0 AND total_records),
             last_capture_sequence INTEGER NOT NULL CHECK(last_capture_sequence>=0),
             total_laps INTEGER NOT NULL DEFAULT 0 CHECK(total_laps>=0),
             total_crossings INTEGER NOT NULL DEFAULT 0 CHECK(total_crossings>=0),
             derived_entries_sha256 BLOB NOT NULL CHECK(length(derived_entries_sha256)=32),
             FOREIGN KEY(session_id,generation) REFERENCES session_telemetry_storage(session_id,generation) ON DELETE CASCADE
            )
        """.trimIndent(),
        "CREATE TRIGGER telemetry_completion_immutable BEFORE UPDATE ON telemetry_recording_completion\nBEGIN SELECT RAISE(ABORT,'COMPLETION_CONFLICT'); END",
        """
            CREATE TABLE telemetry_laps (
             session_id INTEGER NOT NULL, generation INTEGER NOT NULL DEFAULT 2 CHECK(generation=2),
             lap_number INTEGER NOT NULL CHECK(lap_number>0),
             encoded_lap BLOB NOT NULL CHECK(length(encoded_lap) BETWEEN 1 AND 65536),
             content_sha256 BLOB NOT NULL CHECK(length(content_sha256)=32),
             PRIMARY KEY(session_id,lap_number),
             FOREIGN KEY(session_id,generation) REFERENCES session_telemetry_storage(session_id,generation) ON DELETE CASCADE
            )
        """.trimIndent(),
        """
            CREATE TABLE telemetry_crossings (
             session_id INTEGER NOT NULL, crossing_id TEXT NOT NULL,
             before_measurement_id TEXT NOT NULL, after_measurement_id TEXT NOT NULL,
             lap_number INTEGER NOT NULL CHECK(lap_number>=0),
             crossed_seconds INTEGER NOT NULL,
             crossed_nanos INTEGER NOT NULL CHECK(crossed_nanos BETWEEN 0 AND 999999999),
             encoded_crossing BLOB NOT NULL CHECK(length(encoded_crossing) BETWEEN 1 AND 65536),
             content_sha256 BLOB NOT NULL CHECK(length(content_sha256)=32),
             CHECK(before_measurement_id<>after_measurement_id),
             PRIMARY KEY(session_id,crossing_id),
             FOREIGN KEY(session_id,before_measurement_id) REFERENCES telemetry_measurements(session_id,measurement_id) ON DELETE CASCADE,
             FOREIGN KEY(session_id,after_measurement_id) REFERENCES telemetry_measurements(session_id,measurement_id) ON DELETE CASCADE
            )
        """.trimIndent(),
        "CREATE INDEX telemetry_crossing_range ON telemetry_crossings(session_id,lap_number,crossed_seconds,crossed_nanos,crossing_id)",
        "CREATE UNIQUE INDEX index_session_telemetry_storage_session_id_generation ON session_telemetry_storage(session_id,generation)",
        "CREATE UNIQUE INDEX index_telemetry_measurements_session_id_capture_sequence ON telemetry_measurements(session_id,capture_sequence)"
    )
}
