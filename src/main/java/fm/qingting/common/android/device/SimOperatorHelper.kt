/*
 * Maps a SIM operator code, made of MCC and MNC, to one of the small integer OPERATOR_ constants.
 * A lookup table filled once in the init block ties the nine codes in SimOperator to three
 * operator types, three codes each. getCurrentOperatorType reads the code from Hardware and
 * returns OPERATOR_NONE when the SIM is not ready. parseOperatorType tells an empty code (NONE)
 * apart from a code absent from the table (UNKNOWN).
 */
package fm.qingting.common.android.device

import android.support.v4.util.ArrayMap

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

object SimOperatorHelper {
    private val operatorInfoMap = ArrayMap<String, Int>()

    /**
     * @param [simOperator] 由 MCC 与 MNC 组成的运营商代码，例如 46000。
     */
    @JvmStatic
    fun parseOperatorType(simOperator: String): Int {
        // For example, "46000" gives 1, "" gives 0, and "12345" gives 4.
        return when {
            simOperator.isEmpty() -> OPERATOR_NONE
            else -> operatorInfoMap[simOperator] ?: OPERATOR_UNKNOWN
        }
    }

    @JvmStatic
    fun getCurrentOperatorType(): Int {
        return try {
            val simOperator = Hardware.getSimOperator()
            parseOperatorType(simOperator)
        } catch (e: SimNotReadyException) {
            OPERATOR_NONE
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class OperatorType

    /**
     * 中国移动
     */
    const val OPERATOR_CHINA_MOBILE: Int = 1

    /**
     * 中国联通
     */
    const val OPERATOR_CHINA_UNICOM: Int = 2

    /**
     * 中国电信
     */
    const val OPERATOR_CHINA_TELECOM: Int = 3

    /**
     * 其他运营商
     */
    const val OPERATOR_UNKNOWN: Int = 4

    /**
     * 无运营商
     */
    const val OPERATOR_NONE: Int = 0

    /**
     * Object initializers run in declaration order, so operatorInfoMap must stay declared above
     * this block for these puts to reach a created map.
     */
    init {
        operatorInfoMap.put(SimOperator.CHINA_MOBILE, OPERATOR_CHINA_MOBILE) //中国移动
        operatorInfoMap.put(SimOperator.CHINA_MOBILE_2, OPERATOR_CHINA_MOBILE) //中国移动
        operatorInfoMap.put(SimOperator.CHINA_MOBILE_3, OPERATOR_CHINA_MOBILE) //中国移动
        operatorInfoMap.put(SimOperator.CHINA_UNICOM, OPERATOR_CHINA_UNICOM) //中国联通
        operatorInfoMap.put(SimOperator.CHINA_UNICOM_2, OPERATOR_CHINA_UNICOM) //中国联通
        operatorInfoMap.put(SimOperator.CHINA_UNICOM_3, OPERATOR_CHINA_UNICOM) //中国联通
        operatorInfoMap.put(SimOperator.CHINA_TELECOM, OPERATOR_CHINA_TELECOM) //中国电信
        operatorInfoMap.put(SimOperator.CHINA_TELECOM_2, OPERATOR_CHINA_TELECOM) //中国电信
        operatorInfoMap.put(SimOperator.CHINA_TELECOM_3, OPERATOR_CHINA_TELECOM) //中国电信
    }
}

internal object SimOperator {
    const val CHINA_MOBILE = "46000"
    const val CHINA_MOBILE_2 = "46002"
    const val CHINA_MOBILE_3 = "46007"
    const val CHINA_UNICOM = "46001"
    const val CHINA_UNICOM_2 = "46006"
    const val CHINA_UNICOM_3 = "46009"
    const val CHINA_TELECOM = "46003"
    const val CHINA_TELECOM_2 = "46005"
    const val CHINA_TELECOM_3 = "46011"
}
