/*
 * Holds one predicate and inverts its test result. The combinators build new wrappers around this
 * object, so p.negate().negate() gives two nested wrappers rather than p itself.
 */
package fm.qingting.common.compat.util.function;

final class DoublePredicate$$Lambda$1 implements DoublePredicate {
    private final DoublePredicate arg$1;

    DoublePredicate$$Lambda$1(final DoublePredicate arg$1) {
        this.arg$1 = arg$1;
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
        return DoublePredicate$$CC._lambda$negate$1$DoublePredicate$$CC(this.arg$1, n);
    }
}
