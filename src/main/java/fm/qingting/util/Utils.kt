package fm.qingting.util

import android.content.Context
import fm.qingting.common.android.device.Hardware

/**
 * Device helpers read through Hardware.
 */
object Utils {
    /**
     * The device's Android id, empty when unknown.
     */
    fun androidId(ctx: Context): String = Hardware.getAndroidId()
}
