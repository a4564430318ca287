package fm.qingting.start

import fm.qingting.Stub
import fm.qingting.app.App
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.system.exitProcess

/**
 * The program's start: starts the stand-in server, points AppConfig at it (the setting
 * fm.qingting.host) and runs App under Robolectric (the host here) on a TV-sized screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class Start {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        println("Stand-in server: ${Stub.use().baseUrl()}")
        println("App started: ${app.packageName} ${app.appVersion}, channel ${app.appChannel ?: "none (development build)"}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
