/*
 * Composes two DoubleConsumers for andThen: the wrapper feeds the same double to _this and then to
 * after.
 */
package fm.qingting.common.compat.util.function;

import fm.qingting.common.compat.util.Objects;

public abstract class DoubleConsumer$$CC {
    public static DoubleConsumer andThen(final DoubleConsumer _this, final DoubleConsumer after) {
        Objects.requireNonNull(after);
        return new DoubleConsumer$$Lambda$0(_this, after);
    }

    static void _lambda$andThen$0$DoubleConsumer$$CC(final DoubleConsumer _this, final DoubleConsumer after, final double n) {
        // An exception from _this stops after from running.
        _this.accept(n);
        after.accept(n);
    }
}
