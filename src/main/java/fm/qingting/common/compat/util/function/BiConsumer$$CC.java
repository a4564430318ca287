/*
 * Supplies the shared andThen for BiConsumer: the returned wrapper runs _this and then after on
 * the same two arguments.
 */
package fm.qingting.common.compat.util.function;

import fm.qingting.common.compat.util.Objects;

public abstract class BiConsumer$$CC {
    public static BiConsumer andThen(final BiConsumer _this, final BiConsumer after) {
        Objects.requireNonNull(after);
        return new BiConsumer$$Lambda$0(_this, after);
    }

    static void _lambda$andThen$0$BiConsumer$$CC(final BiConsumer _this, final BiConsumer after, final Object o, final Object o2) {
        // If _this throws, after is not run.
        _this.accept(o, o2);
        after.accept(o, o2);
    }
}
