package com.belvetec.ang

import android.graphics.Bitmap
import android.graphics.Canvas
import com.belvetec.ang.ui.SplashActivity
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (mvn -B test -Pstart): launches the splash screen against the panel stand-in, follows the
 * screen it opens, prints that screen's class and visible texts and saves a picture of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = nextStarted()
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        val end = System.currentTimeMillis() + 4000
        waitUntil { System.currentTimeMillis() > end }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }
}
