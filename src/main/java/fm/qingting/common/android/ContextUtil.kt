package fm.qingting.common.android

import android.app.Application
import android.content.Context

/**
 * The application context, set once at start by App.
 */
object ContextUtil {
    private lateinit var application: Application

    @JvmStatic
    fun initApplication(application: Application) {
        // A later call replaces the stored application.
        this.application = application
    }

    @JvmStatic
    fun getAppContext(): Context = application
}
