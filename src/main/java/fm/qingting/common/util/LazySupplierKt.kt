/*
 * Double-checked locking where the caller supplies the storage. The cache is read without the
 * lock, then again while holding lock. initializer runs and its result is written only when both
 * reads give null.
 */
@file:JvmName("LazySupplierKt")

package fm.qingting.common.util

inline fun <R> doubleCheckedLockLazySupply(crossinline initializer: () -> R,
                                           crossinline cacheReader: () -> R?,
                                           crossinline cacheWriter: (R) -> Unit,
                                           lock: Any): R {
    val result = cacheReader()

    if (result != null) return result

    synchronized(lock) {
        val result2 = cacheReader()

        return if (result2 != null) {
            result2
        } else {
            val result = initializer()
            // A null result still goes to cacheWriter, but the next read sees null and runs
            // initializer again.
            cacheWriter(result)
            result
        }
    }
}
