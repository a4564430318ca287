/*
 * Holds the Comparator for minBy. apply returns the smaller argument, or the first one on a tie,
 * and andThen passes this operator to BiFunction$$CC.
 */
package fm.qingting.common.compat.util.function;

import java.util.Comparator;

final class BinaryOperator$$Lambda$0 implements BinaryOperator {
    private final Comparator arg$1;

    BinaryOperator$$Lambda$0(final Comparator arg$1) {
        this.arg$1 = arg$1;
    }

    @Override
    public BiFunction andThen(final Function function) {
        return BiFunction$$CC.andThen(this, function);
    }

    @Override
    public Object apply(final Object o, final Object o2) {
        return BinaryOperator$$CC._lambda$minBy$0$BinaryOperator$$CC(this.arg$1, o, o2);
    }
}
