/*
 * Computes the value on the first get and caches it, using double-checked locking over a volatile
 * field.
 */
package fm.qingting.util

/**
 * Description:  DoubleCheck线程安全延迟加载提供器
 */
class LazySupplier<R> {

    @Volatile
    private var value: R? = null

    fun get(supplier: () -> R): R {
        if (value == null) {
            // The lock is the class object, so every instance shares it.
            synchronized(LazySupplier::class.java) {
                if (value == null) {
                    value = supplier()
                }
                // A supplier that returns null makes !! throw NullPointerException.
                return value!!
            }
        }
        return value!!
    }
}
