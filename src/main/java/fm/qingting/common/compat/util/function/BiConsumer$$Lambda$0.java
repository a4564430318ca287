/*
 * Holds the two BiConsumers joined by BiConsumer$$CC.andThen; accept runs the first and then the
 * second with both arguments.
 */
package fm.qingting.common.compat.util.function;

final class BiConsumer$$Lambda$0 implements BiConsumer {
    private final BiConsumer arg$1;
    private final BiConsumer arg$2;

    BiConsumer$$Lambda$0(final BiConsumer arg$1, final BiConsumer arg$2) {
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
    }

    @Override
    public void accept(final Object o, final Object o2) {
        BiConsumer$$CC._lambda$andThen$0$BiConsumer$$CC(this.arg$1, this.arg$2, o, o2);
    }

    /**
     * Chaining wraps this object again, so a.andThen(b).andThen(c) runs a, b and c in order.
     */
    @Override
    public BiConsumer andThen(final BiConsumer biConsumer) {
        return BiConsumer$$CC.andThen(this, biConsumer);
    }
}
