/*
 * Caches the first non-null value a supplier produces, using double-checked locking. get reads the
 * volatile cache without a lock. Only on null does it lock this object, check again, and run the
 * supplier.
 */
package fm.qingting.common.util

import kotlin.jvm.JvmField
import kotlin.jvm.Volatile

class LazySupplier<R> {

    @PublishedApi
    @Volatile
    @JvmField
    internal var cache: R? = null

    inline fun get(supplier: () -> R): R {
        val result = cache

        if (result != null) {
            return result
        } else {
            synchronized(this) {
                val cache2 = cache

                return if (cache2 != null) {
                    cache2
                } else {
                    // A null result is returned but not cached, so the next call runs the supplier
                    // again.
                    val result = supplier()
                    cache = result
                    result
                }
            }
        }
    }
}
