package fm.qingting.util

/**
 * Description: 通用回调
 */
interface ICallback<T> {
    /**
     * Receives a single result of type T.
     */
    fun callback(data: T)
}
