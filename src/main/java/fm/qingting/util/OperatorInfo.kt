/*
 * Reports the SIM operator and turns its type into a name for the logs; getOperator ignores ctx
 * and asks SimOperatorHelper.
 */
package fm.qingting.util

import android.content.Context
import fm.qingting.common.android.device.SimOperatorHelper

/**
 * The SIM's operator, as SimOperatorHelper's operator type.
 */
object OperatorInfo {
    @JvmStatic
    fun getOperator(ctx: Context): Int = SimOperatorHelper.getCurrentOperatorType()

    @JvmStatic
    fun OperatorToStr(operator: Int): String {
        // Any value other than the four known constants maps to "Unknown".
        return when (operator) {
            SimOperatorHelper.OPERATOR_CHINA_MOBILE -> "ChinaMobile"
            SimOperatorHelper.OPERATOR_CHINA_UNICOM -> "ChinaUnicom"
            SimOperatorHelper.OPERATOR_CHINA_TELECOM -> "ChinaTelecom"
            SimOperatorHelper.OPERATOR_NONE -> "None"
            else -> "Unknown"
        }
    }
}
