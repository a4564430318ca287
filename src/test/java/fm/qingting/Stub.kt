package fm.qingting

import fm.qingting.app.AppConfig
import fm.qingting.stub.StubServer

/**
 * The stand-in server for tests: one per JVM, started on first use, with the setting
 * fm.qingting.host pointing every AppConfig host at it. Call Stub.use() in @Before (App has
 * started): it re-reads the hosts through AppConfig.useStaging, which rebuilds QtRepository.
 */
object Stub {
    /**
     * lazy: the server starts once per JVM, and the host property is set before anything reads it.
     */
    val server: StubServer by lazy {
        StubServer.start().also { System.setProperty("fm.qingting.host", it.baseUrl()) }
    }

    /**
     * Setting useStaging, even to false, makes AppConfig re-read the hosts from the property.
     */
    fun use(): StubServer = server.also { AppConfig.useStaging = false }
}
