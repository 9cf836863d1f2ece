// Part of the backend stand-in (not the app): session.v1.SessionService in memory. Sessions are stored per
// user; SyncSessionsStream speaks the SessionSyncMessage protocol (sync_request, then session_batch messages
// up to is_last_batch; the server answers sync_response, sync_progress, conflict_batch, session_batch with the
// changes since last_sync, sync_complete); UploadSessionData counts what it received back; GetSession returns
// the stored points and laps.
package standin;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import com.linecorp.armeria.server.ServiceRequestContext;
import session.v1.SessionOuterClass.*;
import session.v1.SessionServiceGrpc;

final class Sessions extends SessionServiceGrpc.SessionServiceImplBase {
    /** A sync stream whose client sends no session_batch within this time after its sync_request is finished. */
    private static final long NO_BATCH_MS = 1500;

    private static final class Rec {
        Session session;
        Instant modified;
        List<GPSPoint> points = List.of();
        List<Lap> laps = List.of();
        List<CrossingEvent> crossings = List.of();
        List<SensorSample> samples = List.of();
    }

    private final Accounts accounts;
    private final Map<String, Map<String, Rec>> byUser = new HashMap<>();

    Sessions(Accounts accounts) {
        this.accounts = accounts;
    }

    private Map<String, Rec> of(Accounts.User user) {
        return byUser.computeIfAbsent(user.id, k -> new LinkedHashMap<>());
    }

    @Override
    public StreamObserver<SessionSyncMessage> syncSessionsStream(StreamObserver<SessionSyncMessage> out) {
        Accounts.User user;
        try {
            user = Grpc.requireCaller();
        } catch (StatusRuntimeException e) {
            out.onError(e);
            return ignoring();
        }
        return new SyncCall(user, out, ServiceRequestContext.current().eventLoop());
    }

    private final class SyncCall implements StreamObserver<SessionSyncMessage> {
        private final Accounts.User user;
        private final StreamObserver<SessionSyncMessage> out;
        private final ScheduledExecutorService timer;
        private boolean requested;
        private boolean finished;
        private boolean done;
        private boolean clientDone;
        private boolean gotBatch;
        private ScheduledFuture<?> noBatch;
        private Instant lastSync;
        private int batchSize;
        private int processed;
        private int uploaded;
        private int deleted;
        private final Set<String> accepted = new HashSet<>();
        private final Map<String, SessionConflict> conflicts = new LinkedHashMap<>();

        SyncCall(Accounts.User user, StreamObserver<SessionSyncMessage> out, ScheduledExecutorService timer) {
            this.user = user;
            this.out = out;
            this.timer = timer;
        }

        @Override
        public synchronized void onNext(SessionSyncMessage msg) {
            if (finished) return;
            if (msg.hasSyncRequest() && !requested) {
                SyncRequest req = msg.getSyncRequest();
                if (!req.getUserId().isEmpty() && !req.getUserId().equals(user.id) && !req.getUserId().equals(user.email)) {
                    send(SessionSyncMessage.newBuilder().setSyncResponse(SyncResponse.newBuilder()
                        .setAccepted(false).setMessage("user_id is not the signed-in user")).build());
                    end();
                    return;
                }
                requested = true;
                lastSync = req.hasLastSync() ? Grpc.instant(req.getLastSync()) : null;
                batchSize = Grpc.pageSize(req.getBatchSize(), 50, 100);
                send(SessionSyncMessage.newBuilder().setSyncResponse(SyncResponse.newBuilder()
                    .setAccepted(true).setMessage("sync accepted").setServerBatchSize(batchSize)).build());
                noBatch = timer.schedule(() -> {
                    synchronized (SyncCall.this) {
                        if (!gotBatch && !finished) finish();
                    }
                }, NO_BATCH_MS, TimeUnit.MILLISECONDS);
            } else if (msg.hasSessionBatch() && requested) {
                gotBatch = true;
                noBatch.cancel(false);
                SessionBatch batch = msg.getSessionBatch();
                synchronized (Sessions.this) {
                    batch.getSessionsList().forEach(this::take);
                }
                processed += batch.getSessionsCount();
                send(SessionSyncMessage.newBuilder().setSyncProgress(SyncProgress.newBuilder()
                    .setSessionsProcessed(processed).setTotalSessions(processed).setConflictsFound(conflicts.size())
                    .setCurrentOperation("receiving batch " + batch.getBatchNumber() + "/" + batch.getTotalBatches())).build());
                if (batch.getIsLastBatch()) finish();
            } else {
                send(SessionSyncMessage.newBuilder().setSyncError(SyncError.newBuilder().setErrorCode("PROTOCOL_ERROR")
                    .setErrorMessage(requested ? "expected session_batch" : "expected sync_request first")
                    .setCanRetry(false)).build());
                end();
            }
        }

        /** One uploaded session: stored unless the server has a newer version, which is a conflict. */
        private void take(Session s) {
            if (s.getId().isEmpty()) return;
            Rec rec = of(user).get(s.getId());
            if (rec != null && s.getVersion() < rec.session.getVersion()) {
                conflicts.put(s.getId(), SessionConflict.newBuilder().setSessionId(s.getId()).setLocalVersion(s)
                    .setRemoteVersion(rec.session).setConflictType(ConflictType.CONFLICT_TYPE_VERSION_MISMATCH)
                    .setMessage("server has version " + rec.session.getVersion() + ", client sent " + s.getVersion())
                    .build());
                return;
            }
            conflicts.remove(s.getId());
            if (s.getIsDeleted() && (rec == null || !rec.session.getIsDeleted())) deleted++;
            if (rec == null) {
                rec = new Rec();
                of(user).put(s.getId(), rec);
            }
            rec.session = s.toBuilder().setUserId(user.id).clearGpsPoints().clearLaps().build();
            rec.modified = Instant.now();
            accepted.add(s.getId());
            uploaded++;
        }

        private void finish() {
            if (noBatch != null) noBatch.cancel(false);
            Instant now = Instant.now();
            List<Session> changes = new ArrayList<>();
            synchronized (Sessions.this) {
                of(user).entrySet().stream()
                    .filter(e -> !accepted.contains(e.getKey()) && !conflicts.containsKey(e.getKey()))
                    .map(Map.Entry::getValue)
                    .filter(r -> lastSync == null ? !r.session.getIsDeleted() : r.modified.isAfter(lastSync))
                    .sorted(Comparator.comparing(r -> r.modified))
                    .forEach(r -> changes.add(r.session));
            }
            if (!conflicts.isEmpty()) {
                send(SessionSyncMessage.newBuilder().setConflictBatch(ConflictBatch.newBuilder()
                    .addAllConflicts(conflicts.values()).setIsLastBatch(true)).build());
            }
            int total = (changes.size() + batchSize - 1) / batchSize;
            for (int i = 0; i < total; i++) {
                send(SessionSyncMessage.newBuilder().setSessionBatch(SessionBatch.newBuilder()
                    .addAllSessions(changes.subList(i * batchSize, Math.min(changes.size(), (i + 1) * batchSize)))
                    .setBatchNumber(i + 1).setTotalBatches(total).setIsLastBatch(i == total - 1)).build());
            }
            send(SessionSyncMessage.newBuilder().setSyncComplete(SyncComplete.newBuilder().setSuccess(true)
                .setSyncTimestamp(Grpc.ts(now))
                .setStats(SyncStats.newBuilder().setSessionsUploaded(uploaded).setSessionsDownloaded(changes.size())
                    .setConflictsDetected(conflicts.size()).setSessionsDeleted(deleted))).build());
            end();
        }

        private void send(SessionSyncMessage msg) {
            out.onNext(msg);
        }

        /**
         * Closes the call once the client has closed its side: closing while the client still streams makes
         * the transport reset the stream, which a client may read as CANCELLED instead of the status. A client
         * that never closes its side is closed after a grace time.
         */
        private void end() {
            finished = true;
            if (clientDone) {
                close();
            } else {
                timer.schedule(() -> {
                    synchronized (SyncCall.this) {
                        close();
                    }
                }, NO_BATCH_MS, TimeUnit.MILLISECONDS);
            }
        }

        private void close() {
            if (done) return;
            done = true;
            out.onCompleted();
        }

        @Override
        public synchronized void onError(Throwable t) {
            finished = true;
            done = true;
            if (noBatch != null) noBatch.cancel(false);
        }

        @Override
        public synchronized void onCompleted() {
            clientDone = true;
            if (finished) close();
            else if (requested) finish();
            else end();
        }
    }

    @Override
    public StreamObserver<UploadSessionDataRequest> uploadSessionData(StreamObserver<UploadSessionDataResponse> out) {
        Accounts.User user;
        try {
            user = Grpc.requireCaller();
        } catch (StatusRuntimeException e) {
            out.onError(e);
            return ignoring();
        }
        return new StreamObserver<>() {
            String sessionId;
            DataStats expected;
            boolean completed;
            boolean done;
            final List<String> errors = new ArrayList<>();
            final List<GPSPoint> points = new ArrayList<>();
            final List<Lap> laps = new ArrayList<>();
            final List<CrossingEvent> crossings = new ArrayList<>();
            final List<SensorSample> samples = new ArrayList<>();

            @Override
            public void onNext(UploadSessionDataRequest msg) {
                if (done || completed) return;
                if (msg.hasStart()) {
                    if (sessionId != null) errors.add("start sent twice");
                    sessionId = msg.getStart().getSessionId();
                    expected = msg.getStart().getExpectedStats();
                    synchronized (Sessions.this) {
                        if (!of(user).containsKey(sessionId)) errors.add("session " + sessionId + " is not on the server; sync it first");
                    }
                } else if (msg.hasBatch()) {
                    if (sessionId == null) errors.add("batch before start");
                    SessionDataBatch batch = msg.getBatch();
                    points.addAll(batch.getGpsPoints().getPointsList());
                    laps.addAll(batch.getLaps().getLapsList());
                    crossings.addAll(batch.getCrossings().getCrossingsList());
                    samples.addAll(batch.getSensorSamples().getSamplesList());
                } else if (msg.hasComplete()) {
                    if (sessionId == null || !sessionId.equals(msg.getComplete().getSessionId())) {
                        errors.add("complete names session " + msg.getComplete().getSessionId() + ", start named " + sessionId);
                    }
                    // Answered when the client closes its side (see SyncCall.end).
                    completed = true;
                }
            }

            private void finish() {
                done = true;
                DataStats received = DataStats.newBuilder().setTotalGpsPoints(points.size()).setTotalLaps(laps.size())
                    .setTotalCrossings(crossings.size()).setTotalSensorSamples(samples.size()).build();
                if (expected != null && !received.equals(expected)) {
                    errors.add("expected gps=" + expected.getTotalGpsPoints() + " laps=" + expected.getTotalLaps()
                        + " crossings=" + expected.getTotalCrossings() + " sensors=" + expected.getTotalSensorSamples()
                        + ", received gps=" + points.size() + " laps=" + laps.size() + " crossings=" + crossings.size()
                        + " sensors=" + samples.size());
                }
                if (errors.isEmpty()) {
                    synchronized (Sessions.this) {
                        Rec rec = of(user).get(sessionId);
                        rec.points = List.copyOf(points);
                        rec.laps = List.copyOf(laps);
                        rec.crossings = List.copyOf(crossings);
                        rec.samples = List.copyOf(samples);
                    }
                }
                out.onNext(UploadSessionDataResponse.newBuilder().setSuccess(errors.isEmpty())
                    .setMessage(errors.isEmpty() ? "stored" : "upload rejected").setReceivedStats(received)
                    .addAllErrors(errors).build());
                out.onCompleted();
            }

            @Override
            public void onError(Throwable t) {
                done = true;
            }

            @Override
            public void onCompleted() {
                if (done) return;
                if (!completed) errors.add("stream ended without complete");
                finish();
            }
        };
    }

    @Override
    public void getSession(GetSessionRequest req, StreamObserver<GetSessionResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            Set<String> teams = accounts.teamsOf(user).stream().map(t -> t.id).collect(Collectors.toSet());
            synchronized (this) {
                Rec rec = of(user).get(req.getId());
                if (rec == null) {
                    // A session another member shared with one of the caller's teams.
                    rec = byUser.values().stream().map(m -> m.get(req.getId()))
                        .filter(r -> r != null && r.session.getSharedWithTeamIdsList().stream().anyMatch(teams::contains))
                        .findFirst().orElse(null);
                }
                if (rec == null || rec.session.getIsDeleted()) {
                    throw Grpc.error(Status.Code.NOT_FOUND, "NOT_FOUND", "no session " + req.getId());
                }
                return GetSessionResponse.newBuilder().setSession(rec.session.toBuilder()
                    .addAllGpsPoints(rec.points).addAllLaps(rec.laps)).build();
            }
        });
    }

    @Override
    public void updateSessionSharing(UpdateSessionSharingRequest req, StreamObserver<UpdateSessionSharingResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            Set<String> mine = accounts.teamsOf(user).stream().map(t -> t.id).collect(Collectors.toSet());
            for (String team : req.getAddTeamIdsList()) {
                if (!mine.contains(team)) throw Grpc.error(Status.Code.PERMISSION_DENIED, "NOT_A_MEMBER", "not a member of team " + team);
            }
            synchronized (this) {
                Rec rec = of(user).get(req.getSessionId());
                if (rec == null || rec.session.getIsDeleted()) {
                    throw Grpc.error(Status.Code.NOT_FOUND, "NOT_FOUND", "no session " + req.getSessionId());
                }
                Set<String> shared = new LinkedHashSet<>(rec.session.getSharedWithTeamIdsList());
                shared.addAll(req.getAddTeamIdsList());
                req.getRemoveTeamIdsList().forEach(shared::remove);
                // The version stays: the app keeps its own and would otherwise meet a conflict on its next sync.
                rec.session = rec.session.toBuilder().clearSharedWithTeamIds().addAllSharedWithTeamIds(shared).build();
                rec.modified = Instant.now();
                return UpdateSessionSharingResponse.newBuilder().setSession(rec.session).build();
            }
        });
    }

    static <T> StreamObserver<T> ignoring() {
        return new StreamObserver<>() {
            @Override public void onNext(T value) {}
            @Override public void onError(Throwable t) {}
            @Override public void onCompleted() {}
        };
    }
}
