package fm.qingting.analyst

import fm.qingting.app.App
import fm.qingting.util.Store

/**
 * A "BasicInfo" record that adds device, app and current user nodes to the time and device id.
 */
class ModBasicInfo : BaseModule("BasicInfo") {
    val dev = NodeDevice()

    val app = NodeApp()

    val user = NodeUser(Store.store.getUser(App.appCtx))
}
