/*
 * Exposes device facts as static methods for Java callers; the id is generated once, on first use,
 * and then reused.
 */
package fm.qingting.util

import android.os.Build
import fm.qingting.common.android.device.DeviceIdUtil

/**
 * Device facts for the logs.
 */
object DeviceInfo {
    private val id: String by lazy { DeviceIdUtil.generateDeviceId() }

    @JvmStatic
    fun getUniqueId(): String = id

    @JvmStatic
    fun getDeviceName(): String = Build.DEVICE

    @JvmStatic
    fun getAndroidOsVersion(): String = Build.VERSION.RELEASE
}
