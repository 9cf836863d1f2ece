package ru.drametra.app.testing

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the backend stand-in (stubs/, built by tools/test.sh) on 127.0.0.1:443 once per test JVM and stops it
 * when the JVM exits. The JVM property map holds the process, since Robolectric loads this class once per sandbox.
 */
object StandIn {
    private const val KEY = "drametra.standin"
    private val codes = Regex("STANDIN CODE email=(\\S+) code=(\\d+)")

    /** The server's console, for verification codes and the seeded team. */
    val output: StringBuffer get() = start().second

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun start(): Pair<Process, StringBuffer> {
        (System.getProperties()[KEY] as? Pair<Process, StringBuffer>)?.let { if (it.first.isAlive) return it }
        val dir = File("stubs/target").absoluteFile
        val process = ProcessBuilder(
            "java", "-XX:TieredStopAtLevel=1", "-XX:+UseSerialGC", "-jar", File(dir, "standin.jar").path,
            "--dir", File(dir, "standin").path, "--port", "443", "--token-ttl", "90"
        ).redirectErrorStream(true).start()
        val out = StringBuffer()
        val ready = java.util.concurrent.CountDownLatch(1)
        Thread {
            process.inputStream.bufferedReader().forEachLine { line ->
                out.append(line).append('\n')
                if (line.startsWith("STANDIN READY")) ready.countDown()
            }
        }.apply { isDaemon = true }.start()
        check(ready.await(60, TimeUnit.SECONDS)) { "stand-in did not start:\n$out" }
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy(); process.waitFor(10, TimeUnit.SECONDS) })
        return (process to out).also { System.getProperties()[KEY] = it }
    }

    /** Stops the stand-in (a test of the server being down); the next [start] starts a fresh one. */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun stop() {
        (System.getProperties().remove(KEY) as? Pair<Process, StringBuffer>)?.first?.let { it.destroy(); it.waitFor() }
    }

    /** The last verification code the stand-in printed for [email]. */
    fun verificationCode(email: String): String? =
        codes.findAll(output).lastOrNull { it.groupValues[1] == email }?.groupValues?.get(2)
}
