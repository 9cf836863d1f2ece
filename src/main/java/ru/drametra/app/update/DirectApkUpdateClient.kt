/*
 * Downloads the update metadata and returns the verified release. It returns null when direct mode
 * is off, the key is blank, or any step fails. It reuses the given client's settings but refuses
 * redirects and caps the whole call at ten seconds. It then streams the body into memory and
 * passes it to DirectApkMetadata.verify.
 */
package ru.drametra.app.update

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

class DirectApkUpdateClient(private val publicKey: String, client: OkHttpClient = OkHttpClient()) {
    private val transport = client.newBuilder().followRedirects(false).followSslRedirects(false)
        .callTimeout(10, TimeUnit.SECONDS).build()

    fun check(direct: Boolean): DirectApkRelease? {
        if (!direct || publicKey.isBlank()) return null
        return try {
            transport.newCall(Request.Builder().url(DirectApkMetadata.ENDPOINT).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val body = response.body ?: return null
                body.byteStream().use { input ->
                    val output = ByteArrayOutputStream()
                    val buffer = ByteArray(4096)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        // The limit is checked before each write, so a body one byte over
                        // MAX_BYTES throws and the method returns null.
                        require(output.size() + read <= DirectApkMetadata.MAX_BYTES)
                        output.write(buffer, 0, read)
                    }
                    DirectApkMetadata.verify(output.toByteArray(), publicKey)
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
