// Part of the backend stand-in (not the app): track.v1.TrackService in memory. The system catalog (seeded at
// start) is paged by cursor in SyncCatalog; user tracks are stored per owner with versions, conflicts on
// UpdateTrack, sharing with users and teams, and tombstones on delete.
package standin;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;
import track.v1.TrackOuterClass.*;
import track.v1.TrackServiceGrpc;

final class Tracks extends TrackServiceGrpc.TrackServiceImplBase {
    private static final class Rec {
        Track track;
        Instant deletedAt;

        Rec(Track track) {
            this.track = track;
        }

        boolean system() {
            return track.getType() == TrackType.TRACK_TYPE_SYSTEM;
        }
    }

    private final Accounts accounts;
    private final int catalogPage;
    private final Map<String, Rec> tracks = new TreeMap<>();

    Tracks(Accounts accounts, int catalogPage) {
        this.accounts = accounts;
        this.catalogPage = catalogPage;
    }

    synchronized void seedSystem(Track track) {
        Instant now = Instant.now();
        tracks.put(track.getId(), new Rec(track.toBuilder().setType(TrackType.TRACK_TYPE_SYSTEM).setIsPublic(true)
            .setVersion(1).setCreatedAt(Grpc.ts(now)).setUpdatedAt(Grpc.ts(now)).build()));
    }

    @Override
    public void syncCatalog(SyncCatalogRequest req, StreamObserver<SyncCatalogResponse> out) {
        Grpc.answer(out, () -> {
            Grpc.caller(); // signed out is fine; a stale token is not
            Instant since = req.hasSince() ? Grpc.instant(req.getSince()) : null;
            String after = Grpc.afterKey(req.getCursor());
            int size = Grpc.pageSize(req.getChunkSize(), catalogPage, 500);
            SyncCatalogResponse.Builder page = SyncCatalogResponse.newBuilder().setServerTime(Grpc.ts(Instant.now()));
            synchronized (this) {
                String last = null;
                boolean more = false;
                for (Rec rec : tracks.values()) {
                    if (!rec.system() || (after != null && rec.track.getId().compareTo(after) <= 0)) continue;
                    if (rec.deletedAt != null) {
                        // Tombstones matter only to a client that already mirrored the catalog once.
                        if (since != null && rec.deletedAt.isAfter(since)) page.addDeletedTrackIds(rec.track.getId());
                        continue;
                    }
                    if (since != null && !Grpc.instant(rec.track.getUpdatedAt()).isAfter(since)) continue;
                    if (page.getTracksCount() == size) {
                        more = true;
                        break;
                    }
                    page.addTracks(rec.track);
                    last = rec.track.getId();
                }
                page.setNextCursor(more ? Grpc.cursor(last) : "");
            }
            return page.build();
        });
    }

    @Override
    public void getAccessibleTracks(GetAccessibleTracksRequest req, StreamObserver<GetAccessibleTracksResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            if (!req.getUserId().isEmpty() && !req.getUserId().equals(user.id)) {
                throw Grpc.error(Status.Code.PERMISSION_DENIED, "USER_MISMATCH", "user_id is not the signed-in user");
            }
            Set<String> teams = accounts.teamsOf(user).stream().map(t -> t.id).collect(Collectors.toSet());
            List<Track> found = new ArrayList<>();
            synchronized (this) {
                for (Rec rec : tracks.values()) {
                    Track t = rec.track;
                    if (rec.deletedAt != null || rec.system()) continue;
                    boolean own = t.getUserId().equals(user.id);
                    boolean shared = t.getSharedWithUserIdsList().contains(user.id)
                        || t.getSharedWithTeamIdsList().stream().anyMatch(teams::contains);
                    if (own || shared) {
                        found.add(t.toBuilder().setType(own ? TrackType.TRACK_TYPE_USER : TrackType.TRACK_TYPE_SHARED).build());
                    }
                }
            }
            found.sort(Comparator.comparing((Track t) -> Grpc.instant(t.getCreatedAt())).thenComparing(Track::getId));
            return GetAccessibleTracksResponse.newBuilder().setTotalCount(found.size())
                .addAllTracks(window(found, req.getOffset(), req.getLimit())).build();
        });
    }

    @Override
    public void getPublicTracks(GetPublicTracksRequest req, StreamObserver<GetPublicTracksResponse> out) {
        Grpc.answer(out, () -> {
            Grpc.caller();
            String search = req.getSearch().toLowerCase(Locale.ROOT);
            List<Track> found = new ArrayList<>();
            synchronized (this) {
                for (Rec rec : tracks.values()) {
                    Track t = rec.track;
                    if (rec.deletedAt != null || rec.system() || !t.getIsPublic()) continue;
                    if (!search.isEmpty() && !t.getName().toLowerCase(Locale.ROOT).contains(search)) continue;
                    found.add(t);
                }
            }
            found.sort(Comparator.comparing((Track t) -> Grpc.instant(t.getCreatedAt())).thenComparing(Track::getId));
            return GetPublicTracksResponse.newBuilder().setTotalCount(found.size())
                .addAllTracks(window(found, req.getOffset(), req.getLimit())).build();
        });
    }

    @Override
    public void createTrack(CreateTrackRequest req, StreamObserver<CreateTrackResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            if (req.getName().isBlank()) throw Grpc.error(Status.Code.INVALID_ARGUMENT, "NAME_REQUIRED", "name is required");
            synchronized (this) {
                Rec existing = req.getId().isEmpty() ? null : tracks.get(req.getId());
                // A retried create of the caller's own track gets the stored one back.
                if (existing != null && existing.deletedAt == null && existing.track.getUserId().equals(user.id)) {
                    return CreateTrackResponse.newBuilder().setTrack(existing.track).build();
                }
                // An id that is empty or taken by someone else gets a new one; the app maps it.
                String id = req.getId().isEmpty() || existing != null ? UUID.randomUUID().toString() : req.getId();
                Instant now = Instant.now();
                Track track = Track.newBuilder().setId(id).setName(req.getName()).setDescription(req.getDescription())
                    .setCountry(req.getCountry()).setCity(req.getCity()).setConfigurationsJson(req.getConfigurationsJson())
                    .setMinLapTimeSeconds(req.getMinLapTimeSeconds()).setIsPublic(req.getIsPublic())
                    .setCrossingsPerLap(req.getCrossingsPerLap()).addAllPoints(req.getPointsList())
                    .setType(TrackType.TRACK_TYPE_USER).setUserId(user.id).setOwnerDisplayName(user.displayName())
                    .setVersion(1).setCreatedAt(Grpc.ts(now)).setUpdatedAt(Grpc.ts(now)).build();
                tracks.put(id, new Rec(track));
                return CreateTrackResponse.newBuilder().setTrack(track).build();
            }
        });
    }

    @Override
    public void updateTrack(UpdateTrackRequest req, StreamObserver<UpdateTrackResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            synchronized (this) {
                Rec rec = owned(req.getId(), user);
                if (req.getExpectedVersion() != rec.track.getVersion()) {
                    return UpdateTrackResponse.newBuilder().setConflictDetected(true)
                        .setConflict(TrackConflict.newBuilder().setTrackId(rec.track.getId()).setRemoteVersion(rec.track)
                            .setConflictReason("expected version " + req.getExpectedVersion() + ", server has "
                                + rec.track.getVersion()))
                        .build();
                }
                if (req.getName().isBlank()) throw Grpc.error(Status.Code.INVALID_ARGUMENT, "NAME_REQUIRED", "name is required");
                rec.track = rec.track.toBuilder().setName(req.getName()).setDescription(req.getDescription())
                    .setCountry(req.getCountry()).setCity(req.getCity()).setConfigurationsJson(req.getConfigurationsJson())
                    .setMinLapTimeSeconds(req.getMinLapTimeSeconds()).setIsPublic(req.getIsPublic())
                    .setCrossingsPerLap(req.getCrossingsPerLap()).clearPoints().addAllPoints(req.getPointsList())
                    .setVersion(rec.track.getVersion() + 1).setUpdatedAt(Grpc.ts(Instant.now())).build();
                return UpdateTrackResponse.newBuilder().setTrack(rec.track).build();
            }
        });
    }

    @Override
    public void updateTrackSharing(UpdateTrackSharingRequest req, StreamObserver<UpdateTrackSharingResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            for (String team : req.getAddTeamIdsList()) {
                if (accounts.team(team) == null) throw Grpc.error(Status.Code.INVALID_ARGUMENT, "TEAM_NOT_FOUND", "no team " + team);
            }
            synchronized (this) {
                Rec rec = owned(req.getTrackId(), user);
                Set<String> users = new LinkedHashSet<>(rec.track.getSharedWithUserIdsList());
                users.addAll(req.getAddUserIdsList());
                req.getRemoveUserIdsList().forEach(users::remove);
                Set<String> teams = new LinkedHashSet<>(rec.track.getSharedWithTeamIdsList());
                teams.addAll(req.getAddTeamIdsList());
                req.getRemoveTeamIdsList().forEach(teams::remove);
                rec.track = rec.track.toBuilder().setIsPublic(req.getIsPublic())
                    .clearSharedWithUserIds().addAllSharedWithUserIds(users)
                    .clearSharedWithTeamIds().addAllSharedWithTeamIds(teams)
                    .setVersion(rec.track.getVersion() + 1).setUpdatedAt(Grpc.ts(Instant.now())).build();
                return UpdateTrackSharingResponse.newBuilder().setTrack(rec.track).build();
            }
        });
    }

    @Override
    public void deleteTrack(DeleteTrackRequest req, StreamObserver<DeleteTrackResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            if (!req.getUserId().isEmpty() && !req.getUserId().equals(user.id)) {
                throw Grpc.error(Status.Code.PERMISSION_DENIED, "USER_MISMATCH", "user_id is not the signed-in user");
            }
            synchronized (this) {
                Rec rec = tracks.get(req.getId());
                if (rec != null && rec.deletedAt != null && rec.track.getUserId().equals(user.id)) {
                    return DeleteTrackResponse.newBuilder().setSuccess(true).build();
                }
                rec = owned(req.getId(), user);
                if (req.getExpectedVersion() != 0 && req.getExpectedVersion() != rec.track.getVersion()) {
                    return DeleteTrackResponse.newBuilder().setConflictDetected(true).build();
                }
                rec.deletedAt = Instant.now();
                return DeleteTrackResponse.newBuilder().setSuccess(true).build();
            }
        });
    }

    private Rec owned(String id, Accounts.User user) {
        Rec rec = tracks.get(id);
        if (rec == null || rec.deletedAt != null) throw Grpc.error(Status.Code.NOT_FOUND, "NOT_FOUND", "no track " + id);
        if (rec.system() || !rec.track.getUserId().equals(user.id)) {
            throw Grpc.error(Status.Code.PERMISSION_DENIED, "NOT_OWNER", "track " + id + " belongs to someone else");
        }
        return rec;
    }

    private static List<Track> window(List<Track> all, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), all.size());
        return all.subList(from, Math.min(all.size(), from + Grpc.pageSize(limit, 100, 500)));
    }
}
