/*
 * Pairs the two Consumers joined by Consumer$$CC.andThen and forwards accept to them in order.
 * Calling andThen on it wraps this object, so chains nest from left to right.
 */
package fm.qingting.common.compat.util.function;

final class Consumer$$Lambda$0 implements Consumer {
    private final Consumer arg$1;
    private final Consumer arg$2;

    Consumer$$Lambda$0(final Consumer arg$1, final Consumer arg$2) {
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
    }

    @Override
    public void accept(final Object o) {
        Consumer$$CC._lambda$andThen$0$Consumer$$CC(this.arg$1, this.arg$2, o);
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer$$CC.andThen(this, consumer);
    }
}
