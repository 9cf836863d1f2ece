// Part of the backend stand-in (not the app): the HTTP sign-in API the app's AuthApi calls (a Kratos-like
// flow behind a BFF), in memory. Success bodies are {"data": ...}; errors are {"error", "message", "data"?}.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.linecorp.armeria.common.AggregatedHttpRequest;
import com.linecorp.armeria.common.HttpMethod;
import com.linecorp.armeria.common.HttpRequest;
import com.linecorp.armeria.common.HttpResponse;
import com.linecorp.armeria.common.HttpStatus;
import com.linecorp.armeria.common.QueryParams;
import com.linecorp.armeria.server.HttpService;
import com.linecorp.armeria.server.ServiceRequestContext;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Buffers each HTTP request and dispatches on the method and path joined by a space; any exception
 * from parsing or handling becomes a 400 bad_request body. Only non-empty POST bodies are parsed
 * as JSON, and every other request sees an empty object. The flow query parameter must name a live
 * flow of the matching kind, or the answer is 410 flow_expired. The map helper drops null values,
 * so missing name parts or a null ui vanish from the JSON instead of appearing as null.
 * Registration checks the e-mail shape, the eight-character password minimum and consent before
 * taking the Accounts lock, so the taken-address check and the registration happen together. An
 * unverified user who logs in with the right password gets a new code and a fresh verification
 * flow instead of tokens.
 */
final class SignInApi implements HttpService {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final int MIN_PASSWORD = 8;

    private final Accounts accounts;

    SignInApi(Accounts accounts) {
        this.accounts = accounts;
    }

    @Override
    public HttpResponse serve(ServiceRequestContext ctx, HttpRequest req) {
        return HttpResponse.of(req.aggregate().thenApply(r -> {
            try {
                return handle(ctx, r);
            } catch (Exception e) {
                return error(HttpStatus.BAD_REQUEST, "bad_request", "Malformed request: " + e.getMessage(), null);
            }
        }));
    }

    private HttpResponse handle(ServiceRequestContext ctx, AggregatedHttpRequest r) throws Exception {
        String route = r.method() + " " + ctx.path();
        QueryParams query = QueryParams.fromQueryString(ctx.query());
        JsonNode body = r.method() == HttpMethod.POST && !r.content().isEmpty()
            ? JSON.readTree(r.contentUtf8()) : JSON.createObjectNode();
        String bearer = Accounts.bearer(r.headers().get("authorization"));
        switch (route) {
            case "GET /auth/login/init": return ok(flowData(accounts.newFlow("login"), loginNodes()));
            case "GET /auth/registration/init": return ok(flowData(accounts.newFlow("registration"), registrationNodes()));
            case "GET /auth/verification/init": return ok(flowData(accounts.newFlow("verification"), null));
            case "POST /auth/login/submit": return login(query.get("flow"), body);
            case "POST /auth/registration/submit": return register(query.get("flow"), body);
            case "POST /auth/verification/submit": return verify(query.get("flow"), body);
            case "POST /auth/verification/resend": return resend(body);
            case "POST /auth/refresh": return refresh(body);
            case "POST /auth/logout":
                accounts.logout(bearer != null ? bearer : r.headers().get("x-session-token"));
                return ok(Map.of());
            case "POST /auth/revoke":
                accounts.logout(bearer);
                return ok(Map.of());
            case "GET /api/v1/profile": return profile(bearer);
            case "GET /api/v1/users/search": return search(bearer, query.get("email"));
            default: return error(HttpStatus.NOT_FOUND, "not_found", "No such route: " + route, null);
        }
    }

    private HttpResponse login(String flowId, JsonNode body) {
        if (accounts.flow(flowId, "login") == null) return flowGone();
        if (!"password".equals(text(body, "method"))) {
            return error(HttpStatus.BAD_REQUEST, "invalid_method", "Unsupported login method", null);
        }
        Accounts.User user = accounts.user(text(body, "identifier"));
        if (user == null || !user.password.equals(text(body, "password"))) {
            return error(HttpStatus.UNAUTHORIZED, "invalid_credentials", "Неверный email или пароль", null);
        }
        if (!user.verified) {
            accounts.sendCode(user);
            Accounts.Flow verification = accounts.newFlow("verification");
            return error(HttpStatus.BAD_REQUEST, "verification_required", "Email не подтвержден",
                Map.of("verification", Map.of("flow_id", verification.id(), "email", user.email)));
        }
        return ok(signedIn(user, null));
    }

    private HttpResponse register(String flowId, JsonNode body) {
        if (accounts.flow(flowId, "registration") == null) return flowGone();
        JsonNode traits = body.path("traits");
        String email = Accounts.normalize(text(traits, "email"));
        String password = text(body, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(HttpStatus.BAD_REQUEST, "invalid_email", "Некорректный email", null);
        }
        if (password == null || password.length() < MIN_PASSWORD) {
            return error(HttpStatus.BAD_REQUEST, "weak_password", "Пароль должен быть не короче " + MIN_PASSWORD + " символов", null);
        }
        if (!body.path("consentAgreed").asBoolean(false)) {
            return error(HttpStatus.BAD_REQUEST, "consent_required", "Необходимо согласие с условиями", null);
        }
        synchronized (accounts) {
            Accounts.User existing = accounts.user(email);
            if (existing != null) {
                return error(HttpStatus.CONFLICT, "email_taken", "Email уже зарегистрирован",
                    Map.of("is_verified", existing.verified));
            }
            Accounts.User user = accounts.register(email, password);
            user.first = text(traits.path("name"), "first");
            user.last = text(traits.path("name"), "last");
            user.nickname = text(traits, "nickname");
            accounts.sendCode(user);
            Accounts.Flow verification = accounts.newFlow("verification");
            return ok(map("identity", identity(user), "verification", Map.of("flow_id", verification.id())));
        }
    }

    private HttpResponse verify(String flowId, JsonNode body) {
        if (accounts.flow(flowId, "verification") == null) return flowGone();
        Accounts.User user = accounts.user(text(body, "email"));
        String code = text(body, "code");
        if (user == null || code == null || !accounts.verify(user, code.trim())) {
            return error(HttpStatus.BAD_REQUEST, "invalid_code", "Неверный или просроченный код", null);
        }
        return ok(map("flow", map("id", flowId, "state", "passed_challenge"), "message", "Email подтвержден"));
    }

    private HttpResponse resend(JsonNode body) {
        Accounts.User user = accounts.user(text(body, "email"));
        // Answers alike for unknown and verified addresses, so the API does not tell which e-mails exist.
        if (user != null && !user.verified) accounts.sendCode(user);
        return ok(flowData(accounts.newFlow("verification"), null));
    }

    private HttpResponse refresh(JsonNode body) {
        String token = text(body, "refreshToken");
        if (token == null) token = text(body, "refresh_token");
        if (token == null) return error(HttpStatus.BAD_REQUEST, "invalid_request", "refresh token missing", null);
        Accounts.Token[] pair = accounts.refresh(token);
        if (pair == null) {
            return error(HttpStatus.UNAUTHORIZED, "invalid_grant", "Refresh token is invalid or expired", null);
        }
        return ok(tokens(pair));
    }

    private HttpResponse profile(String bearer) {
        Accounts.User user = accounts.userFor(bearer);
        if (user == null) return unauthorized();
        return ok(map("id", user.id, "traits", traits(user), "active", user.verified));
    }

    private HttpResponse search(String bearer, String email) {
        if (accounts.userFor(bearer) == null) return unauthorized();
        if (email == null || email.isBlank()) return error(HttpStatus.BAD_REQUEST, "invalid_request", "email is required", null);
        Accounts.User user = accounts.user(email);
        if (user == null) return error(HttpStatus.NOT_FOUND, "not_found", "Пользователь не найден", null);
        return ok(map("id", user.id, "email", user.email, "displayName", user.displayName()));
    }

    private Map<String, Object> signedIn(Accounts.User user, String session) {
        Map<String, Object> data = tokens(accounts.issue(user, session));
        data.put("token_type", "Bearer");
        data.put("identity", identity(user));
        return data;
    }

    private Map<String, Object> tokens(Accounts.Token[] pair) {
        return map("access_token", pair[0].value(), "refresh_token", pair[1].value(),
            "expires_in", accounts.accessTtlSeconds);
    }

    private static Map<String, Object> identity(Accounts.User user) {
        return map("id", user.id, "traits", traits(user));
    }

    private static Map<String, Object> traits(Accounts.User user) {
        Map<String, Object> name = map("first", user.first, "last", user.last);
        return map("email", user.email, "name", name.isEmpty() ? null : name, "nickname", user.nickname);
    }

    private static Map<String, Object> flowData(Accounts.Flow flow, List<Map<String, Object>> nodes) {
        return map("flow_id", flow.id(), "flow", map("id", flow.id(), "ui", nodes == null ? null : map("nodes", nodes)));
    }

    private static List<Map<String, Object>> loginNodes() {
        return List.of(node("identifier", "email", true, "E-mail"), node("password", "password", true, "Пароль"),
            node("method", "submit", false, null));
    }

    private static List<Map<String, Object>> registrationNodes() {
        return List.of(node("traits.email", "email", true, "E-mail"), node("password", "password", true, "Пароль"),
            node("traits.name.first", "text", false, "Имя"), node("traits.name.last", "text", false, "Фамилия"),
            node("traits.nickname", "text", false, "Никнейм"), node("method", "submit", false, null));
    }

    private static Map<String, Object> node(String name, String type, boolean required, String label) {
        Map<String, Object> attributes = map("name", name, "type", type, "required", required, "disabled", false,
            "value", "submit".equals(type) ? "password" : null);
        return map("attributes", attributes, "meta", label == null ? Map.of() : Map.of("label", Map.of("text", label)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static HttpResponse ok(Object data) {
        return HttpResponse.ofJson(HttpStatus.OK, Map.of("data", data));
    }

    private static HttpResponse unauthorized() {
        return error(HttpStatus.UNAUTHORIZED, "unauthorized", "Требуется вход", null);
    }

    private static HttpResponse flowGone() {
        return error(HttpStatus.GONE, "flow_expired", "Сессия формы истекла, начните заново", null);
    }

    private static HttpResponse error(HttpStatus status, String code, String message, Object data) {
        return HttpResponse.ofJson(status, map("error", code, "message", message, "data", data));
    }
}
