package com.belvetec.ang

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.SplashActivity
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (mvn -B test -Pstart): launches the splash screen against the panel stand-in, follows the
 * screen it opens, prints that screen's class and visible texts and saves a picture of it. The app's files are kept
 * in target/start-data between runs, as on a device; -Dstart.login=user:password types that login into the login
 * screen and follows the screen it opens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class StartApp : AppTest() {
    private val data = File("target/start-data")

    override val keptFiles = data

    @Test
    fun start() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var screen = show(nextStarted())
        val login = System.getProperty("start.login")?.split(":", limit = 2)
        if (screen is LoginActivity && login?.size == 2) {
            val nodes = nodes(compose(screen.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            nodes.filter { SemanticsActions.SetText in it.config }.zip(login).forEach { (field, text) ->
                field.config[SemanticsActions.RequestFocus].action!!()
                waitUntil { true }
                field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
                waitUntil { true }
            }
            // The login button: the clickable node that holds a text.
            nodes.first { node -> SemanticsActions.OnClick in node.config && SemanticsActions.SetText !in node.config &&
                node.children.any { SemanticsProperties.Text in it.config } }.config[SemanticsActions.OnClick].action!!()
            screen = show(nextStarted())
        }
        data.deleteRecursively()
        app.filesDir.copyRecursively(data)
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }

    /** Starts the activity of the intent, lets it load for a few seconds and prints its class and texts. */
    private fun show(next: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val end = System.currentTimeMillis() + 4000
        waitUntil { System.currentTimeMillis() > end }
        println("Screen: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
        return screen
    }

    private fun compose(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { compose(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
}
