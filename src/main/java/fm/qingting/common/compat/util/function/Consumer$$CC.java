/*
 * Supplies the shared andThen for Consumer: the wrapper passes each value to _this and then to
 * after.
 */
package fm.qingting.common.compat.util.function;

import fm.qingting.common.compat.util.Objects;

public abstract class Consumer$$CC {
    public static Consumer andThen(final Consumer _this, final Consumer after) {
        Objects.requireNonNull(after);
        return new Consumer$$Lambda$0(_this, after);
    }

    static void _lambda$andThen$0$Consumer$$CC(final Consumer _this, final Consumer after, final Object o) {
        // If _this throws, after is not run.
        _this.accept(o);
        after.accept(o);
    }
}
