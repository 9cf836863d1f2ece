/*
 * Read-only accessors for a protobuf message's session, capture, schema version, storage
 * generation and start time, shared by the message and its builder.
 */
package telemetry.v2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface RecordingOrBuilder extends MessageOrBuilder{
    String getSessionId();
    ByteString getSessionIdBytes();
    int getSchemaVersion();
    String getCaptureId();
    ByteString getCaptureIdBytes();
    /**
     * Raw enum number behind getGeneration.
     */
    int getGenerationValue();
    StorageGeneration getGeneration();
    boolean hasStartedAt();
    Instant getStartedAt();
    InstantOrBuilder getStartedAtOrBuilder();
}
