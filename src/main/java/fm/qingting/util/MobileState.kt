package fm.qingting.util

import android.net.ConnectivityManager
import fm.qingting.common.net.NetworkManager

/**
 * The active network as the logs count it: 2 Wi-Fi (or wired), 1 2G, 3 3G, 5 4G, 0 none or unknown.
 */
object MobileState {
    @JvmStatic
    fun getNetWorkType(): Int {
        val info = NetworkManager.activeNetworkInfo ?: return 0
        return when (info.type) {
            // Wired Ethernet is counted as Wi-Fi.
            ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> 2
            // A mobile network outside the 2G, 3G and 4G classes gives 0, the same as no network.
            ConnectivityManager.TYPE_MOBILE -> when (NetworkManager.getNetworkClass(info)) {
                NetworkManager.NETWORK_CLASS_2_G -> 1
                NetworkManager.NETWORK_CLASS_3_G -> 3
                NetworkManager.NETWORK_CLASS_4_G -> 5
                else -> 0
            }
            else -> 0
        }
    }
}
