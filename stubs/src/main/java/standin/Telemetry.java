// Part of the backend stand-in (not the app): telemetry.v2.SessionTelemetryService in memory, answering the
// way the app's MeasurementUpload checks: registration echoed, every batch re-hashed and counted (receipt
// digest over "<measurement id> <sha256 hex>" lines), completion checked against what was stored. Errors carry
// a google.rpc ErrorInfo reason (NOT_FOUND, SESSION_DELETED, ...).
package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import telemetry.v2.*;

final class Telemetry extends SessionTelemetryServiceGrpc.SessionTelemetryServiceImplBase {
    static final String BASELINE = "measurement-v2-bridge/1";
    static final int MAX_RECORDS = 500;
    static final int MAX_BYTES = 2_097_152;
    static final int MAX_ENVELOPE = 65_536;

    private record Entry(ByteString sha256, long captureSequence, boolean eligible) {}

    private static final class Rec {
        Recording recording;
        SessionMetadata session;
        boolean deleted;
        final Map<String, Entry> entries = new HashMap<>();
        final Map<String, UploadBatchResponse> receipts = new HashMap<>();
        final Map<Integer, Lap> laps = new TreeMap<>();
        final Map<String, Crossing> crossings = new LinkedHashMap<>();
        RecordingCompletion completion;
    }

    private final Map<String, Map<String, Rec>> byUser = new HashMap<>();

    private Map<String, Rec> of(Accounts.User user) {
        return byUser.computeIfAbsent(user.id, k -> new TreeMap<>());
    }

    @Override
    public void getCapabilities(GetCapabilitiesRequest req, StreamObserver<GetCapabilitiesResponse> out) {
        Grpc.answer(out, () -> {
            Grpc.requireCaller();
            return GetCapabilitiesResponse.newBuilder().addSchemaVersions(2).setCompatibilityBaseline(BASELINE)
                .setAllowNewCapture(true).setAcceptRetainedUploads(true).setMaxBatchRecords(MAX_RECORDS)
                .setMaxBatchBytes(MAX_BYTES).setMaxEnvelopeBytes(MAX_ENVELOPE).setProfileTtlSeconds(3600).build();
        });
    }

    @Override
    public void registerRecording(RegisterRecordingRequest req, StreamObserver<RegisterRecordingResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            Recording recording = req.getRecording();
            if (recording.getSchemaVersion() != 2
                || recording.getGeneration() != StorageGeneration.STORAGE_GENERATION_MEASUREMENT_V2) {
                throw Grpc.error(Status.Code.INVALID_ARGUMENT, "UNSUPPORTED_SCHEMA", "only measurement v2 recordings");
            }
            if (!req.getSession().getId().equals(recording.getSessionId())) {
                throw Grpc.error(Status.Code.INVALID_ARGUMENT, "SESSION_MISMATCH", "session.id differs from recording.session_id");
            }
            synchronized (this) {
                Rec rec = of(user).get(recording.getSessionId());
                if (rec != null && rec.deleted) throw Grpc.error(Status.Code.FAILED_PRECONDITION, "SESSION_DELETED", "session deleted");
                if (rec != null && !rec.recording.getCaptureId().equals(recording.getCaptureId())) {
                    throw Grpc.error(Status.Code.FAILED_PRECONDITION, "GENERATION_CONFLICT", "session has another capture");
                }
                if (rec == null) {
                    rec = new Rec();
                    of(user).put(recording.getSessionId(), rec);
                }
                rec.recording = recording;
                if (rec.session == null || req.getSession().getVersion() >= rec.session.getVersion()) rec.session = req.getSession();
            }
            return RegisterRecordingResponse.newBuilder().setRecording(recording).setSession(req.getSession()).build();
        });
    }

    @Override
    public void uploadBatch(UploadBatchRequest req, StreamObserver<UploadBatchResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            if (req.getMeasurementsCount() == 0 || req.getMeasurementsCount() > MAX_RECORDS) {
                throw Grpc.error(Status.Code.INVALID_ARGUMENT, "LIMIT_EXCEEDED", "1.." + MAX_RECORDS + " measurements per batch");
            }
            List<String> ids = new ArrayList<>();
            List<Entry> entries = new ArrayList<>();
            for (Envelope envelope : req.getMeasurementsList()) {
                byte[] bytes = envelope.getEncodedMeasurement().toByteArray();
                if (bytes.length == 0 || bytes.length > MAX_ENVELOPE) {
                    throw Grpc.error(Status.Code.INVALID_ARGUMENT, "LIMIT_EXCEEDED", "envelope size " + bytes.length);
                }
                if (!ByteString.copyFrom(sha256(bytes)).equals(envelope.getSha256())) {
                    throw Grpc.error(Status.Code.INVALID_ARGUMENT, "HASH_MISMATCH", "envelope sha256 does not match its bytes");
                }
                Measurement m;
                try {
                    m = Measurement.parseFrom(bytes);
                } catch (InvalidProtocolBufferException e) {
                    throw Grpc.error(Status.Code.INVALID_ARGUMENT, "INVALID_MEASUREMENT", e.getMessage());
                }
                if (m.getSchemaVersion() != 2 || m.getMeasurementId().isEmpty() || m.getCaptureSequence() <= 0) {
                    throw Grpc.error(Status.Code.INVALID_ARGUMENT, "INVALID_MEASUREMENT", "schema 2, id and capture sequence required");
                }
                ids.add(m.getMeasurementId());
                entries.add(new Entry(envelope.getSha256(), m.getCaptureSequence(), eligible(m)));
            }
            Map<String, ByteString> lines = new HashMap<>();
            for (int i = 0; i < ids.size(); i++) {
                if (lines.put(ids.get(i), entries.get(i).sha256()) != null) {
                    throw Grpc.error(Status.Code.INVALID_ARGUMENT, "DUPLICATE_ENTRY", "measurement " + ids.get(i) + " twice");
                }
            }
            ByteString digest = digest("entries", req.getSessionId(), req.getCaptureId(), lines);
            int eligible = (int) entries.stream().filter(Entry::eligible).count();
            if (!digest.equals(req.getEntriesSha256())) {
                throw Grpc.error(Status.Code.INVALID_ARGUMENT, "DIGEST_MISMATCH", "entries_sha256 does not match the entries");
            }
            if (req.getTotalRecords() != entries.size() || req.getEligibleGnssRecords() != eligible) {
                throw Grpc.error(Status.Code.INVALID_ARGUMENT, "COUNT_MISMATCH", "records " + entries.size() + ", eligible " + eligible);
            }
            synchronized (this) {
                Rec rec = recording(user, req.getSessionId(), req.getCaptureId());
                UploadBatchResponse seen = rec.receipts.get(req.getBatchId());
                if (seen != null) {
                    if (!seen.getPersistedEntriesSha256().equals(digest)) {
                        throw Grpc.error(Status.Code.FAILED_PRECONDITION, "BATCH_CONFLICT", "batch id reused for other entries");
                    }
                    return seen;
                }
                for (int i = 0; i < ids.size(); i++) {
                    Entry old = rec.entries.get(ids.get(i));
                    if (old != null && !old.sha256().equals(entries.get(i).sha256())) {
                        throw Grpc.error(Status.Code.FAILED_PRECONDITION, "ENTRY_CONFLICT", "measurement " + ids.get(i) + " changed");
                    }
                }
                for (int i = 0; i < ids.size(); i++) rec.entries.put(ids.get(i), entries.get(i));
                UploadBatchResponse receipt = UploadBatchResponse.newBuilder().setSessionId(req.getSessionId())
                    .setCaptureId(req.getCaptureId()).setBatchId(req.getBatchId()).setSchemaVersion(2)
                    .setPersistedEntriesSha256(digest).setTotalRecords(entries.size()).setEligibleGnssRecords(eligible)
                    .setDurableComplete(true).build();
                rec.receipts.put(req.getBatchId(), receipt);
                return receipt;
            }
        });
    }

    @Override
    public void syncRecording(SyncRecordingRequest req, StreamObserver<SyncRecordingResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            synchronized (this) {
                Rec rec = recording(user, req.getRecording().getSessionId(), req.getRecording().getCaptureId());
                if (req.getSession().getVersion() < rec.session.getVersion()) {
                    throw Grpc.error(Status.Code.ABORTED, "VERSION_CONFLICT", "server has session version " + rec.session.getVersion());
                }
                rec.session = req.getSession();
                req.getLapsList().forEach(lap -> rec.laps.put(lap.getNumber(), lap));
                req.getCrossingsList().forEach(c -> rec.crossings.put(
                    c.getCrossingId().isEmpty() ? c.getLapNumber() + "/" + c.getSectorIndex() + "/" + c.getCrossedAt() : c.getCrossingId(), c));
                ByteString stored = entriesDigest(rec);
                if (req.getDataComplete()) {
                    long eligible = rec.entries.values().stream().filter(Entry::eligible).count();
                    if (req.getExpectedTotalRecords() != rec.entries.size() || req.getExpectedEligibleGnssRecords() != eligible
                        || !req.getRecordingEntriesSha256().equals(stored) || req.getExpectedLaps() != rec.laps.size()
                        || req.getExpectedCrossings() != rec.crossings.size()) {
                        throw Grpc.error(Status.Code.FAILED_PRECONDITION, "COMPLETION_MISMATCH", "server holds "
                            + rec.entries.size() + " records (" + eligible + " eligible), " + rec.laps.size() + " laps, "
                            + rec.crossings.size() + " crossings");
                    }
                    rec.completion = RecordingCompletion.newBuilder().setRecordingEntriesSha256(stored)
                        .setTotalRecords(rec.entries.size()).setEligibleGnssRecords(eligible)
                        .setLastCaptureSequence(rec.entries.values().stream().mapToLong(Entry::captureSequence).max().orElse(0))
                        .setTotalLaps(rec.laps.size()).setTotalCrossings(rec.crossings.size())
                        .setDerivedEntriesSha256(req.getDerivedEntriesSha256()).build();
                }
                return SyncRecordingResponse.newBuilder().setSession(req.getSession())
                    .setDataComplete(req.getDataComplete()).setRecordingEntriesSha256(stored).build();
            }
        });
    }

    @Override
    public void getRecording(GetRecordingRequest req, StreamObserver<GetRecordingResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            synchronized (this) {
                return view(live(user, req.getSessionId()), req.getIncludeOwnedCompletion());
            }
        });
    }

    @Override
    public void deleteRecording(DeleteRecordingRequest req, StreamObserver<DeleteRecordingResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            synchronized (this) {
                Rec rec = live(user, req.getSessionId());
                if (req.getExpectedSessionVersion() != rec.session.getVersion()) {
                    throw Grpc.error(Status.Code.ABORTED, "VERSION_CONFLICT", "server has session version " + rec.session.getVersion());
                }
                rec.deleted = true;
                return DeleteRecordingResponse.newBuilder().setDeleted(true).build();
            }
        });
    }

    @Override
    public void listRecordings(ListRecordingsRequest req, StreamObserver<ListRecordingsResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            String after = Grpc.afterKey(req.getCursor());
            int limit = Grpc.pageSize((int) req.getLimit(), 100, MAX_RECORDS);
            ListRecordingsResponse.Builder page = ListRecordingsResponse.newBuilder().setOwnedOnly(true);
            synchronized (this) {
                String last = null;
                boolean more = false;
                for (Map.Entry<String, Rec> e : of(user).entrySet()) {
                    if (e.getValue().deleted || (after != null && e.getKey().compareTo(after) <= 0)) continue;
                    if (page.getRecordingsCount() == limit) {
                        more = true;
                        break;
                    }
                    page.addRecordings(view(e.getValue(), true));
                    last = e.getKey();
                }
                return page.setNextCursor(more ? Grpc.cursor(last) : "").build();
            }
        });
    }

    private Rec live(Accounts.User user, String sessionId) {
        Rec rec = of(user).get(sessionId);
        if (rec == null) throw Grpc.error(Status.Code.NOT_FOUND, "NOT_FOUND", "no recording for session " + sessionId);
        if (rec.deleted) throw Grpc.error(Status.Code.FAILED_PRECONDITION, "SESSION_DELETED", "session deleted");
        return rec;
    }

    private Rec recording(Accounts.User user, String sessionId, String captureId) {
        Rec rec = live(user, sessionId);
        if (!rec.recording.getCaptureId().equals(captureId)) {
            throw Grpc.error(Status.Code.FAILED_PRECONDITION, "GENERATION_CONFLICT", "session has another capture");
        }
        return rec;
    }

    private static GetRecordingResponse view(Rec rec, boolean completion) {
        GetRecordingResponse.Builder res = GetRecordingResponse.newBuilder().setRecording(rec.recording).setSession(rec.session);
        if (completion && rec.completion != null) res.setCompletion(rec.completion);
        return res.build();
    }

    private static ByteString entriesDigest(Rec rec) {
        Map<String, ByteString> lines = new HashMap<>();
        rec.entries.forEach((id, e) -> lines.put(id, e.sha256()));
        return digest("entries", rec.recording.getSessionId(), rec.recording.getCaptureId(), lines);
    }

    /** SHA-256 over "telemetry.v2.<stream>/1", both ids and one "<id> <sha256 hex>" line per entry, sorted by id. */
    static ByteString digest(String stream, String session, String capture, Map<String, ByteString> entries) {
        StringBuilder text = new StringBuilder("telemetry.v2." + stream + "/1\n" + session + "\n" + capture + "\n");
        new TreeMap<>(entries).forEach((id, sha) -> {
            text.append(id).append(' ');
            for (byte b : sha.toByteArray()) text.append(String.format("%02x", b));
            text.append('\n');
        });
        return ByteString.copyFrom(sha256(text.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** A fix the app may navigate by: selected, with a valid, finite latitude and longitude in range. */
    static boolean eligible(Measurement m) {
        if (!m.getSelectedForNavigation() || !m.hasGnss() || !m.getGnss().hasLatitude() || !m.getGnss().hasLongitude()) return false;
        Quantity lat = m.getGnss().getLatitude();
        Quantity lon = m.getGnss().getLongitude();
        return lat.getState() == Validity.VALIDITY_VALID && lon.getState() == Validity.VALIDITY_VALID
            && lat.hasValue() && lon.hasValue() && Double.isFinite(lat.getValue()) && Double.isFinite(lon.getValue())
            && Math.abs(lat.getValue()) <= 90 && Math.abs(lon.getValue()) <= 180;
    }

    static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
