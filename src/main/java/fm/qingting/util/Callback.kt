/*
 * A serializable callback that receives one value of type T.
 */
package fm.qingting.util

import java.io.Serializable

/**
 * 回调
 */
interface Callback<T> : Serializable {

    fun callback(data: T)
}
