package fm.qingting.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.ui.main.MainActivity
import fm.qingting.ui.texts
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The program's start: starts the stand-in server, points AppConfig at it (the setting
 * fm.qingting.host), runs App and the launcher MainActivity under Robolectric (the host here) on a
 * 1920x1080 TV screen, prints the texts on the screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        // use() starts the server on first call and points AppConfig's hosts at it.
        println("Stand-in server: ${Stub.use().baseUrl()}")
        println("App started: ${app.packageName} ${app.appVersion}, channel ${app.appChannel ?: "none (development build)"}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        // visible() lays the window out, so the decor view has a size to draw at.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().visible().get()
        // Lets the answers of the stand-in server arrive and be shown.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val root = activity.window.decorView
        println("Screen texts:")
        texts(root).forEach { println("  $it") }
        // Takes the decor view's laid-out size, 1920x1080 under this config.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; outputStream fails if the target directory does not
        // exist.
        val png = File("target/start-main.png")
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs this class through JUnit, so the start works from a plain main as well; the
            // exit code is 1 on any failure.
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
