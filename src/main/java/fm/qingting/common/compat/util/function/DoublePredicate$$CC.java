/*
 * Implements and, or and negate for DoublePredicate. Each one wraps its operands in a small
 * predicate object whose test calls back into the static helpers here.
 */
package fm.qingting.common.compat.util.function;

import fm.qingting.common.compat.util.Objects;

public abstract class DoublePredicate$$CC {
    public static DoublePredicate and(final DoublePredicate _this, final DoublePredicate other) {
        Objects.requireNonNull(other);
        return new DoublePredicate$$Lambda$0(_this, other);
    }

    static boolean _lambda$and$0$DoublePredicate$$CC(final DoublePredicate _this, final DoublePredicate other, final double n) {
        // && skips other when _this is false. For example, if _this tests n > 0 and n is -1, other
        // is never called.
        return _this.test(n) && other.test(n);
    }

    public static DoublePredicate negate(final DoublePredicate _this) {
        return new DoublePredicate$$Lambda$1(_this);
    }

    static boolean _lambda$negate$1$DoublePredicate$$CC(final DoublePredicate predicate, final double n) {
        return !predicate.test(n);
    }

    public static DoublePredicate or(final DoublePredicate _this, final DoublePredicate other) {
        Objects.requireNonNull(other);
        return new DoublePredicate$$Lambda$2(_this, other);
    }

    static boolean _lambda$or$2$DoublePredicate$$CC(final DoublePredicate _this, final DoublePredicate other, final double n) {
        // || skips other once _this returns true.
        return _this.test(n) || other.test(n);
    }
}
