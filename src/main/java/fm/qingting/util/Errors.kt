package fm.qingting.util

/**
 * 错误提示
 */
object Errors {
    /**
     * 数据请求成功
     */
    val OK = 0xE001

    /**
     * 未知错误
     */
    val ERR_UNKNOWN = 0xE002

    /**
     * 网络异常
     */
    val ERR_NETWORK = 0xE003

    /**
     * 数据解析异常
     */
    val ERR_PARSE_DATA = 0xE004

    /**
     * API订阅异常
     */
    val ERR_API_SUBSCRIB = 0xE005

    /**
     * 解析结果异常
     */
    val ERR_PARSE_RESULT = 0xE006

    /**
     * 返回空数据
     */
    val ERR_NULL_RESPONSE = 0xE007

    /**
     * 请求数据为空
     */
    val ERR_EMPTY_DATA = 0xE008

}
