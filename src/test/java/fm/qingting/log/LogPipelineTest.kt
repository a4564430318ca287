/*
 * Checks two things under Robolectric. App start gives the statistics SDK an app id and the
 * channel, and gives the crash reporter the channel and version. LogModule.sendAggressively stores
 * an entry that can be read back through LogDB with its content not held as the plain text.
 */
package fm.qingting.log

import com.tencent.bugly.crashreport.CrashReport
import com.xiaomi.mistatistic.sdk.MiStatInterface
import fm.qingting.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LogPipelineTest {

    /** Reads the stored entries of a type back through LogProvider, off the main thread as Room asks. */
    private fun storedLogs(type: String): List<LogBean> {
        // Storing happens off the calling thread, so this polls every 100 ms for up to 10 s. If
        // the time runs out it returns an empty list and the size assertion fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Each pass reads on its own single-thread executor and blocks on the Future.
            val logs = Executors.newSingleThreadExecutor().submit<List<LogBean>> { LogDB().fetchLog(0) }.get()
                    .filter { it.type == type }
            if (logs.isNotEmpty()) return logs
            Thread.sleep(100)
        }
        return emptyList()
    }

    @Test
    fun startSetsStatisticsAndCrashReportingFromTheChannel() {
        val app = RuntimeEnvironment.getApplication() as App
        // Both SDKs are expected to be configured during App start, before any test code runs.
        assertNotNull(MiStatInterface.appId)
        assertEquals(app.appChannel, MiStatInterface.channel)
        assertEquals(app.appChannel, CrashReport.getAppChannel())
        assertEquals(app.appVersion, CrashReport.getAppVer())
    }

    @Test
    fun sendAggressivelyStoresTheEncryptedEntryThroughTheProvider() {
        // Makes sure App is up before LogModule is used.
        RuntimeEnvironment.getApplication()
        val content = """{"event":"aggressive"}"""
        LogModule.sendAggressively("TestAggressive", content)
        val logs = storedLogs("TestAggressive")
        assertEquals(1, logs.size)
        // Only shows that the stored bytes differ from the JSON's own bytes.
        assertFalse(logs[0].content.contentEquals(content.toByteArray()))
    }
}
