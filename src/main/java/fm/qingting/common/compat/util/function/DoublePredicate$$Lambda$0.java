/*
 * Holds the two predicates of an and. test returns true only when both accept the value, and it
 * checks the second only after the first passes. Calling and, negate or or on it wraps this object
 * in a further composed predicate.
 */
package fm.qingting.common.compat.util.function;

final class DoublePredicate$$Lambda$0 implements DoublePredicate {
    private final DoublePredicate arg$1;
    private final DoublePredicate arg$2;

    DoublePredicate$$Lambda$0(final DoublePredicate arg$1, final DoublePredicate arg$2) {
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
    }

    @Override
    public DoublePredicate and(final DoublePredicate doublePredicate) {
        return DoublePredicate$$CC.and(this, doublePredicate);
    }

    @Override
    public DoublePredicate negate() {
        return DoublePredicate$$CC.negate(this);
    }

    @Override
    public DoublePredicate or(final DoublePredicate doublePredicate) {
        return DoublePredicate$$CC.or(this, doublePredicate);
    }

    @Override
    public boolean test(final double n) {
        return DoublePredicate$$CC._lambda$and$0$DoublePredicate$$CC(this.arg$1, this.arg$2, n);
    }
}
