// Part of the backend stand-in (not the app): profile.v1.ProfileService in memory: the caller's profile
// (billing is not rebuilt, so every plan is the unpaid "free"), teams and joining a team by its code.
package standin;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import profile.v1.ProfileOuterClass.*;
import profile.v1.ProfileServiceGrpc;

/**
 * Answers three unary calls for the signed-in caller, each run through Grpc.answer after
 * Grpc.requireCaller. Team reads and joins lock the shared Accounts object. A team's member count
 * is the size of its role map, so a new joiner counts at once.
 */
final class Profiles extends ProfileServiceGrpc.ProfileServiceImplBase {
    static final String PLAN = "free";

    private final Accounts accounts;

    Profiles(Accounts accounts) {
        this.accounts = accounts;
    }

    @Override
    public void getProfile(GetProfileRequest req, StreamObserver<GetProfileResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            Profile.Builder profile = Profile.newBuilder().setUserId(user.id).setEmail(user.email)
                .setDisplayName(user.displayName()).setIsActive(user.verified)
                .setCreatedAt(Grpc.ts(user.createdAt)).setUpdatedAt(Grpc.ts(user.createdAt))
                .setSubscriptionPlanId(PLAN);
            if (user.first != null) profile.setFirstName(user.first);
            if (user.last != null) profile.setLastName(user.last);
            return GetProfileResponse.newBuilder().setProfile(profile).build();
        });
    }

    @Override
    public void getMyTeams(GetMyTeamsRequest req, StreamObserver<GetMyTeamsResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            GetMyTeamsResponse.Builder res = GetMyTeamsResponse.newBuilder();
            synchronized (accounts) {
                accounts.teamsOf(user).forEach(team -> res.addTeams(info(team, user)));
            }
            return res.build();
        });
    }

    @Override
    public void joinTeamByCode(JoinTeamByCodeRequest req, StreamObserver<JoinTeamByCodeResponse> out) {
        Grpc.answer(out, () -> {
            Accounts.User user = Grpc.requireCaller();
            if (req.getCode().isBlank()) throw Grpc.error(Status.Code.INVALID_ARGUMENT, "CODE_REQUIRED", "code is required");
            synchronized (accounts) {
                Accounts.Team team = accounts.teamByCode(req.getCode());
                if (team == null) throw Grpc.error(Status.Code.NOT_FOUND, "TEAM_CODE_NOT_FOUND", "no team with this code");
                // Joining again keeps the role the caller already has.
                team.roles.putIfAbsent(user.id, "member");
                return JoinTeamByCodeResponse.newBuilder().setTeam(info(team, user)).build();
            }
        });
    }

    private static TeamInfo info(Accounts.Team team, Accounts.User user) {
        return TeamInfo.newBuilder().setId(team.id).setName(team.name).setRole(team.roles.get(user.id))
            .setMemberCount(team.roles.size()).build();
    }
}
