package fm.qingting.analyst

import fm.qingting.app.App

/**
 * The app part of the basic info.
 */
class NodeApp {
    /**
     * Both values are read once, when the node is built.
     */
    val version: String = App.appCtx.appVersion
    val channel: String? = App.appCtx.appChannel
}
