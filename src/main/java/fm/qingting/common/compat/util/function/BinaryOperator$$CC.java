/*
 * Builds BinaryOperators that choose the smaller or the larger of two values under a Comparator,
 * each returned as a wrapper holding that Comparator.
 */
package fm.qingting.common.compat.util.function;

import fm.qingting.common.compat.util.Objects;

import java.util.Comparator;

public abstract class BinaryOperator$$CC {
    public static <T> BinaryOperator<T> minBy$$STATIC$$(final Comparator<? super T> comparator) {
        Objects.requireNonNull(comparator);
        return new BinaryOperator$$Lambda$0(comparator);
    }

    static Object _lambda$minBy$0$BinaryOperator$$CC(final Comparator comparator, final Object o, final Object o2) {
        // Only a strictly positive compare picks o2, so on a tie minBy returns the first argument.
        return (comparator.compare(o, o2) > 0) ? o2 : o;
    }

    public static <T> BinaryOperator<T> maxBy$$STATIC$$(final Comparator<? super T> comparator) {
        Objects.requireNonNull(comparator);
        return new BinaryOperator$$Lambda$1(comparator);
    }

    static Object _lambda$maxBy$1$BinaryOperator$$CC(final Comparator comparator, final Object o, final Object o2) {
        // Mirrors minBy: only a negative compare picks o2, so ties also keep the first argument.
        return (comparator.compare(o, o2) < 0) ? o2 : o;
    }
}
