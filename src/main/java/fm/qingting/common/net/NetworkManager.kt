/*
 * Tracks the app's active network and notifies listeners when it changes. The object's init gets
 * the ConnectivityManager from the app context and caches its active NetworkInfo. It also
 * registers a receiver for connectivity broadcasts. On each broadcast the receiver re-reads the
 * value, and if it differs, stores it and calls each listener with it. The query helpers all read
 * the cached value rather than asking the system. getNetworkClass maps a mobile subtype to one of
 * the NETWORK_CLASS constants.
 */
package fm.qingting.common.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import fm.qingting.common.android.ContextUtil
import fm.qingting.common.util.Listenable
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

object NetworkManager : Listenable<((NetworkInfo?) -> Unit)>() {

    val connectivityManager: ConnectivityManager

    /**
     * Written on broadcasts and read from any thread, so it is volatile. It is null when the
     * system reports no active network.
     */
    @Volatile
    var activeNetworkInfo: NetworkInfo? = null
        private set

    /**
     * Returned by getActiveNetworkType when the cached network is null.
     */
    const val TYPE_NONE = -1

    // Unknown network class.
    const val NETWORK_CLASS_UNKNOWN = 0
    // Class of broadly defined "2G" networks.
    const val NETWORK_CLASS_2_G = 1
    // Class of broadly defined "3G" networks.
    const val NETWORK_CLASS_3_G = 2
    // Class of broadly defined "4G" networks.
    const val NETWORK_CLASS_4_G = 3

    init {
        val appContext = ContextUtil.getAppContext()
        connectivityManager = (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        activeNetworkInfo = getConnectedNetwork()
        appContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val prev = activeNetworkInfo
                val now = getConnectedNetwork()
                // When the re-read value equals the cached one, nothing is stored and no listener
                // is called.
                if (prev == now) {
                    return
                } else {
                    activeNetworkInfo = now
                    // The set is copied under the same lock Listenable uses. This lets listeners
                    // add or remove themselves during dispatch without changing the set being
                    // iterated.
                    for (listener in synchronized(this@NetworkManager) { ArrayList(listenerList) }) {
                        listener.invoke(now)
                    }
                }
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun addListener(listener: ((NetworkInfo?) -> Unit)?) {
        super.addListener(listener)
        // A new listener is called at once with the cached value, so it need not wait for the next
        // change. A null listener is neither added nor called.
        listener?.invoke(activeNetworkInfo)
    }

    private fun getConnectedNetwork(): NetworkInfo? {
        return connectivityManager.activeNetworkInfo
    }

    fun isWiFiActive(): Boolean {
        return activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
    }

    fun isCellularActive(): Boolean {
        return activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }

    fun getActiveNetworkType(): Int {
        return activeNetworkInfo?.type ?: TYPE_NONE
    }

    fun hasActiveNetwork(): Boolean {
        return activeNetworkInfo != null
    }

    fun noActiveNetwork(): Boolean {
        return activeNetworkInfo == null
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getNetworkClass(networkInfo: NetworkInfo): Int {
        // Example: a subtype of TelephonyManager.NETWORK_TYPE_HSPA gives NETWORK_CLASS_3_G, which
        // is 2. Any subtype not listed below gives NETWORK_CLASS_UNKNOWN.
        when (networkInfo.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS
                , TelephonyManager.NETWORK_TYPE_EDGE
                , TelephonyManager.NETWORK_TYPE_CDMA
                , TelephonyManager.NETWORK_TYPE_1xRTT
                , TelephonyManager.NETWORK_TYPE_IDEN
                , TelephonyManager.NETWORK_TYPE_GSM
            -> return NETWORK_CLASS_2_G

            TelephonyManager.NETWORK_TYPE_UMTS
                , TelephonyManager.NETWORK_TYPE_EVDO_0
                , TelephonyManager.NETWORK_TYPE_EVDO_A
                , TelephonyManager.NETWORK_TYPE_HSDPA
                , TelephonyManager.NETWORK_TYPE_HSUPA
                , TelephonyManager.NETWORK_TYPE_HSPA
                , TelephonyManager.NETWORK_TYPE_EVDO_B
                , TelephonyManager.NETWORK_TYPE_EHRPD
                , TelephonyManager.NETWORK_TYPE_HSPAP
                , TelephonyManager.NETWORK_TYPE_TD_SCDMA
            -> return NETWORK_CLASS_3_G

            TelephonyManager.NETWORK_TYPE_LTE
                , TelephonyManager.NETWORK_TYPE_IWLAN
                , 19 // TelephonyManager.NETWORK_TYPE_LTE_CA
            -> return NETWORK_CLASS_4_G

            else -> return NETWORK_CLASS_UNKNOWN
        }
    }
}
