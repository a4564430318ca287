/*
 * Holds the two DoubleConsumers joined by DoubleConsumer$$CC.andThen; accept passes the value to
 * both in order.
 */
package fm.qingting.common.compat.util.function;

final class DoubleConsumer$$Lambda$0 implements DoubleConsumer {
    private final DoubleConsumer arg$1;
    private final DoubleConsumer arg$2;

    DoubleConsumer$$Lambda$0(final DoubleConsumer arg$1, final DoubleConsumer arg$2) {
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
    }

    @Override
    public void accept(final double n) {
        DoubleConsumer$$CC._lambda$andThen$0$DoubleConsumer$$CC(this.arg$1, this.arg$2, n);
    }

    /**
     * Chaining wraps this pair, so a.andThen(b).andThen(c) calls a, then b, then c with the same
     * value.
     */
    @Override
    public DoubleConsumer andThen(final DoubleConsumer doubleConsumer) {
        return DoubleConsumer$$CC.andThen(this, doubleConsumer);
    }
}
