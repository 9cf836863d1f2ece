/*
 * Pins down which failures AuthErrorClassifier counts as TERMINAL, the kind that logs out, and
 * which as TRANSIENT: a 401, a 400 whose body names invalid_grant, and gRPC UNAUTHENTICATED are
 * terminal, the rest here transient.
 */
package ru.drametra.app.data.auth

import io.grpc.Status
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import ru.drametra.app.data.auth.AuthErrorClassifier.Classification.TERMINAL
import ru.drametra.app.data.auth.AuthErrorClassifier.Classification.TRANSIENT

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthErrorClassifierTest {
    /**
     * Builds a Retrofit HttpException carrying the given status code and body text.
     */
    private fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun onlyARejectedGrantLogsOutWhileOutagesKeepTheSession() {
        assertEquals(TERMINAL, AuthErrorClassifier.classify(http(401, "{}")))
        assertEquals(TERMINAL, AuthErrorClassifier.classify(http(400, """{"error":"invalid_grant"}""")))
        // The body alone does not decide: a 503 with invalid_grant stays TRANSIENT.
        assertEquals(TRANSIENT, AuthErrorClassifier.classify(http(503, """{"error":"invalid_grant"}""")))
        assertEquals(TRANSIENT, AuthErrorClassifier.classify(http(400, """{"error":"bad_request"}""")))
        assertEquals(TRANSIENT, AuthErrorClassifier.classify(IOException("no network")))
        assertEquals(TERMINAL, AuthErrorClassifier.classify(Status.UNAUTHENTICATED.asRuntimeException()))
        assertEquals(TRANSIENT, AuthErrorClassifier.classify(Status.UNAVAILABLE.asException()))
    }
}
