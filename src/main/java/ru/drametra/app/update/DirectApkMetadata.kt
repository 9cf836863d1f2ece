/*
 * Turns a signed JSON envelope into a DirectApkRelease, or returns null if any check fails. The
 * envelope holds a base64 payload and a base64 signature. The payload bytes are verified with
 * SHA256withRSA against the caller's base64 X.509 RSA key before the payload is parsed. Every
 * field then passes format and range checks. Any exception, whether from a failed require, a Gson
 * cast or base64 decoding, ends in the single catch, which returns null.
 */
package ru.drametra.app.update

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.KeyFactory
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

object DirectApkMetadata {
    const val ENDPOINT = "https://updates.example/downloads/android/latest.json"
    const val MAX_BYTES = 65536

    fun verify(envelope: ByteArray, publicKey: String): DirectApkRelease? = try {
        // The size limit is checked before parsing, so an oversized envelope is never decoded.
        require(envelope.size <= MAX_BYTES && publicKey.isNotBlank())
        val root = JsonParser.parseString(envelope.toString(Charsets.UTF_8)).asJsonObject
        val payload = Base64.getDecoder().decode(root.text("payload"))
        val signature = Base64.getDecoder().decode(root.text("signature"))
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))) as RSAPublicKey
        // Keys below 2048 bits are rejected even when the signature itself is valid.
        require(key.modulus.bitLength() >= 2048)
        val verifier = Signature.getInstance("SHA256withRSA").apply {
            initVerify(key)
            update(payload)
        }
        // The payload is parsed only after this check, because the signature covers the raw
        // decoded payload bytes.
        require(verifier.verify(signature))
        val p = JsonParser.parseString(payload.toString(Charsets.UTF_8)).asJsonObject
        require(p.integer("schemaVersion") == 1L)
        require(p.text("packageId") == "ru.drametra.app")
        val code = p.integer("versionCode")
        require(code in 1..Int.MAX_VALUE)
        val url = p.text("downloadUrl")
        // The URL must match the fixed pattern for this versionCode; for example, code 42 must
        // point at app-42.apk.
        require(url == "https://updates.example/downloads/android/app-$code.apk")
        val size = p.integer("sizeBytes")
        val min = p.integer("minimumCompatibleVersionCode")
        // A release cannot demand a minimum newer than itself: code 42 with minimum 43 is
        // rejected, and minimum 0 is rejected too.
        require(size > 0 && min in 1..code)
        val sha = p.text("sha256")
        // Only lowercase hex is accepted, so an uppercase digest fails.
        require(Regex("[0-9a-f]{64}").matches(sha))
        DirectApkRelease(
            code, p.text("versionName"), url, size, sha, min,
            p.text("notesEn"), p.text("notesRu"), p.text("requiredReasonEn"), p.text("requiredReasonRu"),
        )
    } catch (e: Exception) {
        null
    }

    // Non-blank string field no longer than MAX_BYTES.
    private fun JsonObject.text(name: String): String =
        get(name).asJsonPrimitive.run { require(isString); asString.also { require(it.isNotBlank() && it.length <= MAX_BYTES) } }

    // Non-negative integer field written with digits only.
    private fun JsonObject.integer(name: String): Long =
        get(name).asJsonPrimitive.run { require(isNumber && Regex("[0-9]+").matches(toString())); asString.toLong() }
}
