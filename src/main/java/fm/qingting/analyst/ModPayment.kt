/*
 * An "OTT_PayInfo" record with version "0.1" and the current user's qingting_id. It also holds
 * page info and, when given, exit button and payment details. Gson writes each optional single
 * item as a one-element list.
 */
package fm.qingting.analyst

import com.google.gson.annotations.SerializedName
import fm.qingting.app.App
import fm.qingting.bean.AlbumBean
import fm.qingting.util.Store

class ModPayment(pageName: String, exitBtnName: String? = null, album: AlbumBean?, purchase: ModPurchase? = null, topUp: ModTopUp? = null) : BaseModule("OTT_PayInfo") {
    @SerializedName("#V")
    val version = "0.1"
    val qtId: String? = Store.store.getUser(App.appCtx)?.qingting_id
    val page_info: ModPageInfo = ModPageInfo()
    var event_info: ModEventInfo? = null
    var topup: List<ModTopUp>? = null
    var purchase: List<ModPurchase>? = null

    init {
        // The channel id comes from the purchase, so it stays null without one.
        page_info.channelId = purchase?.chanid?.toString()
        page_info.pageName = pageName
        // Event info is built only when a non-empty exit button name is given, so null or ""
        // leaves event_info null.
        if (!exitBtnName.isNullOrEmpty()) {
            event_info = ModEventInfo()
            event_info!!.exit.pos.name = exitBtnName
        }
        if (topUp != null)
            topup = listOf(topUp)
        if (purchase != null)
            this.purchase = listOf(purchase)
    }
}
