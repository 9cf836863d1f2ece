/*
 * Renders the update notice under Robolectric with a client whose HTTP layer is an OkHttp
 * interceptor that counts calls and answers each one with a fixed JSON envelope. The envelope
 * holds a Base64 payload and its SHA256withRSA signature. The client is given a Base64 public key
 * that either matches the signer or does not. Each test calls show first: it waits until the
 * interceptor has been hit, then gives the background check time before the assertions on the
 * rendered text.
 */
package ru.drametra.app.update

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The notice over signed metadata from the fixed endpoint. The client gets a key pair made here
 * (the app's own key is not replaced); the metadata is served by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectApkUpdateNoticeTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Each call makes a fresh 2048-bit pair, so two calls give keys that do not match.
     */
    private fun keys(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    private fun envelope(signer: KeyPair): String {
        // The tests look for versionName 1.11.0, notesEn and sizeBytes 1000 in the rendered text;
        // sha256 is 64 hex characters, the length of a SHA-256 digest.
        val payload = """{"schemaVersion":1,"packageId":"ru.drametra.app","versionCode":54,"versionName":"1.11.0",
            "downloadUrl":"https://updates.example/downloads/android/app-54.apk","sizeBytes":1000,"sha256":"${"a".repeat(64)}",
            "minimumCompatibleVersionCode":1,"notesEn":"Faster laps","notesRu":"Быстрее","requiredReasonEn":"r","requiredReasonRu":"r"}""".toByteArray()
        // Signs exactly these payload bytes, and the envelope Base64-encodes the same bytes, so
        // the signature covers what is served.
        val signature = Signature.getInstance("SHA256withRSA").run { initSign(signer.private); update(payload); sign() }
        val b64 = Base64.getEncoder()
        return """{"payload":"${b64.encodeToString(payload)}","signature":"${b64.encodeToString(signature)}"}"""
    }

    /** Shows the notice for [served] checked against [trusted]; returns when the client has been asked. */
    private fun show(trusted: KeyPair, served: String) {
        val calls = AtomicInteger()
        // The interceptor never calls proceed, so no request leaves the process and every call
        // gets a 200 with the served body.
        val http = OkHttpClient.Builder().addInterceptor { chain ->
            calls.incrementAndGet()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(served.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The trusted key is passed as Base64 of its X.509 encoding.
        val client = DirectApkUpdateClient(Base64.getEncoder().encodeToString(trusted.public.encoded), http)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            DirectApkUpdateNotice(isRecording = false, busy = false, client = client)
        }
        // Idling the main looper inside the condition lets the composition run; the wait ends
        // after the first request.
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); calls.get() > 0 }
        Thread.sleep(500) // the answer is checked on the IO dispatcher
        rule.waitForIdle()
    }

    @Test
    fun signedMetadataShowsTheNotice() {
        val k = keys()
        // One pair both signs and is trusted, so verification passes.
        show(k, envelope(k))
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodesWithText("Update 1.11.0 available").fetchSemanticsNodes().isNotEmpty()
        }
        // notesEn and the size line appear together as one text node.
        rule.onNodeWithText("Faster laps\nSize: 1000 bytes").assertExists()
    }

    @Test
    fun metadataWithABadSignatureShowsNothing() {
        // Two separate keys() calls, so the signer is not the trusted key.
        show(keys(), envelope(keys()))
        rule.onNodeWithText("Update 1.11.0 available").assertDoesNotExist()
    }
}
