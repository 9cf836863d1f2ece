// Part of the backend stand-in (not the app): users, sign-in flows, tokens and teams, in memory. The HTTP
// sign-in API and the gRPC services share it, so a token from the sign-in API opens the gRPC calls.
package standin;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    static final class User {
        final String id = UUID.randomUUID().toString();
        final String email;
        String password;
        String first;
        String last;
        String nickname;
        boolean verified;
        String code;
        long codeExpires;
        final Instant createdAt = Instant.now();

        User(String email, String password) {
            this.email = email;
            this.password = password;
        }

        String displayName() {
            if (nickname != null && !nickname.isBlank()) return nickname;
            String full = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
            return full.isEmpty() ? email : full;
        }
    }

    record Flow(String id, String kind, long expires) {}

    record Token(String value, User user, String session, long expires) {}

    static final class Team {
        final String id;
        final String name;
        final String code;
        final Map<String, String> roles = new LinkedHashMap<>(); // user id -> owner/admin/member

        Team(String id, String name, String code) {
            this.id = id;
            this.name = name;
            this.code = code;
        }
    }

    private static final long FLOW_TTL_MS = 15 * 60_000L;
    private static final long CODE_TTL_MS = 15 * 60_000L;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, Flow> flows = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final long accessTtlSeconds;
    final long refreshTtlSeconds;

    Accounts(long accessTtlSeconds, long refreshTtlSeconds) {
        this.accessTtlSeconds = accessTtlSeconds;
        this.refreshTtlSeconds = refreshTtlSeconds;
    }

    static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    synchronized User user(String email) {
        return email == null ? null : usersByEmail.get(normalize(email));
    }

    synchronized User register(String email, String password) {
        User user = new User(normalize(email), password);
        usersByEmail.put(user.email, user);
        return user;
    }

    /** A new six-digit code for the user, printed to the console as the stand-in's "e-mail". */
    synchronized void sendCode(User user) {
        user.code = String.format("%06d", random.nextInt(1_000_000));
        user.codeExpires = System.currentTimeMillis() + CODE_TTL_MS;
        StandIn.say("STANDIN CODE email=" + user.email + " code=" + user.code);
    }

    synchronized boolean verify(User user, String code) {
        if (user.code == null || System.currentTimeMillis() > user.codeExpires || !user.code.equals(code)) return false;
        user.verified = true;
        user.code = null;
        return true;
    }

    synchronized Flow newFlow(String kind) {
        Flow flow = new Flow(UUID.randomUUID().toString(), kind, System.currentTimeMillis() + FLOW_TTL_MS);
        flows.put(flow.id(), flow);
        return flow;
    }

    /** The flow of that kind, or null when it is unknown, of another kind or expired. */
    synchronized Flow flow(String id, String kind) {
        Flow flow = id == null ? null : flows.get(id);
        if (flow == null || !flow.kind().equals(kind)) return null;
        if (System.currentTimeMillis() > flow.expires()) {
            flows.remove(id);
            return null;
        }
        return flow;
    }

    private String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Issues an access/refresh pair for a sign-in session (a new one when session is null). */
    synchronized Token[] issue(User user, String session) {
        String sid = session != null ? session : UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        Token access = new Token("at_" + newSecret(), user, sid, now + accessTtlSeconds * 1000);
        Token refresh = new Token("rt_" + newSecret(), user, sid, now + refreshTtlSeconds * 1000);
        accessTokens.put(access.value(), access);
        refreshTokens.put(refresh.value(), refresh);
        return new Token[] {access, refresh};
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. Null when invalid or expired. */
    synchronized Token[] refresh(String refreshToken) {
        Token old = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (old == null || System.currentTimeMillis() > old.expires()) return null;
        return issue(old.user(), old.session());
    }

    /** The user of a live access token, or null. */
    synchronized User userFor(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        if (token == null) return null;
        if (System.currentTimeMillis() > token.expires()) {
            accessTokens.remove(accessToken);
            return null;
        }
        return token.user();
    }

    /** Ends the sign-in session the token belongs to: its access and refresh tokens stop working. */
    synchronized void logout(String accessToken) {
        Token token = accessToken == null ? null : accessTokens.get(accessToken);
        if (token == null) return;
        accessTokens.values().removeIf(t -> t.session().equals(token.session()));
        refreshTokens.values().removeIf(t -> t.session().equals(token.session()));
    }

    static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
    }

    synchronized Team team(String id) {
        return teams.get(id);
    }

    synchronized Team teamByCode(String code) {
        for (Team team : teams.values()) {
            if (team.code.equalsIgnoreCase(code.trim())) return team;
        }
        return null;
    }

    synchronized List<Team> teamsOf(User user) {
        List<Team> mine = new ArrayList<>();
        for (Team team : teams.values()) {
            if (team.roles.containsKey(user.id)) mine.add(team);
        }
        return mine;
    }
}
