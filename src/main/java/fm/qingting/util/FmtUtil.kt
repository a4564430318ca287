/*
 * Formats millisecond durations by dividing off whole days, hours, minutes and seconds in turn and
 * subtracting each part before computing the next.
 */
package fm.qingting.util

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

object FmtUtil {
    val fmt_00 = DecimalFormat("00")

    /**
     * The input is converted to milliseconds first, and whole days are removed but not printed, so
     * hours stay within 0–23; 90061000 ms gives "01:01:01", and leftover milliseconds are dropped.
     */
    fun duration(duration: Int, unit: TimeUnit = TimeUnit.MILLISECONDS): String {
        var ms = unit.toMillis(duration.toLong())
        val day = ms / (24 * 60 * 60 * 1000)
        ms -= day * (24 * 60 * 60 * 1000)
        val hour = ms / (60 * 60 * 1000)
        ms -= hour * (60 * 60 * 1000)
        val minute = ms / (60 * 1000)
        ms -= (minute * 60 * 1000)
        val second = ms / 1000
        return "${fmt_00.format(hour)}:${fmt_00.format(minute)}:${fmt_00.format(second)}"
    }

    /**
     * This does the same split without zero-padding, so 3723000 ms gives "1:2:3".
     */
    fun durationShort(ms: Long): String {
        var duration = ms
        val day = duration / (24 * 60 * 60 * 1000)
        duration -= day * (24 * 60 * 60 * 1000)
        val hour = duration / (60 * 60 * 1000)
        duration -= hour * (60 * 60 * 1000)
        val minute = duration / (60 * 1000)
        duration -= (minute * 60 * 1000)
        val second = duration / 1000
        return "$hour:$minute:$second"
    }

    /**
     * The non-null assertion throws on null input. Each part is appended with its unit only when
     * nonzero, so 0 gives an empty string and 61500 gives "1分1秒500毫秒".
     */
    fun durationFull(ms: Long?): String {
        val day = ms!! / (24 * 60 * 60 * 1000)
        val hour = (ms - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
        val minute = (ms - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000)
        val second = (ms - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000
        val millis = ms - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000) - second * 1000
        val sb = StringBuffer()
        if (day > 0) {
            sb.append(day.toString() + "天")
        }
        if (hour > 0) {
            sb.append(hour.toString() + "小时")
        }
        if (minute > 0) {
            sb.append(minute.toString() + "分")
        }
        if (second > 0) {
            sb.append(second.toString() + "秒")
        }
        if (millis > 0) {
            sb.append(millis.toString() + "毫秒")
        }
        return sb.toString()
    }
}
