/*
 * Builds a stub for the upload and owner, then requests one page of up to 32 crossings at the
 * given cursor, returning the crossings with the server's next cursor for the following call.
 */
package ru.drametra.app.telemetry

import com.google.protobuf.MessageLite
import telemetry.v2.GetRecordingResponse
import telemetry.v2.ReadCrossingsRequest
import telemetry.v2.SessionTelemetryServiceGrpcKt

internal suspend fun readCrossingsPage(
	id: String, snapshot: GetRecordingResponse, upload: MeasurementUpload, owner: String,
	client: (MeasurementUpload, String) -> SessionTelemetryServiceGrpcKt.SessionTelemetryServiceCoroutineStub,
	cursor: String,
): Pair<List<MessageLite>, String> {
	val stub = client(upload, owner)
	val response = stub.readCrossings(
		ReadCrossingsRequest.newBuilder().setSessionId(id).setLimit(32)
			.setCursor(cursor).build(),
	)
	// The page must be read from the same session version as the snapshot.
	require(response.snapshotSessionVersion == snapshot.session.version)
	// If the snapshot version differs, require throws IllegalArgumentException before this line,
	// so a page from another session version is never returned.
	return response.crossingsList to response.nextCursor
}
