/*
 * Returns the object when it is non-null, otherwise a fallback.
 */
package fm.qingting.common.util;

import fm.qingting.common.compat.util.function.Supplier;

public class ObjectUtil {
    /**
     * The supplier runs only when obj is null.
     */
    public static <T> T nonNullOrElseGet(T obj, Supplier<T> defaultVal) {
        return (obj != null) ? obj : defaultVal.get();
    }

    public static <T> T nonNullOrElse(T obj, T defaultVal) {
        return (obj != null) ? obj : defaultVal;
    }
}
