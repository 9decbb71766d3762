package com.torberex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not one of the tests: run it by name, `-Dtest=StartRun`): starts the app
 * against the stand-in server, goes from the splash to home, prints the destinations it passed and
 * writes what home shows as a PNG (Robolectric's native graphics) to target/home.png, or to the path in
 * the system property torberex.screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun run() {
        val app = AppHarness()
        try {
            app.start { nav ->
                nav.addOnDestinationChangedListener { _, d, _ -> println("destination: ${d.displayName} (${d.label ?: d.navigatorName})") }
            }
            repeat(40) { app.awaitUntil("home to settle", 1_000) { true }; Thread.sleep(25) }
            val root = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("torberex.screenshot", "target/home.png"))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
        } finally {
            app.stop()
        }
    }
}
