package fm.qingting.common.compat.util.function;

/**
 * Represents a function that accepts a double-valued argument and produces a
 * result.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #apply(double)}.
 *
 * @param <R> the type of the result of the function
 */
@FunctionalInterface
public interface DoubleFunction<R extends Object> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    R apply(double value);
}
