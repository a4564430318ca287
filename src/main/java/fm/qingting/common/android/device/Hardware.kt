/*
 * Reads device identifiers and SIM details through one TelephonyManager, fetched from the app
 * context when the object is first used. The IMEI and android id are cached in volatile fields
 * filled under double-checked locking. Once a value is stored, later reads skip both the lock and
 * the system call. The OrEmpty variants wrap the permission-guarded getters and turn any exception
 * into an empty string.
 */
package fm.qingting.common.android.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.support.annotation.RequiresPermission
import android.telephony.TelephonyManager

import fm.qingting.common.android.ContextUtil
import fm.qingting.common.digest.Digits

import java.net.NetworkInterface

import kotlin.jvm.JvmStatic
import kotlin.text.equals

@SuppressLint("HardwareIds")
object Hardware {
    private val telephonyManager: TelephonyManager =
            ContextUtil.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    @JvmStatic
    fun getTelephonyManager(): TelephonyManager {
        return telephonyManager
    }

    @Volatile
    private var imei: String? = null

    /**
     * 返回长度不小于 8 位的 imei，否则返回空字符串。
     */
    @JvmStatic
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getIMEI(): String {
        return imei
                ?: synchronized(this) {
                    imei ?: run {
                        // A null id, or one shorter than 8 characters, becomes "". For example, a
                        // 7-character id is cached as "" and is never read again.
                        val deviceId = telephonyManager.deviceId.let {
                            if (it == null || it.length < 8) {
                                ""
                            } else {
                                it
                            }
                        }
                        imei = deviceId
                        deviceId
                    }
                }
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getIMEIOrEmpty(): String {
        return try {
            getIMEI()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getSimSerialNumber(): String {
        // orEmpty turns a null SIM serial into "".
        return telephonyManager.simSerialNumber.orEmpty()
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getSimSerialNumberOrEmpty(): String {
        return try {
            getSimSerialNumber()
        } catch (e: Exception) {
            ""
        }
    }

    @Volatile
    private var androidId: String? = null

    /**
     * 无法获取或为已知的无效值时返回空字符串。
     */
    @JvmStatic
    fun getAndroidId(): String {
        return androidId ?: synchronized(this) {
            androidId ?: run {
                val androidIdFromSettings = Settings.Secure.getString(
                        ContextUtil.getAppContext().contentResolver,
                        Settings.Secure.ANDROID_ID
                )
                // Empty or null settings values, and one fixed value matched in any letter case,
                // are stored as "". This way the lookup is not repeated.
                androidId = if (androidIdFromSettings.isNullOrEmpty() || "9774d56d682e549c".equals(androidIdFromSettings, ignoreCase = true)) {
                    ""
                } else {
                    androidIdFromSettings
                }
                androidId
            }
        }.orEmpty()
    }

    @JvmStatic
    fun getMacAddress(): String {
        // try WifiManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the Wi-Fi connection info is tried first. A null info or any exception
            // falls through to the network interfaces.
            try {
                val manager = ContextUtil.getAppContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = manager.connectionInfo
                if (wifiInfo != null) {
                    return wifiInfo.macAddress

                }
            } catch (ignore: Exception) {
                // ignore
            }
        }
        // try ifaces
        return try {
            // eth1 is preferred over wlan0. If neither exists, iface is null, and the resulting
            // exception, like any other here, returns the fixed fallback string.
            val iface = NetworkInterface.getByName("eth1") ?: NetworkInterface.getByName("wlan0")
            Digits.bytesToHex(iface.hardwareAddress, true, ":")
        } catch (e: Exception) {
            "02:00:00:00:00:00"
        }
    }

    @JvmStatic
    @Throws(SimNotReadyException::class)
    fun getSimOperator(): String {
        // Only a ready SIM yields its operator code. Any other state throws with that state in the
        // message, and SimOperatorHelper maps that exception to OPERATOR_NONE.
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            return telephonyManager.simOperator
        } else {
            throw SimNotReadyException("Sim is not ready. Current state is " + telephonyManager.simState)
        }
    }

    @JvmStatic
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun getLine1Number(): String {
        return telephonyManager.line1Number.orEmpty()
    }
}
