package fm.qingting.app

import fm.qingting.api.QtRepository
import fm.qingting.util.logi
import kotlin.properties.Delegates

object AppConfig {

    var HTTP_HOST: String by Delegates.notNull()
        private set
    var HTTP_HOST_CDN: String by Delegates.notNull()
        private set
    var HTTP_HOST_COMMON: String by Delegates.notNull()
        private set
    var HTTP_HOST_USER: String by Delegates.notNull()
        private set
    var HTTP_HOST_AUDIO: String by Delegates.notNull()
        private set
    var HTTP_PAYMENT: String by Delegates.notNull()
        private set
    var HTTP_ENTRY: String by Delegates.notNull()
        private set
    var HTTP_RECPAGE: String by Delegates.notNull()
        private set


    /**
     * Every assignment runs this observer, even when the value is unchanged, and it sets the same
     * hosts whatever the value is.
     */
    var useStaging: Boolean by Delegates.observable(false) { _, _, value ->
        logi(null, "useStaging:$value")
        HTTP_HOST = "https://d.app.example"
        HTTP_HOST_CDN = "https://i.app.example"
        HTTP_HOST_COMMON = "https://appcommon.app.example"
        HTTP_HOST_USER = " https://u2.app.example"
        HTTP_HOST_AUDIO = "https://audio.app.example"
        HTTP_PAYMENT = "https://pay.app.example"
        HTTP_ENTRY = "https://entry.app.example"
        HTTP_RECPAGE = "https://recpage.c.app.example"
        // The setting fm.qingting.host (a system property, e.g. "http://127.0.0.1:PORT/") points
        // every host at that one base URL, kept without its trailing slash like the hosts above.
        System.getProperty("fm.qingting.host")?.trimEnd('/')?.let {
            HTTP_HOST = it; HTTP_HOST_CDN = it; HTTP_HOST_COMMON = it; HTTP_HOST_USER = it
            HTTP_HOST_AUDIO = it; HTTP_PAYMENT = it; HTTP_ENTRY = it; HTTP_RECPAGE = it
        }
        // Passing true rebuilds the repository so it picks up the hosts just assigned; App.appCtx
        // must already be set.
        QtRepository.get(App.appCtx, true) //reset domain
    }

    /**
     * Reading any host before this assignment would throw, since notNull delegates have no
     * default.
     */
    init {
        // trigger the observer once so the hosts are set
        useStaging = false
    }
}
