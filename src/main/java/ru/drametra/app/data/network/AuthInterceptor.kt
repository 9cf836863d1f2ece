/*
 * Adds a bearer token to outgoing gRPC calls and refuses calls bound to an account other than the
 * signed-in one. interceptCall first checks the REQUIRED_ACCOUNT option against the stored auth
 * state. On a mismatch it returns a call that fails at start without touching the channel.
 * Otherwise it wraps the next channel's call, and start refreshes an expired token under a shared
 * mutex, then writes the authorization header. Both paths block the calling thread on runBlocking.
 */
package ru.drametra.app.data.network

import android.util.Log
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.drametra.app.data.auth.AuthErrorClassifier
import ru.drametra.app.data.auth.AuthRepository
import ru.drametra.app.data.auth.storage.AuthStorage

class AuthInterceptor(
    private val authStorage: AuthStorage,
    private val authRepositoryProvider: Provider<AuthRepository>
) : ClientInterceptor {

    companion object {
        private const val TAG = "AuthInterceptor"

        /** A call with this option is refused unless the signed-in account's id equals its value. */
        val REQUIRED_ACCOUNT: CallOptions.Key<String> = CallOptions.Key.create("required-account")
    }

    /**
     * One lock per interceptor, so concurrent calls that find an expired token run a single
     * refresh instead of one each.
     */
    private val mutex = Mutex()

    override fun <ReqT : Any, RespT : Any> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        // An owner-bound call for another (or no) account fails before anything is sent.
        val required = callOptions.getOption(REQUIRED_ACCOUNT)
        // The call is refused when the user is signed out, when traits is null, or when traits.id
        // differs from the required value.
        if (required != null && runBlocking { authStorage.authState.first() }.let { !it.isLoggedIn || it.traits?.id != required }) {
            return object : ClientCall<ReqT, RespT>() {
                /**
                 * The stub closes the listener as soon as it starts; its other methods do nothing,
                 * so no message reaches the server.
                 */
                override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) =
                    responseListener.onClose(Status.PERMISSION_DENIED.withDescription("ACCOUNT_REQUIRED"), Metadata())
                override fun request(numMessages: Int) = Unit
                override fun cancel(message: String?, cause: Throwable?) = Unit
                override fun halfClose() = Unit
                override fun sendMessage(message: ReqT) = Unit
            }
        }
        val call = next.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                // start() is not suspending, so block until the token is refreshed
                // and the authorization header is set before the call starts.
                runBlocking {
                    if (authStorage.isTokenExpired()) {
                        mutex.withLock {
                            // The second check lets callers that waited on the lock skip the
                            // refresh once an earlier holder has renewed the token.
                            if (authStorage.isTokenExpired()) {
                                refreshTokenSuspend()
                            }
                        }
                    }
                    val state = authStorage.authState.first()
                    // accessToken is preferred, and token is used only when accessToken is null.
                    val accessToken = state.accessToken ?: state.token
                    // If the user is signed out or has no token, the call still proceeds, just
                    // without an authorization header.
                    if (state.isLoggedIn && accessToken != null) {
                        headers.put(
                            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER),
                            "Bearer $accessToken"
                        )
                    }
                }
                super.start(responseListener, headers)
            }
        }
    }

    private suspend fun refreshTokenSuspend() {
        // With no refresh token there is nothing to try, so the call goes out with whatever token
        // is stored.
        if (authStorage.getRefreshToken() == null) return
        try {
            // The returned Result is not acted on here; only thrown exceptions reach the
            // classifier.
            authRepositoryProvider.get().refreshToken().isFailure
        } catch (e: Exception) {
            val classification = AuthErrorClassifier.classify(e)
            Log.w(TAG, "refreshTokenSuspend() failed, classification=$classification")
            // Stored auth is cleared only for a TERMINAL classification; any other error leaves
            // the state as it was.
            if (classification == AuthErrorClassifier.Classification.TERMINAL) {
                authStorage.clear()
            }
        }
    }
}
