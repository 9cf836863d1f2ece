/*
 * Read-only accessors for a request's optional session and recording fields, shared by message and
 * builder.
 */
package telemetry.v2;

import com.google.protobuf.MessageOrBuilder;

public interface RegisterRecordingRequestOrBuilder extends MessageOrBuilder {
   /**
    * Reports whether the session field is set, separating an unset field from a default one.
    */
   boolean hasSession();

   SessionMetadata getSession();

   SessionMetadataOrBuilder getSessionOrBuilder();

   boolean hasRecording();

   Recording getRecording();

   RecordingOrBuilder getRecordingOrBuilder();
}
