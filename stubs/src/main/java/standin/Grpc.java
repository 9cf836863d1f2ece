// Part of the backend stand-in (not the app): what its gRPC services share: who is calling (from the
// "authorization: Bearer <access token>" metadata the app's AuthInterceptor sends), errors that carry a
// google.rpc ErrorInfo reason, and timestamps.
package standin;

import com.google.protobuf.Any;
import com.google.protobuf.Timestamp;
import com.google.rpc.ErrorInfo;
import com.linecorp.armeria.server.ServiceRequestContext;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.protobuf.StatusProto;
import io.grpc.stub.StreamObserver;
import java.time.Instant;
import java.util.Base64;
import java.util.function.Supplier;

final class Grpc {
    static Accounts accounts;

    private Grpc() {}

    /** The signed-in caller, or null when the call carries no token; a token that is not (or no longer) valid fails. */
    static Accounts.User caller() {
        String header = ServiceRequestContext.current().request().headers().get("authorization");
        if (header == null) return null;
        Accounts.User user = accounts.userFor(Accounts.bearer(header));
        if (user == null) throw error(Status.Code.UNAUTHENTICATED, "TOKEN_INVALID", "access token is invalid or expired");
        return user;
    }

    static Accounts.User requireCaller() {
        Accounts.User user = caller();
        if (user == null) throw error(Status.Code.UNAUTHENTICATED, "ACCOUNT_REQUIRED", "sign-in required");
        return user;
    }

    static StatusRuntimeException error(Status.Code code, String reason, String message) {
        return StatusProto.toStatusRuntimeException(com.google.rpc.Status.newBuilder()
            .setCode(code.value()).setMessage(message)
            .addDetails(Any.pack(ErrorInfo.newBuilder().setReason(reason).setDomain("standin").build()))
            .build());
    }

    /** Answers a unary call with the supplier's value, or with the error it throws. */
    static <T> void answer(StreamObserver<T> out, Supplier<T> body) {
        T value;
        try {
            value = body.get();
        } catch (StatusRuntimeException e) {
            out.onError(e);
            return;
        } catch (RuntimeException e) {
            out.onError(Status.INTERNAL.withDescription(String.valueOf(e)).asRuntimeException());
            return;
        }
        out.onNext(value);
        out.onCompleted();
    }

    static Timestamp ts(Instant instant) {
        return Timestamp.newBuilder().setSeconds(instant.getEpochSecond()).setNanos(instant.getNano()).build();
    }

    static Instant instant(Timestamp ts) {
        return Instant.ofEpochSecond(ts.getSeconds(), ts.getNanos());
    }

    /** Opaque page cursors: the sort key of the last item returned. */
    static String cursor(String lastKey) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(lastKey.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static String afterKey(String cursor) {
        if (cursor == null || cursor.isEmpty()) return null;
        try {
            return new String(Base64.getUrlDecoder().decode(cursor), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw error(Status.Code.INVALID_ARGUMENT, "INVALID_CURSOR", "unknown cursor");
        }
    }

    static int pageSize(int requested, int fallback, int max) {
        return requested <= 0 ? fallback : Math.min(requested, max);
    }
}
