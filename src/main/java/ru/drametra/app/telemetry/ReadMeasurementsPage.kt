/*
 * Reads one page of up to 32 measurements at the cursor through a stub made for the upload and
 * owner, checks it against the snapshot and the completion manifest, and returns the measurements
 * with the next cursor.
 */
package ru.drametra.app.telemetry

import com.google.protobuf.MessageLite
import telemetry.v2.GetRecordingResponse
import telemetry.v2.ReadMeasurementsRequest
import telemetry.v2.RecordingCompletion
import telemetry.v2.SessionTelemetryServiceGrpcKt

internal suspend fun readMeasurementsPage(
	id: String,
	snapshot: GetRecordingResponse,
	manifest: RecordingCompletion,
	upload: MeasurementUpload,
	owner: String,
	client: (MeasurementUpload, String) -> SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub,
	cursor: String,
): Pair<List<MessageLite>, String> {
	val stub = client(upload, owner)
	val request = ReadMeasurementsRequest.newBuilder().setSessionId(id)
		.setLimit(32).setCursor(cursor).build()
	val response = stub.readMeasurements(request)
	// The page must belong to the same recording snapshot as the manifest.
	require(
		response.recording == snapshot.recording &&
		response.totalRecords == manifest.totalRecords &&
		response.eligibleGnssRecords == manifest.eligibleGnssRecords &&
		response.snapshotCaptureSequence == manifest.lastCaptureSequence,
	)
	// This return is reached only when the recording, total and eligible GNSS record counts and
	// the last capture sequence all match; otherwise require throws IllegalArgumentException.
	return response.measurementsList to response.nextCursor
}
