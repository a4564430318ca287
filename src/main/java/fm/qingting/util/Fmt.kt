/*
 * Formats prices, durations and dates as strings. The price helpers choose between two
 * DecimalFormat patterns and treat null as zero. The three duration helpers split a millisecond
 * count into day, hour, minute and second parts by dividing by MS_DAY and by unit sizes. They
 * differ in whether days are dropped and in how the parts are written.
 */
package fm.qingting.util

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Description: 格式化器
 */
object Fmt {
    val fmt_00 = java.text.DecimalFormat("00")

    val FMT_DT = SimpleDateFormat("yyyyMMddHHmmss")

    val FMT_DAY = SimpleDateFormat("yyyyMMdd")

    /**
     * Milliseconds in one day, 86,400,000, which fits in an Int.
     */
    val MS_DAY = (3600 * 24 * 1000)

    private val fmt_price: DecimalFormat = java.text.DecimalFormat("#.##")
    private val fmt_price_zero: DecimalFormat = java.text.DecimalFormat("0.00")

    /**
     * 金额格式化
     * @param trimZero true: 整数金额不带小数点，false:带有两位小数点
     */
    @JvmStatic
    @JvmOverloads
    fun price(price: Float?, trimZero: Boolean = true): String {
        // With trimZero true the "#.##" pattern is used, so 3f gives "3" and 3.456f gives "3.46".
        // Otherwise "0.00" is used, so 3f gives "3.00"; a null price is formatted as zero.
        val fmt = if (trimZero) fmt_price else fmt_price_zero
        return fmt.format(price ?: 0f)
    }

    @JvmStatic
    fun qtCoin(price: Float?): String {
        return fmt_price.format(price ?: 0f)
    }

    @JvmStatic
    fun duration(duration: Int, unit: TimeUnit = TimeUnit.MILLISECONDS): String {
        val ms = unit.toMillis(duration.toLong())
        // The modulo drops whole days: 90,000,000 ms (25 h) leaves 3,600,000 and gives "01:00:00",
        // while 3,725,000 ms gives "01:02:05".
        val restDay = ms % MS_DAY
        val hour = restDay / (1000 * 3600)
        val restHour = restDay - hour * (1000 * 3600)
        val minute = restHour / (1000 * 60)
        val second = (restHour - minute * (1000 * 60)) / 1000
        return "${fmt_00.format(hour)}:${fmt_00.format(minute)}:${fmt_00.format(second)}"
    }

    /**
     * 时长缩略格式(不显示天)
     * @param ms 毫秒
     */
    fun durationShort(ms: Long): String {
        val restDay = ms % MS_DAY
        val hour = restDay / (1000 * 3600)
        val restHour = restDay - hour * (1000 * 3600)
        val minute = restHour / (1000 * 60)
        val second = (restHour - minute * (1000 * 60)) / 1000
        // The parts are not zero-padded, so 3,725,000 ms gives "1:2:5".
        return "$hour:$minute:$second"
    }

    fun durationFull(ms: Long?): String {
        if (ms == null) {
            throw NullPointerException()
        }
        val day = ms / MS_DAY
        val restDay = ms - day * MS_DAY
        val hour = restDay / (1000 * 3600)
        val restHour = ms - day * MS_DAY - hour * (1000 * 3600)
        val minute = restHour / (1000 * 60)
        val restMinute = ms - day * MS_DAY - hour * (1000 * 3600) - minute * (1000 * 60)
        val second = restMinute / (1000)
        val restSecond = ms - day * MS_DAY - hour * (1000 * 3600) - minute * (1000 * 60) - second * 1000
        val ms2 = restSecond

        val sb = StringBuffer()

        // Only nonzero parts are appended, so 90,061,001 ms gives 1天1小时1分1秒1毫秒 and 0 ms gives an
        // empty string.
        if (day > 0) sb.append("$day" + "天")

        if (hour > 0) sb.append("$hour" + "小时")

        if (minute > 0) sb.append("$minute" + "分")

        if (second > 0) sb.append("$second" + "秒")

        if (ms2 > 0) sb.append("$ms2" + "毫秒")

        return sb.toString()
    }
}
