/*
 * Builds a device id by gathering hardware and build strings, joining them with spaces, and
 * hashing the text into a name-based UUID, so the same strings always give the same id.
 * collectDeviceStrings clears the list when nothing identifies the device, and generateDeviceId
 * then falls back to a random UUID that differs on every call.
 */
package fm.qingting.common.android.device

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils

import fm.qingting.common.android.ContextUtil
import fm.qingting.common.android.permission.PermissionHelper

import java.util.UUID

object DeviceIdUtil {
    fun generateDeviceId(): String {
        val deviceStrings = ArrayList<String?>()
        collectDeviceStrings(deviceStrings)
        if (deviceStrings.isEmpty()) {
            // rare fallback
            return UUID.randomUUID().toString()
        } else {
            val sb = StringBuilder()
            for (deviceString in deviceStrings) {
                sb.append(deviceString).append(" ")
            }
            // A null entry is appended as "null", so a missing serial still yields stable text;
            // e.g. imei "" and serial null join to " null ".
            return UUID.nameUUIDFromBytes(sb.toString().toByteArray()).toString()
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun collectDeviceStrings(output: MutableList<String?>) {
        val hasPhoneStatePermission = PermissionHelper.hasSelfPermission(
                ContextUtil.getAppContext(),
                Manifest.permission.READ_PHONE_STATE
        )

        // imei is null without the phone-state permission and "" when the read fails or is shorter
        // than 8 characters; both count as empty below.
        val imei = if (hasPhoneStatePermission) Hardware.getIMEIOrEmpty() else null
        val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hasPhoneStatePermission) {
                try {
                    Build.getSerial()
                } catch (e: SecurityException) {
                    null
                }
            } else null
        } else {
            Build.SERIAL
        }

        output.add(imei)
        output.add(serial)

        // A non-empty imei is enough on its own, so the id rests only on imei and serial.
        if (!TextUtils.isEmpty(imei)) {
            return
        }
        val androidId = Hardware.getAndroidId()
        // With neither android id nor serial, the cleared list sends the caller to a random UUID.
        if (TextUtils.isEmpty(androidId) && TextUtils.isEmpty(serial)) {
            // can't identify
            output.clear()
            return
        }

        output.add(androidId)
        output.add(Build.BOARD)
        output.add(Build.BRAND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val sb = StringBuilder()
            for (abi in Build.SUPPORTED_ABIS) {
                sb.append(abi).append(";")
            }
            output.add(sb.toString())
        } else {
            @Suppress("DEPRECATION")
            output.add("${Build.CPU_ABI};${Build.CPU_ABI2};")
        }
        output.add(Build.DEVICE)
        output.add(Build.MANUFACTURER)
        output.add(Build.MODEL)
        output.add(Build.PRODUCT)
        output.add(Build.USER)
    }
}
