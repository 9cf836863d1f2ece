/*
 * Builds the protobuf FileDescriptor for telemetry/v2/measurement.proto, once, when the class is
 * initialized, and hands it out through getDescriptor. The static block first parses
 * descriptorData into that descriptor. It then takes each top-level message descriptor by its
 * position and pairs it with a FieldAccessorTable that lists the camel-case names of the message's
 * fields, followed by the names of its oneofs. These pairs are the shared state of the class and
 * carry no access modifier, so other code in telemetry.v2 reads them. The descriptor must exist
 * before any lookup, and the positions must follow the order of the messages inside
 * descriptorData.
 */
package telemetry.v2;

/**
 * Final, with a private constructor, so the class cannot be subclassed or instantiated from
 * outside and acts only as a holder of static descriptor state.
 */
public final class TelemetryV2Proto {
  private TelemetryV2Proto() {}

  /**
   * Casts the ExtensionRegistry to its ExtensionRegistryLite supertype and delegates to the
   * overload below, so both registry kinds share one body. The explicit cast selects the Lite
   * overload; without it the call would resolve to this same method and recurse until the stack
   * overflows.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so the registry passed in is left unchanged whatever it holds. A null
   * argument is never dereferenced either, so calling this with null does not throw.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * Any caller outside this class triggers class initialization first, so it receives the
   * descriptor built in the static block. If building the descriptor threw, the class fails to
   * initialize and the call throws instead of returning null. Inside the static block, every call
   * comes after the assignment, which is what lets the message lookups read it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Written exactly once, in the static block, before the getDescriptor calls that read it.
   * Nothing else in this class assigns it, so after initialization it stays fixed for the life of
   * the class.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  /**
   * Each message gets two fields: its Descriptor, taken from the file descriptor by position, and
   * a FieldAccessorTable that maps the descriptor's fields and oneofs to Java accessor names.
   * Being static final, each is set exactly once in the static block; a declaration without an
   * assignment there would not compile. The Instant pair is filled from position 0.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Instant_descriptor;
  /**
   * A FieldAccessorTable built only from a descriptor and a name array resolves no methods yet.
   * Reflection on the names, such as Seconds becoming getSeconds, happens when
   * ensureFieldAccessorsInitialized is later called with the message and builder classes. A name
   * with no matching accessor therefore fails at that later call, not while this class
   * initializes.
   */
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Instant_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Quantity_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Quantity_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Meta_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Meta_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Gnss_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Gnss_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Quality_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Quality_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Window_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Window_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Vector_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Vector_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Power_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Power_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_RawField_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_RawField_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_RawPacket_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_RawPacket_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Diagnostics_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Diagnostics_fieldAccessorTable;
  /**
   * The Measurement pair is filled from position 11, because eleven top-level messages come before
   * Measurement in descriptorData. Moving a message earlier or later in the string shifts every
   * later position, and each get call must move with it.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Measurement_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Measurement_fieldAccessorTable;
  /**
   * Envelope sits at position 12. Its descriptor is what several request and response messages
   * point to by the full name .telemetry.v2.Envelope.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Envelope_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Envelope_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Recording_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Recording_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_SessionMetadata_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_SessionMetadata_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_SessionStats_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_SessionStats_fieldAccessorTable;
  /**
   * GetCapabilitiesRequest has no fields, yet it still gets a descriptor and a table; its table is
   * built with an empty name array.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_GetCapabilitiesRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_GetCapabilitiesRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_GetCapabilitiesResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_GetCapabilitiesResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_RegisterRecordingRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_RegisterRecordingRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_RegisterRecordingResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_RegisterRecordingResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_UploadBatchRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_UploadBatchRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_UploadBatchResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_UploadBatchResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ReadMeasurementsRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ReadMeasurementsRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ReadMeasurementsResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ReadMeasurementsResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_GetRecordingRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_GetRecordingRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_RecordingCompletion_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_RecordingCompletion_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_GetRecordingResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_GetRecordingResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ListRecordingsRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ListRecordingsRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ListRecordingsResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ListRecordingsResponse_fieldAccessorTable;
  /**
   * The Lap and Crossing pairs come from positions 29 and 30. They are read by full name from the
   * laps and crossings lists of the sync request and of the read responses.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Lap_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Lap_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_Crossing_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_Crossing_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_SyncRecordingRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_SyncRecordingRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_SyncRecordingResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_SyncRecordingResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ReadLapsRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ReadLapsRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ReadCrossingsRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ReadCrossingsRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_SubscribeLiveRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_SubscribeLiveRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ReadLapsResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ReadLapsResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ReadCrossingsResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ReadCrossingsResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_DeleteRecordingRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_DeleteRecordingRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_DeleteRecordingResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_DeleteRecordingResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ExportMeasurementsRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ExportMeasurementsRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_ExportMeasurementsResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_ExportMeasurementsResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_PublishLiveRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_PublishLiveRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_PublishLiveResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_PublishLiveResponse_fieldAccessorTable;
  /**
   * SubscribeLiveResponse is the last top-level message, at position 44. The file therefore
   * defines 45 messages, and a lookup at position 45 would throw IndexOutOfBoundsException.
   */
  static final com.google.protobuf.Descriptors.Descriptor internal_static_telemetry_v2_SubscribeLiveResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_telemetry_v2_SubscribeLiveResponse_fieldAccessorTable;

  static {
    // The whole file descriptor in serialized form, written as string constants joined with +, so
    // the array holds a single long string. Each char carries one byte, which is why octal escapes
    // appear among the readable names. Reading in order, the text names the message types, then
    // the enums, then SessionTelemetryService and its methods. Any hand edit must keep every
    // embedded length prefix consistent with its content, or the parse below fails.
    String[] descriptorData = {
      "\n\036telemetry/v2/measurement.proto\022\014telemetr"
          + "y.v2\")\n\007Instant\022\017\n\007seconds\030\001 \001(\003\022\r\n\005nano"
          + "s\030\002 \001(\005\"O\n\010Quantity\022%\n\005state\030\001 \001(\0162\026.tel"
          + "emetry.v2.Validity\022\022\n\005value\030\002 \001(\001H\000\210\001\001B"
          + "\010\n\006_value\"\314\003\n\004Meta\022$\n\006source\030\001 \001(\0162\024.tel"
          + "emetry.v2.Source\022\024\n\014source_epoch\030\002 \001(\t\022\027"
          + "\n\017source_sequence\030\003 \001(\003\022*\n\013measured_at\030\004"
          + " \001(\0132\025.telemetry.v2.Instant\022*\n\013received_"
          + "at\030\005 \001(\0132\025.telemetry.v2.Instant\022 \n\023recei"
          + "ved_elapsed_ns\030\006 \001(\003H\000\210\001\001\022-\n\013time_source"
          + "\030\007 \001(\0162\030.telemetry.v2.TimeSource\022\022\n\ntime"
          + "_epoch\030\010 \001(\003\022.\n\010relation\030\t \001(\0162\034.telemet"
          + "ry.v2.TimingRelation\022\034\n\017fallback_reason\030\n"
          + " \001(\tH\001\210\001\001\022 \n\023measured_elapsed_ns\030\013 \001(\003H"
          + "\002\210\001\001B\026\n\024_received_elapsed_nsB\022\n\020_fallback"
          + "_reasonB\026\n\024_measured_elapsed_ns\"\226\003\n\004Gnss"
          + "\022 \n\004meta\030\001 \001(\0132\022.telemetry.v2.Meta\022(\n\010la"
          + "titude\030\002 \001(\0132\026.telemetry.v2.Quantity\022)\n\tl"
          + "ongitude\030\003 \001(\0132\026.telemetry.v2.Quantity\022.\n"
          + "\016wgs_altitude_m\030\004 \001(\0132\026.telemetry.v2.Quan"
          + "tity\022.\n\016msl_altitude_m\030\005 \001(\0132\026.telemetry"
          + ".v2.Quantity\022)\n\tspeed_mps\030\006 \001(\0132\026.telemet"
          + "ry.v2.Quantity\022+\n\013heading_deg\030\007 \001(\0132\026.tel"
          + "emetry.v2.Quantity\022+\n\nspeed_kind\030\010 \001(\0162\027."
          + "telemetry.v2.SpeedKind\0222\n\022geoid_separatio"
          + "n_m\030\t \001(\0132\026.telemetry.v2.Quantity\"\371\003\n\007Qua"
          + "lity\022 \n\004meta\030\001 \001(\0132\022.telemetry.v2.Meta\0225\n"
          + "\025horizontal_accuracy_m\030\002 \001(\0132\026.telemetry."
          + "v2.Quantity\0223\n\023vertical_accuracy_m\030\003 \001(\0132"
          + "\026.telemetry.v2.Quantity\0222\n\022speed_accuracy_"
          + "mps\030\004 \001(\0132\026.telemetry.v2.Quantity\0224\n\024head"
          + "ing_accuracy_deg\030\005 \001(\0132\026.telemetry.v2.Qua"
          + "ntity\022$\n\004pdop\030\006 \001(\0132\026.telemetry.v2.Quanti"
          + "ty\022$\n\004hdop\030\007 \001(\0132\026.telemetry.v2.Quantity\022"
          + "$\n\004vdop\030\010 \001(\0132\026.telemetry.v2.Quantity\0220\n\020"
          + "time_accuracy_ns\030\t \001(\0132\026.telemetry.v2.Qua"
          + "ntity\022*\n\nsatellites\030\n \001(\0132\026.telemetry.v2"
          + ".Quantity\022\027\n\nfix_status\030\013 \001(\rH\000\210\001\001B\r\n\013_f"
          + "ix_status\"\251\001\n\006Window\022\030\n\020start_elapsed_ns"
          + "\030\001 \001(\003\022\026\n\016end_elapsed_ns\030\002 \001(\003\022\030\n\020first_e"
          + "lapsed_ns\030\003 \001(\003\022\027\n\017last_elapsed_ns\030\004 \001(\003"
          + "\022\024\n\014sample_count\030\005 \001(\r\022\023\n\013aggregation\030\006 "
          + "\001(\t\022\017\n\007quality\030\007 \001(\t\"\211\002\n\006Vector\022 \n\004meta\030"
          + "\001 \001(\0132\022.telemetry.v2.Meta\022&\n\005frame\030\002 \001(\0162"
          + "\027.telemetry.v2.BodyFrame\022%\n\005state\030\003 \001(\0162\026"
          + ".telemetry.v2.Validity\022\016\n\001x\030\004 \001(\001H\000\210\001\001\022\016\n\001"
          + "y\030\005 \001(\001H\001\210\001\001\022\016\n\001z\030\006 \001(\001H\002\210\001\001\022&\n\004unit\030\007 \001(\016"
          + "2\030.telemetry.v2.VectorUnit\022$\n\006window\030\010 \001"
          + "(\0132\024.telemetry.v2.WindowB\004\n\002_xB\004\n\002_yB\004\n\002"
          + "_z\"\251\001\n\005Power\022 \n\004meta\030\001 \001(\0132\022.telemetry.v"
          + "2.Meta\022/\n\017battery_percent\030\002 \001(\0132\026.telemet"
          + "ry.v2.Quantity\022\025\n\010charging\030\003 \001(\010H\000\210\001\001\022)\n"
          + "\tvoltage_v\030\004 \001(\0132\026.telemetry.v2.QuantityB"
          + "\013\n\t_charging\"\'\n\010RawField\022\014\n\004name\030\001 \001(\t\022"
          + "\r\n\005value\030\002 \001(\003\"\311\001\n\tRawPacket\022\026\n\016characte"
          + "ristic\030\001 \001(\t\022\017\n\007payload\030\002 \001(\014\022*\n\013receive"
          + "d_at\030\003 \001(\0132\025.telemetry.v2.Instant\022 \n\023rece"
          + "ived_elapsed_ns\030\004 \001(\003H\000\210\001\001\022\024\n\014source_epoc"
          + "h\030\005 \001(\t\022\027\n\017source_sequence\030\006 \001(\003B\026\n\024_rece"
          + "ived_elapsed_ns\"\246\002\n\013Diagnostics\022\020\n\010proto"
          + "col\030\001 \001(\t\022\031\n\021protocol_revision\030\002 \001(\r\022\026\n\016"
          + "decode_version\030\003 \001(\r\022(\n\007packets\030\004 \003(\0132\027."
          + "telemetry.v2.RawPacket\022(\n\005model\030\005 \001(\0162\031.t"
          + "elemetry.v2.DeviceModel\022\025\n\010firmware\030\006 \001(\t"
          + "H\000\210\001\001\022(\n\010integers\030\007 \003(\0132\026.telemetry.v2.Ra"
          + "wField\022\034\n\017racechrono_sync\030\010 \001(\rH\001\210\001\001B\013\n\t"
          + "_firmwareB\022\n\020_racechrono_sync\"\213\003\n\013Measure"
          + "ment\022\026\n\016schema_version\030\001 \001(\r\022\026\n\016measurem"
          + "ent_id\030\002 \001(\t\022\030\n\020capture_sequence\030\003 \001(\003\022*\n"
          + "\013recorded_at\030\004 \001(\0132\025.telemetry.v2.Instant"
          + "\022 \n\004gnss\030\005 \001(\0132\022.telemetry.v2.Gnss\022&\n\007qua"
          + "lity\030\006 \001(\0132\025.telemetry.v2.Quality\022#\n\005acce"
          + "l\030\007 \001(\0132\024.telemetry.v2.Vector\022\"\n\004gyro\030\010 \001"
          + "(\0132\024.telemetry.v2.Vector\022\"\n\005power\030\t \001(\0132\023"
          + ".telemetry.v2.Power\022.\n\013diagnostics\030\n \001(\0132"
          + "\031.telemetry.v2.Diagnostics\022\037\n\027selected_f"
          + "or_navigation\030\013 \001(\b\"7\n\010Envelope\022\033\n\023encode"
          + "d_measurement\030\001 \001(\014\022\016\n\006sha256\030\002 \001(\014\"\253\001\n\tR"
          + "ecording\022\022\n\nsession_id\030\001 \001(\t\022\022\n\ncapture_"
          + "id\030\002 \001(\t\0223\n\ngeneration\030\003 \001(\0162\037.telemetry."
          + "v2.StorageGeneration\022\026\n\016schema_version\030\004 "
          + "\001(\r\022)\n\nstarted_at\030\005 \001(\0132\025.telemetry.v2.In"
          + "stant\"\220\002\n\017SessionMetadata\022\n\n\002id\030\001 \001(\t\022\020\n"
          + "\010track_id\030\002 \001(\t\022\021\n\004name\030\003 \001(\tH\000\210\001\001\022\016\n\006sta"
          + "tus\030\004 \001(\t\022)\n\nstarted_at\030\005 \001(\0132\025.telemetr"
          + "y.v2.Instant\022*\n\013finished_at\030\006 \001(\0132\025.telem"
          + "etry.v2.Instant\022\017\n\007version\030\007 \001(\005\022\024\n\007team_"
          + "id\030\010 \001(\tH\001\210\001\001\022)\n\005stats\030\t \001(\0132\032.telemetry.v"
          + "2.SessionStatsB\007\n\005_nameB\n\n\010_team_id\"\362\001\n\014S"
          + "essionStats\022\021\n\tlap_count\030\001 \001(\r\022\030\n\013best_la"
          + "p_ms\030\002 \001(\003H\000\210\001\001\022\025\n\rtotal_time_ms\030\003 \001(\003\022-"
          + "\n\ravg_speed_mps\030\004 \001(\0132\026.telemetry.v2.Quant"
          + "ity\022-\n\rmax_speed_mps\030\005 \001(\0132\026.telemetry.v2."
          + "Quantity\0220\n\020total_distance_m\030\006 \001(\0132\026.tele"
          + "metry.v2.QuantityB\016\n\014_best_lap_ms\"\030\n\026GetC"
          + "apabilitiesRequest\"\373\001\n\027GetCapabilitiesRes"
          + "ponse\022\027\n\017schema_versions\030\001 \003(\r\022\036\n\026compat"
          + "ibility_baseline\030\002 \001(\t\022\031\n\021allow_new_captu"
          + "re\030\003 \001(\010\022\037\n\027accept_retained_uploads\030\004 \001(\010"
          + "\022\031\n\021max_batch_records\030\005 \001(\r\022\027\n\017max_batch_"
          + "bytes\030\006 \001(\r\022\032\n\022max_envelope_bytes\030\007 \001(\r\022\033"
          + "\n\023profile_ttl_seconds\030\010 \001(\r\"v\n\030RegisterR"
          + "ecordingRequest\022*\n\trecording\030\001 \001(\0132\027.tele"
          + "metry.v2.Recording\022.\n\007session\030\002 \001(\0132\035.tel"
          + "emetry.v2.SessionMetadata\"w\n\031RegisterReco"
          + "rdingResponse\022*\n\trecording\030\001 \001(\0132\027.telem"
          + "etry.v2.Recording\022.\n\007session\030\002 \001(\0132\035.tele"
          + "metry.v2.SessionMetadata\"\312\001\n\022UploadBatchR"
          + "equest\022\022\n\nsession_id\030\001 \001(\t\022\022\n\ncapture_id"
          + "\030\002 \001(\t\022\020\n\010batch_id\030\003 \001(\t\022,\n\014measurements"
          + "\030\004 \003(\0132\026.telemetry.v2.Envelope\022\026\n\016entries"
          + "_sha256\030\005 \001(\014\022\025\n\rtotal_records\030\006 \001(\r\022\035\n\025e"
          + "ligible_gnss_records\030\007 \001(\r\"\331\001\n\023UploadBatc"
          + "hResponse\022\022\n\nsession_id\030\001 \001(\t\022\022\n\ncapture"
          + "_id\030\002 \001(\t\022\020\n\010batch_id\030\003 \001(\t\022\026\n\016schema_ver"
          + "sion\030\004 \001(\r\022 \n\030persisted_entries_sha256\030\005 "
          + "\001(\014\022\025\n\rtotal_records\030\006 \001(\r\022\035\n\025eligible_gn"
          + "ss_records\030\007 \001(\r\022\030\n\020durable_complete\030\010 \001("
          + "\b\"\316\001\n\027ReadMeasurementsRequest\022\022\n\nsession_"
          + "id\030\001 \001(\t\022\r\n\005limit\030\002 \001(\r\022\016\n\006cursor\030\003 \001(\t\022\026"
          + "\n\tcomponent\030\004 \001(\tH\000\210\001\001\022-\n\016from_inclusive"
          + "\030\005 \001(\0132\025.telemetry.v2.Instant\022+\n\fto_exclu"
          + "sive\030\006 \001(\0132\025.telemetry.v2.InstantB\014\n\n_com"
          + "ponent\"\342\001\n\030ReadMeasurementsResponse\022*\n\tr"
          + "ecording\030\001 \001(\0132\027.telemetry.v2.Recording\022"
          + ",\n\014measurements\030\002 \003(\0132\026.telemetry.v2.Enve"
          + "lope\022\023\n\013next_cursor\030\003 \001(\t\022\025\n\rtotal_record"
          + "s\030\004 \001(\004\022\035\n\025eligible_gnss_records\030\005 \001(\004\022!"
          + "\n\031snapshot_capture_sequence\030\006 \001(\004\"K\n\023Get"
          + "RecordingRequest\022\022\n\nsession_id\030\001 \001(\t\022 \n\030i"
          + "nclude_owned_completion\030\002 \001(\b\"\331\001\n\023Recordi"
          + "ngCompletion\022 \n\030recording_entries_sha256\030"
          + "\001 \001(\014\022\025\n\rtotal_records\030\002 \001(\004\022\035\n\025eligible_"
          + "gnss_records\030\003 \001(\004\022\035\n\025last_capture_sequen"
          + "ce\030\004 \001(\004\022\022\n\ntotal_laps\030\005 \001(\r\022\027\n\017total_cro"
          + "ssings\030\006 \001(\r\022\036\n\026derived_entries_sha256\030\007 "
          + "\001(\014\"\251\001\n\024GetRecordingResponse\022*\n\trecording"
          + "\030\001 \001(\0132\027.telemetry.v2.Recording\022.\n\007sessio"
          + "n\030\002 \001(\0132\035.telemetry.v2.SessionMetadata\0225\n"
          + "\ncompletion\030\003 \001(\0132!.telemetry.v2.Recordin"
          + "gCompletion\"J\n\025ListRecordingsRequest\022\r\n\005l"
          + "imit\030\001 \001(\r\022\016\n\006cursor\030\002 \001(\t\022\022\n\nowned_only"
          + "\030\003 \001(\b\"y\n\026ListRecordingsResponse\0226\n\nrecor"
          + "dings\030\001 \003(\0132\".telemetry.v2.GetRecordingRe"
          + "sponse\022\023\n\013next_cursor\030\002 \001(\t\022\022\n\nowned_only"
          + "\030\003 \001(\b\"\261\001\n\003Lap\022\016\n\006number\030\001 \001(\005\022)\n\nstarted"
          + "_at\030\002 \001(\0132\025.telemetry.v2.Instant\022*\n\013finis"
          + "hed_at\030\003 \001(\0132\025.telemetry.v2.Instant\022\030\n\013du"
          + "ration_ms\030\004 \001(\003H\000\210\001\001\022\031\n\021sector_times_jso"
          + "n\030\005 \001(\tB\016\n\014_duration_ms\"\247\004\n\010Crossing\022\024\n\fs"
          + "ector_index\030\001 \001(\005\022\023\n\013sector_type\030\002 \001(\t\022)\n"
          + "\ncrossed_at\030\003 \001(\0132\025.telemetry.v2.Instant\022\020"
          + "\n\010latitude\030\004 \001(\001\022\021\n\tlongitude\030\005 \001(\001\022\026\n\tsp"
          + "eed_mps\030\006 \001(\001H\000\210\001\001\022\022\n\nlap_number\030\007 \001(\005\022\035\n"
          + "\025before_measurement_id\030\010 \001(\t\022\034\n\024after_meas"
          + "urement_id\030\t \001(\t\022\036\n\021acceleration_mps2\030\n \001"
          + "(\001H\001\210\001\001\022\027\n\nconfidence\030\013 \001(\001H\002\210\001\001\022!\n\024interp"
          + "olation_factor\030\014 \001(\001H\003\210\001\001\022%\n\030distance_fro"
          + "m_previous_m\030\r \001(\001H\004\210\001\001\022\037\n\022distance_to_nex"
          + "t_m\030\016 \001(\001H\005\210\001\001\022\023\n\013crossing_id\030\017 \001(\tB\014\n\n_sp"
          + "eed_mpsB\024\n\022_acceleration_mps2B\r\n\013_confide"
          + "nceB\027\n\025_interpolation_factorB\033\n\031_distance"
          + "_from_previous_mB\025\n\023_distance_to_next_m\"\222"
          + "\003\n\024SyncRecordingRequest\022*\n\trecording\030\001 \001("
          + "\0132\027.telemetry.v2.Recording\022.\n\007session\030\002 \001"
          + "(\0132\035.telemetry.v2.SessionMetadata\022\037\n\004laps"
          + "\030\003 \003(\0132\021.telemetry.v2.Lap\022)\n\tcrossings\030\004 "
          + "\003(\0132\026.telemetry.v2.Crossing\022\036\n\026expected_t"
          + "otal_records\030\005 \001(\004\022&\n\036expected_eligible_g"
          + "nss_records\030\006 \001(\004\022 \n\030recording_entries_sh"
          + "a256\030\007 \001(\014\022\025\n\rdata_complete\030\010 \001(\b\022\025\n\rexpec"
          + "ted_laps\030\t \001(\r\022\032\n\022expected_crossings\030\n \001("
          + "\r\022\036\n\026derived_entries_sha256\030\013 \001(\014\"\200\001\n\025Syn"
          + "cRecordingResponse\022.\n\007session\030\001 \001(\0132\035.tel"
          + "emetry.v2.SessionMetadata\022\025\n\rdata_complet"
          + "e\030\002 \001(\b\022 \n\030recording_entries_sha256\030\003 \001(\014"
          + "\"l\n\017ReadLapsRequest\022\022\n\nsession_id\030\001 \001(\t\022\r"
          + "\n\005limit\030\002 \001(\r\022\016\n\006cursor\030\003 \001(\t\022\027\n\nlap_numb"
          + "er\030\004 \001(\005H\000\210\001\001B\r\n\013_lap_number\"q\n\024ReadCross"
          + "ingsRequest\022\022\n\nsession_id\030\001 \001(\t\022\r\n\005limit\030"
          + "\002 \001(\r\022\016\n\006cursor\030\003 \001(\t\022\027\n\nlap_number\030\004 \001("
          + "\005H\000\210\001\001B\r\n\013_lap_number\"*\n\024SubscribeLiveReq"
          + "uest\022\022\n\nsession_id\030\001 \001(\t\"j\n\020ReadLapsResp"
          + "onse\022\037\n\004laps\030\001 \003(\0132\021.telemetry.v2.Lap\022\023\n\013"
          + "next_cursor\030\002 \001(\t\022 \n\030snapshot_session_ver"
          + "sion\030\003 \001(\005\"y\n\025ReadCrossingsResponse\022)\n\tcr"
          + "ossings\030\001 \003(\0132\026.telemetry.v2.Crossing\022\023\n\013"
          + "next_cursor\030\002 \001(\t\022 \n\030snapshot_session_ver"
          + "sion\030\003 \001(\005\"N\n\026DeleteRecordingRequest\022\022\n\ns"
          + "ession_id\030\001 \001(\t\022 \n\030expected_session_versi"
          + "on\030\002 \001(\005\"*\n\027DeleteRecordingResponse\022\017\n\007de"
          + "leted\030\001 \001(\b\"^\n\031ExportMeasurementsRequest\022"
          + "\022\n\nsession_id\030\001 \001(\t\022\016\n\006format\030\002 \001(\t\022\016\n\006cu"
          + "rsor\030\003 \001(\t\022\r\n\005limit\030\004 \001(\r\"U\n\032ExportMeasu"
          + "rementsResponse\022\014\n\004data\030\001 \001(\014\022\024\n\014content_"
          + "type\030\002 \001(\t\022\023\n\013next_cursor\030\003 \001(\t\"|\n\022Publis"
          + "hLiveRequest\022*\n\trecording\030\001 \001(\0132\027.telemet"
          + "ry.v2.Recording\022+\n\013measurement\030\002 \001(\0132\026.te"
          + "lemetry.v2.Envelope\022\r\n\005event\030\003 \001(\t\"\'\n\023Pu"
          + "blishLiveResponse\022\020\n\010accepted\030\001 \001(\b\"\312\001\n\025"
          + "SubscribeLiveResponse\022*\n\trecording\030\001 \001(\0132"
          + "\027.telemetry.v2.Recording\022+\n\013measurement\030\002"
          + " \001(\0132\026.telemetry.v2.Envelope\022\r\n\005event\030\003 \001"
          + "(\t\022\026\n\016relay_sequence\030\004 \001(\004\0221\n\022server_rec"
          + "eived_at\030\005 \001(\0132\025.telemetry.v2.Instant*N\n\010"
          + "Validity\022\030\n\024VALIDITY_UNSPECIFIED\020\000\022\022\n\016VA"
          + "LIDITY_VALID\020\001\022\024\n\020VALIDITY_INVALID\020\002*\274\001\n"
          + "\006Source\022\026\n\022SOURCE_UNSPECIFIED\020\000\022\031\n\025SOURC"
          + "E_LEGACY_UNKNOWN\020\001\022\025\n\021SOURCE_PHONE_GNSS\020"
          + "\002\022\017\n\013SOURCE_NMEA\020\003\022\025\n\021SOURCE_RACECHRONO\020"
          + "\004\022\022\n\016SOURCE_RACEBOX\020\005\022\024\n\020SOURCE_PHONE_IMU"
          + "\020\006\022\026\n\022SOURCE_CSV_DERIVED\020\007*\253\001\n\nTimeSourc"
          + "e\022\033\n\027TIME_SOURCE_UNSPECIFIED\020\000\022\032\n\026TIME_S"
          + "OURCE_DEVICE_UTC\020\001\022\037\n\033TIME_SOURCE_PHONE_"
          + "MONOTONIC\020\002\022#\n\037TIME_SOURCE_LEGACY_TIME_U"
          + "NKNOWN\020\003\022\036\n\032TIME_SOURCE_PHONE_LOCATION\020\004"
          + "*\235\001\n\016TimingRelation\022\037\n\033TIMING_RELATION_U"
          + "NSPECIFIED\020\000\022\036\n\032TIMING_RELATION_SINGLE_F"
          + "IX\020\001\022#\n\037TIMING_RELATION_MESSAGE_GROUPED\020"
          + "\002\022%\n!TIMING_RELATION_WINDOW_AGGREGATED\020\003*"
          + "o\n\tBodyFrame\022\032\n\026BODY_FRAME_UNSPECIFIED\020\000"
          + "\022\"\n\036BODY_FRAME_RACEBOX_DEVICE_BODY\020\001\022\"\n\036"
          + "BODY_FRAME_ANDROID_DEVICE_BODY\020\002*V\n\nVecto"
          + "rUnit\022\033\n\027VECTOR_UNIT_UNSPECIFIED\020\000\022\024\n\020VEC"
          + "TOR_UNIT_MPS2\020\001\022\025\n\021VECTOR_UNIT_RADPS\020\002*V\n"
          + "\tSpeedKind\022\032\n\026SPEED_KIND_UNSPECIFIED\020\000\022\025\n"
          + "\021SPEED_KIND_GROUND\020\001\022\026\n\022SPEED_KIND_THREE"
          + "_D\020\002*s\n\013DeviceModel\022\034\n\030DEVICE_MODEL_UNSPE"
          + "CIFIED\020\000\022\025\n\021DEVICE_MODEL_MINI\020\001\022\027\n\023DEVIC"
          + "E_MODEL_MINI_S\020\002\022\026\n\022DEVICE_MODEL_MICRO\020\003*"
          + "}\n\021StorageGeneration\022\"\n\036STORAGE_GENERATI"
          + "ON_UNSPECIFIED\020\000\022\035\n\031STORAGE_GENERATION_LE"
          + "GACY\020\001\022%\n!STORAGE_GENERATION_MEASUREMENT_"
          + "V2\020\0022\302\t\n\027SessionTelemetryService\022^\n\017GetCa"
          + "pabilities\022$.telemetry.v2.GetCapabilities"
          + "Request\032%.telemetry.v2.GetCapabilitiesRes"
          + "ponse\022d\n\021RegisterRecording\022&.telemetry.v2"
          + ".RegisterRecordingRequest\032'.telemetry.v2."
          + "RegisterRecordingResponse\022U\n\014GetRecording"
          + "\022!.telemetry.v2.GetRecordingRequest\032\".tel"
          + "emetry.v2.GetRecordingResponse\022I\n\010ReadLa"
          + "ps\022\035.telemetry.v2.ReadLapsRequest\032\036.telem"
          + "etry.v2.ReadLapsResponse\022X\n\rReadCrossing"
          + "s\022\".telemetry.v2.ReadCrossingsRequest\032#.t"
          + "elemetry.v2.ReadCrossingsResponse\022[\n\016Lis"
          + "tRecordings\022#.telemetry.v2.ListRecordings"
          + "Request\032$.telemetry.v2.ListRecordingsResp"
          + "onse\022R\n\013UploadBatch\022 .telemetry.v2.Upload"
          + "BatchRequest\032!.telemetry.v2.UploadBatchRe"
          + "sponse\022a\n\020ReadMeasurements\022%.telemetry.v2"
          + ".ReadMeasurementsRequest\032&.telemetry.v2.R"
          + "eadMeasurementsResponse\022X\n\rSyncRecording"
          + "\022\".telemetry.v2.SyncRecordingRequest\032#.te"
          + "lemetry.v2.SyncRecordingResponse\022^\n\017Dele"
          + "teRecording\022$.telemetry.v2.DeleteRecordin"
          + "gRequest\032%.telemetry.v2.DeleteRecordingRe"
          + "sponse\022g\n\022ExportMeasurements\022\'.telemetry."
          + "v2.ExportMeasurementsRequest\032(.telemetry."
          + "v2.ExportMeasurementsResponse\022R\n\013Publish"
          + "Live\022 .telemetry.v2.PublishLiveRequest\032!."
          + "telemetry.v2.PublishLiveResponse\022Z\n\rSubsc"
          + "ribeLive\022\".telemetry.v2.SubscribeLiveRequ"
          + "est\032#.telemetry.v2.SubscribeLiveResponse0"
          + "\001Bk\n\014telemetry.v2B\020TelemetryV2ProtoP\001ZGgi"
          + "thub.com/example-org/backend-bff/internal"
          + "/pb/telemetry/v2;telemetryv2b\006proto3"
    };
    // Parses descriptorData with an empty dependency array, so every type the file refers to, such
    // as .telemetry.v2.Instant, must be defined within the same string. An unresolved name or
    // malformed byte throws here, and the first use of the class surfaces that as an
    // ExceptionInInitializerError. This assignment has to precede every getDescriptor call below,
    // which would otherwise read a null descriptor.
    descriptor =
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {});
    // getMessageTypes lists only top-level messages, in declaration order, and leaves out enums
    // and the service. Index 0 is therefore Instant, the first message in descriptorData. The
    // table pairs names with fields by position, so Seconds and Nanos must follow the order in
    // which the two fields are declared.
    internal_static_telemetry_v2_Instant_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_telemetry_v2_Instant_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Instant_descriptor,
            new String[] {
              "Seconds", "Nanos",
            });
    // Quantity has two fields, State and Value, plus one oneof that wraps value, so its table
    // holds 2 + 1 = 3 names. The second Value is the oneof's name, not another field. The table
    // expects one name for each field and then one for each oneof, in that order.
    internal_static_telemetry_v2_Quantity_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_telemetry_v2_Quantity_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Quantity_descriptor,
            new String[] {
              "State", "Value", "Value",
            });
    // Meta has eleven fields and three oneofs, giving 11 + 3 = 14 names. Names 12 to 14 repeat
    // ReceivedElapsedNs, FallbackReason and MeasuredElapsedNs because those three fields are each
    // wrapped in their own oneof. Gnss, Quality, Vector and Power all open with a field named Meta
    // that refers to this message by full name.
    internal_static_telemetry_v2_Meta_descriptor = getDescriptor().getMessageTypes().get(2);
    internal_static_telemetry_v2_Meta_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Meta_descriptor,
            new String[] {
              "Source",
              "SourceEpoch",
              "SourceSequence",
              "MeasuredAt",
              "ReceivedAt",
              "ReceivedElapsedNs",
              "TimeSource",
              "TimeEpoch",
              "Relation",
              "FallbackReason",
              "MeasuredElapsedNs",
              "ReceivedElapsedNs",
              "FallbackReason",
              "MeasuredElapsedNs",
            });
    // Gnss has nine fields and no oneof, which is why no name repeats. Most of its numeric fields,
    // such as Latitude and SpeedMps, refer to .telemetry.v2.Quantity by full name rather than
    // holding a number directly.
    internal_static_telemetry_v2_Gnss_descriptor = getDescriptor().getMessageTypes().get(3);
    internal_static_telemetry_v2_Gnss_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Gnss_descriptor,
            new String[] {
              "Meta",
              "Latitude",
              "Longitude",
              "WgsAltitudeM",
              "MslAltitudeM",
              "SpeedMps",
              "HeadingDeg",
              "SpeedKind",
              "GeoidSeparationM",
            });
    // Quality has eleven fields plus one oneof around its last field, so FixStatus appears at
    // positions 11 and 12. Its accuracy and dilution fields refer to Quantity in the same way as
    // the fields of Gnss.
    internal_static_telemetry_v2_Quality_descriptor = getDescriptor().getMessageTypes().get(4);
    internal_static_telemetry_v2_Quality_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Quality_descriptor,
            new String[] {
              "Meta",
              "HorizontalAccuracyM",
              "VerticalAccuracyM",
              "SpeedAccuracyMps",
              "HeadingAccuracyDeg",
              "Pdop",
              "Hdop",
              "Vdop",
              "TimeAccuracyNs",
              "Satellites",
              "FixStatus",
              "FixStatus",
            });
    // Window lists seven field names and no oneof. Vector refers to it by full name through its
    // own Window field, so Window's descriptor has to be present in the same file.
    internal_static_telemetry_v2_Window_descriptor = getDescriptor().getMessageTypes().get(5);
    internal_static_telemetry_v2_Window_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Window_descriptor,
            new String[] {
              "StartElapsedNs",
              "EndElapsedNs",
              "FirstElapsedNs",
              "LastElapsedNs",
              "SampleCount",
              "Aggregation",
              "Quality",
            });
    // Vector has eight fields and three oneofs, giving 11 names. Counting from 1, X, Y and Z are
    // fields 4 to 6 and reappear at 9 to 11 as the names of their own oneofs. Measurement's Accel
    // and Gyro both refer to this one message.
    internal_static_telemetry_v2_Vector_descriptor = getDescriptor().getMessageTypes().get(6);
    internal_static_telemetry_v2_Vector_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Vector_descriptor,
            new String[] {
              "Meta", "Frame", "State", "X", "Y", "Z", "Unit", "Window", "X", "Y", "Z",
            });
    // Power has four fields plus one oneof around Charging, so Charging appears at positions 3 and
    // 5.
    internal_static_telemetry_v2_Power_descriptor = getDescriptor().getMessageTypes().get(7);
    internal_static_telemetry_v2_Power_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Power_descriptor,
            new String[] {
              "Meta", "BatteryPercent", "Charging", "VoltageV", "Charging",
            });
    // RawField's two names are plain fields. Unlike Quantity's Value, this Value has no oneof
    // around it, so it appears only once.
    internal_static_telemetry_v2_RawField_descriptor = getDescriptor().getMessageTypes().get(8);
    internal_static_telemetry_v2_RawField_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_RawField_descriptor,
            new String[] {
              "Name", "Value",
            });
    // RawPacket has six fields and one oneof. ReceivedElapsedNs repeats at position 7, just as it
    // does for Meta, because that field is wrapped here too.
    internal_static_telemetry_v2_RawPacket_descriptor = getDescriptor().getMessageTypes().get(9);
    internal_static_telemetry_v2_RawPacket_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_RawPacket_descriptor,
            new String[] {
              "Characteristic",
              "Payload",
              "ReceivedAt",
              "ReceivedElapsedNs",
              "SourceEpoch",
              "SourceSequence",
              "ReceivedElapsedNs",
            });
    // Diagnostics has eight fields and two oneofs, giving 10 names. Firmware and the last field
    // are each wrapped, so they repeat at positions 9 and 10. Packets and Integers refer to
    // RawPacket and RawField by full name.
    internal_static_telemetry_v2_Diagnostics_descriptor = getDescriptor().getMessageTypes().get(10);
    internal_static_telemetry_v2_Diagnostics_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Diagnostics_descriptor,
            new String[] {
              "Protocol",
              "ProtocolRevision",
              "DecodeVersion",
              "Packets",
              "Model",
              "Firmware",
              "Integers",
              "RacechronoSync",
              "Firmware",
              "RacechronoSync",
            });
    // Measurement lists eleven field names with no oneof. It gathers the messages defined before
    // it, such as Gnss, Quality, Vector for Accel and Gyro, Power and Diagnostics, by full name.
    // That is why they all precede it in this file.
    internal_static_telemetry_v2_Measurement_descriptor = getDescriptor().getMessageTypes().get(11);
    internal_static_telemetry_v2_Measurement_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Measurement_descriptor,
            new String[] {
              "SchemaVersion",
              "MeasurementId",
              "CaptureSequence",
              "RecordedAt",
              "Gnss",
              "Quality",
              "Accel",
              "Gyro",
              "Power",
              "Diagnostics",
              "SelectedForNavigation",
            });
    // Envelope's two names, EncodedMeasurement and Sha256, are plain fields. UploadBatchRequest,
    // ReadMeasurementsResponse, PublishLiveRequest and SubscribeLiveResponse all refer to this
    // message by full name.
    internal_static_telemetry_v2_Envelope_descriptor = getDescriptor().getMessageTypes().get(12);
    internal_static_telemetry_v2_Envelope_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Envelope_descriptor,
            new String[] {
              "EncodedMeasurement", "Sha256",
            });
    // Recording lists five fields and no oneof. It is referred to by full name from the register,
    // read, get, sync and live messages, so its position, 13, must stay ahead of all of them.
    internal_static_telemetry_v2_Recording_descriptor = getDescriptor().getMessageTypes().get(13);
    internal_static_telemetry_v2_Recording_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Recording_descriptor,
            new String[] {
              "SessionId", "CaptureId", "Generation", "SchemaVersion", "StartedAt",
            });
    // SessionMetadata is split across two lines only for width; it still reads position 14.
    internal_static_telemetry_v2_SessionMetadata_descriptor =
        getDescriptor().getMessageTypes().get(14);
    // Nine fields plus two oneofs give 11 names, with Name and TeamId repeated at positions 10 and
    // 11 for their oneofs. The Stats field refers to SessionStats, the next message, by full name.
    internal_static_telemetry_v2_SessionMetadata_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_SessionMetadata_descriptor,
            new String[] {
              "Id",
              "TrackId",
              "Name",
              "Status",
              "StartedAt",
              "FinishedAt",
              "Version",
              "TeamId",
              "Stats",
              "Name",
              "TeamId",
            });
    // SessionStats has six fields and one oneof, so BestLapMs appears at positions 2 and 7. Its
    // speed and distance fields refer to Quantity.
    internal_static_telemetry_v2_SessionStats_descriptor = getDescriptor().getMessageTypes().get(15);
    internal_static_telemetry_v2_SessionStats_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_SessionStats_descriptor,
            new String[] {
              "LapCount",
              "BestLapMs",
              "TotalTimeMs",
              "AvgSpeedMps",
              "MaxSpeedMps",
              "TotalDistanceM",
              "BestLapMs",
            });
    internal_static_telemetry_v2_GetCapabilitiesRequest_descriptor =
        getDescriptor().getMessageTypes().get(16);
    // With no fields and no oneofs, the name array is empty. The table is still built so that this
    // message is handled the same way as the others.
    internal_static_telemetry_v2_GetCapabilitiesRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_GetCapabilitiesRequest_descriptor,
            new String[] {});
    internal_static_telemetry_v2_GetCapabilitiesResponse_descriptor =
        getDescriptor().getMessageTypes().get(17);
    // GetCapabilitiesResponse lists eight field names and no oneof. SchemaVersions is a repeated
    // field, yet it still needs just one name; the accessor prefixes such as get and add are
    // derived from that single name later.
    internal_static_telemetry_v2_GetCapabilitiesResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_GetCapabilitiesResponse_descriptor,
            new String[] {
              "SchemaVersions",
              "CompatibilityBaseline",
              "AllowNewCapture",
              "AcceptRetainedUploads",
              "MaxBatchRecords",
              "MaxBatchBytes",
              "MaxEnvelopeBytes",
              "ProfileTtlSeconds",
            });
    internal_static_telemetry_v2_RegisterRecordingRequest_descriptor =
        getDescriptor().getMessageTypes().get(18);
    // The request and response for registering a recording share the same two names, Recording and
    // Session. Each still needs its own table because a table is bound to the one descriptor it
    // was built with.
    internal_static_telemetry_v2_RegisterRecordingRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_RegisterRecordingRequest_descriptor,
            new String[] {
              "Recording", "Session",
            });
    internal_static_telemetry_v2_RegisterRecordingResponse_descriptor =
        getDescriptor().getMessageTypes().get(19);
    // Same names as the request above, but bound to position 19 rather than 18, so the two cannot
    // be swapped.
    internal_static_telemetry_v2_RegisterRecordingResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_RegisterRecordingResponse_descriptor,
            new String[] {
              "Recording", "Session",
            });
    internal_static_telemetry_v2_UploadBatchRequest_descriptor =
        getDescriptor().getMessageTypes().get(20);
    // UploadBatchRequest lists seven fields; its Measurements field holds Envelope messages by
    // full name.
    internal_static_telemetry_v2_UploadBatchRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_UploadBatchRequest_descriptor,
            new String[] {
              "SessionId",
              "CaptureId",
              "BatchId",
              "Measurements",
              "EntriesSha256",
              "TotalRecords",
              "EligibleGnssRecords",
            });
    internal_static_telemetry_v2_UploadBatchResponse_descriptor =
        getDescriptor().getMessageTypes().get(21);
    // UploadBatchResponse repeats the identifiers and counts of the request and adds
    // SchemaVersion, PersistedEntriesSha256 and DurableComplete, for eight names with no oneof.
    internal_static_telemetry_v2_UploadBatchResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_UploadBatchResponse_descriptor,
            new String[] {
              "SessionId",
              "CaptureId",
              "BatchId",
              "SchemaVersion",
              "PersistedEntriesSha256",
              "TotalRecords",
              "EligibleGnssRecords",
              "DurableComplete",
            });
    internal_static_telemetry_v2_ReadMeasurementsRequest_descriptor =
        getDescriptor().getMessageTypes().get(22);
    // Six fields plus one oneof around Component, so Component appears at positions 4 and 7.
    // FromInclusive and ToExclusive both refer to Instant by full name.
    internal_static_telemetry_v2_ReadMeasurementsRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ReadMeasurementsRequest_descriptor,
            new String[] {
              "SessionId",
              "Limit",
              "Cursor",
              "Component",
              "FromInclusive",
              "ToExclusive",
              "Component",
            });
    internal_static_telemetry_v2_ReadMeasurementsResponse_descriptor =
        getDescriptor().getMessageTypes().get(23);
    // ReadMeasurementsResponse lists six fields and no oneof. Its NextCursor string sits beside
    // the Envelope list named Measurements.
    internal_static_telemetry_v2_ReadMeasurementsResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ReadMeasurementsResponse_descriptor,
            new String[] {
              "Recording",
              "Measurements",
              "NextCursor",
              "TotalRecords",
              "EligibleGnssRecords",
              "SnapshotCaptureSequence",
            });
    internal_static_telemetry_v2_GetRecordingRequest_descriptor =
        getDescriptor().getMessageTypes().get(24);
    // GetRecordingRequest has two plain fields; IncludeOwnedCompletion has no oneof.
    internal_static_telemetry_v2_GetRecordingRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_GetRecordingRequest_descriptor,
            new String[] {
              "SessionId", "IncludeOwnedCompletion",
            });
    internal_static_telemetry_v2_RecordingCompletion_descriptor =
        getDescriptor().getMessageTypes().get(25);
    // RecordingCompletion sits at position 25, between GetRecordingRequest and
    // GetRecordingResponse, because that is where descriptorData defines it. Its seven names are
    // plain fields.
    internal_static_telemetry_v2_RecordingCompletion_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_RecordingCompletion_descriptor,
            new String[] {
              "RecordingEntriesSha256",
              "TotalRecords",
              "EligibleGnssRecords",
              "LastCaptureSequence",
              "TotalLaps",
              "TotalCrossings",
              "DerivedEntriesSha256",
            });
    internal_static_telemetry_v2_GetRecordingResponse_descriptor =
        getDescriptor().getMessageTypes().get(26);
    // GetRecordingResponse combines Recording, Session and Completion, and the last of these
    // refers to RecordingCompletion by full name. ListRecordingsResponse's Recordings field holds
    // messages of this type.
    internal_static_telemetry_v2_GetRecordingResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_GetRecordingResponse_descriptor,
            new String[] {
              "Recording", "Session", "Completion",
            });
    internal_static_telemetry_v2_ListRecordingsRequest_descriptor =
        getDescriptor().getMessageTypes().get(27);
    // ListRecordingsRequest lists Limit, Cursor and OwnedOnly; none of them is wrapped in a oneof.
    internal_static_telemetry_v2_ListRecordingsRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ListRecordingsRequest_descriptor,
            new String[] {
              "Limit", "Cursor", "OwnedOnly",
            });
    internal_static_telemetry_v2_ListRecordingsResponse_descriptor =
        getDescriptor().getMessageTypes().get(28);
    // The response echoes OwnedOnly beside Recordings and NextCursor, giving three names at
    // position 28.
    internal_static_telemetry_v2_ListRecordingsResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ListRecordingsResponse_descriptor,
            new String[] {
              "Recordings", "NextCursor", "OwnedOnly",
            });
    internal_static_telemetry_v2_Lap_descriptor = getDescriptor().getMessageTypes().get(29);
    // Lap has five fields plus one oneof around DurationMs, so DurationMs appears at positions 4
    // and 6. StartedAt and FinishedAt refer to Instant.
    internal_static_telemetry_v2_Lap_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Lap_descriptor,
            new String[] {
              "Number", "StartedAt", "FinishedAt", "DurationMs", "SectorTimesJson", "DurationMs",
            });
    internal_static_telemetry_v2_Crossing_descriptor = getDescriptor().getMessageTypes().get(30);
    // Crossing is the largest table, with fifteen fields and six oneofs, giving 21 names.
    // CrossingId is the fifteenth and last field and has no oneof, so the oneof names start right
    // after it at position 16. From there they follow the declaration order of their fields, from
    // SpeedMps through DistanceToNextM.
    internal_static_telemetry_v2_Crossing_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_Crossing_descriptor,
            new String[] {
              "SectorIndex",
              "SectorType",
              "CrossedAt",
              "Latitude",
              "Longitude",
              "SpeedMps",
              "LapNumber",
              "BeforeMeasurementId",
              "AfterMeasurementId",
              "AccelerationMps2",
              "Confidence",
              "InterpolationFactor",
              "DistanceFromPreviousM",
              "DistanceToNextM",
              "CrossingId",
              "SpeedMps",
              "AccelerationMps2",
              "Confidence",
              "InterpolationFactor",
              "DistanceFromPreviousM",
              "DistanceToNextM",
            });
    internal_static_telemetry_v2_SyncRecordingRequest_descriptor =
        getDescriptor().getMessageTypes().get(31);
    // SyncRecordingRequest lists eleven plain fields. Laps and Crossings refer to Lap and
    // Crossing, which must therefore appear earlier in descriptorData, at positions 29 and 30.
    internal_static_telemetry_v2_SyncRecordingRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_SyncRecordingRequest_descriptor,
            new String[] {
              "Recording",
              "Session",
              "Laps",
              "Crossings",
              "ExpectedTotalRecords",
              "ExpectedEligibleGnssRecords",
              "RecordingEntriesSha256",
              "DataComplete",
              "ExpectedLaps",
              "ExpectedCrossings",
              "DerivedEntriesSha256",
            });
    internal_static_telemetry_v2_SyncRecordingResponse_descriptor =
        getDescriptor().getMessageTypes().get(32);
    // SyncRecordingResponse lists three plain fields, one of which refers to SessionMetadata.
    internal_static_telemetry_v2_SyncRecordingResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_SyncRecordingResponse_descriptor,
            new String[] {
              "Session", "DataComplete", "RecordingEntriesSha256",
            });
    internal_static_telemetry_v2_ReadLapsRequest_descriptor =
        getDescriptor().getMessageTypes().get(33);
    // ReadLapsRequest has four fields plus one oneof around LapNumber, giving five names.
    internal_static_telemetry_v2_ReadLapsRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ReadLapsRequest_descriptor,
            new String[] {
              "SessionId", "Limit", "Cursor", "LapNumber", "LapNumber",
            });
    internal_static_telemetry_v2_ReadCrossingsRequest_descriptor =
        getDescriptor().getMessageTypes().get(34);
    // ReadCrossingsRequest has the same five names as ReadLapsRequest. It is still bound to its
    // own descriptor at position 34.
    internal_static_telemetry_v2_ReadCrossingsRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ReadCrossingsRequest_descriptor,
            new String[] {
              "SessionId", "Limit", "Cursor", "LapNumber", "LapNumber",
            });
    internal_static_telemetry_v2_SubscribeLiveRequest_descriptor =
        getDescriptor().getMessageTypes().get(35);
    // SubscribeLiveRequest, at position 35, comes before ReadLapsResponse. Positions follow
    // descriptorData rather than request and response pairs, so the two read responses sit at 36
    // and 37.
    internal_static_telemetry_v2_SubscribeLiveRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_SubscribeLiveRequest_descriptor,
            new String[] {
              "SessionId",
            });
    internal_static_telemetry_v2_ReadLapsResponse_descriptor =
        getDescriptor().getMessageTypes().get(36);
    // ReadLapsResponse lists Laps, NextCursor and SnapshotSessionVersion, none of them in a oneof.
    internal_static_telemetry_v2_ReadLapsResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ReadLapsResponse_descriptor,
            new String[] {
              "Laps", "NextCursor", "SnapshotSessionVersion",
            });
    internal_static_telemetry_v2_ReadCrossingsResponse_descriptor =
        getDescriptor().getMessageTypes().get(37);
    // ReadCrossingsResponse mirrors ReadLapsResponse, with Crossings in place of Laps.
    internal_static_telemetry_v2_ReadCrossingsResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ReadCrossingsResponse_descriptor,
            new String[] {
              "Crossings", "NextCursor", "SnapshotSessionVersion",
            });
    internal_static_telemetry_v2_DeleteRecordingRequest_descriptor =
        getDescriptor().getMessageTypes().get(38);
    // DeleteRecordingRequest lists SessionId and ExpectedSessionVersion as plain fields.
    internal_static_telemetry_v2_DeleteRecordingRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_DeleteRecordingRequest_descriptor,
            new String[] {
              "SessionId", "ExpectedSessionVersion",
            });
    internal_static_telemetry_v2_DeleteRecordingResponse_descriptor =
        getDescriptor().getMessageTypes().get(39);
    // DeleteRecordingResponse has a single field, so its table holds one name.
    internal_static_telemetry_v2_DeleteRecordingResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_DeleteRecordingResponse_descriptor,
            new String[] {
              "Deleted",
            });
    internal_static_telemetry_v2_ExportMeasurementsRequest_descriptor =
        getDescriptor().getMessageTypes().get(40);
    // ExportMeasurementsRequest lists four plain fields: SessionId, Format, Cursor and Limit.
    internal_static_telemetry_v2_ExportMeasurementsRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ExportMeasurementsRequest_descriptor,
            new String[] {
              "SessionId", "Format", "Cursor", "Limit",
            });
    internal_static_telemetry_v2_ExportMeasurementsResponse_descriptor =
        getDescriptor().getMessageTypes().get(41);
    // ExportMeasurementsResponse lists three plain fields: Data, ContentType and NextCursor.
    internal_static_telemetry_v2_ExportMeasurementsResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_ExportMeasurementsResponse_descriptor,
            new String[] {
              "Data", "ContentType", "NextCursor",
            });
    internal_static_telemetry_v2_PublishLiveRequest_descriptor =
        getDescriptor().getMessageTypes().get(42);
    // PublishLiveRequest lists Recording, Measurement and Event. Measurement refers to Envelope,
    // not to the Measurement message, as the full name in descriptorData shows.
    internal_static_telemetry_v2_PublishLiveRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_PublishLiveRequest_descriptor,
            new String[] {
              "Recording", "Measurement", "Event",
            });
    internal_static_telemetry_v2_PublishLiveResponse_descriptor =
        getDescriptor().getMessageTypes().get(43);
    // PublishLiveResponse has a single field, Accepted.
    internal_static_telemetry_v2_PublishLiveResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_PublishLiveResponse_descriptor,
            new String[] {
              "Accepted",
            });
    internal_static_telemetry_v2_SubscribeLiveResponse_descriptor =
        getDescriptor().getMessageTypes().get(44);
    // SubscribeLiveResponse is the last lookup, at position 44. It extends the fields of
    // PublishLiveRequest with RelaySequence and ServerReceivedAt, giving five names with no oneof.
    internal_static_telemetry_v2_SubscribeLiveResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_telemetry_v2_SubscribeLiveResponse_descriptor,
            new String[] {
              "Recording",
              "Measurement",
              "Event",
              "RelaySequence",
              "ServerReceivedAt",
            });
  }
}
