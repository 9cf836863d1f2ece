package ru.drametra.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The start (README, tools/start.sh): the host's part only. Robolectric creates the real
 * DrameTraApplication from the manifest; this starts MainActivity, lets it run, writes a screenshot
 * to target/start/screen.png and prints the log. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land") // a phone held sideways, as the app asks by default
class StartLauncher {
    @Test
    fun start() {
        val seconds = System.getProperty("start.seconds", "10").toLong()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/screen.png").absoluteFile.apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShadowLog.getLogs().forEach { println("${it.type.logLevel()} ${it.tag}: ${it.msg}${it.throwable?.let { t -> "\n$t" } ?: ""}") }
        println("START screenshot ${bitmap.width}x${bitmap.height}: $png")
        controller.pause().stop().destroy()
    }

    private fun Int.logLevel() = "VDIWEA".getOrElse(this - 2) { '?' }
}
