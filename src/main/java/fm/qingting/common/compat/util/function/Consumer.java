package fm.qingting.common.compat.util.function;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result. {@code Consumer} is expected to operate via side-effects.
 * 
 * @param <T>
 *            the type of the input to the operation
 */
public interface Consumer<T extends Object> {

	/**
	 * Performs this operation on the given argument.
	 * 
	 * @param t
	 *            the input argument
	 */
	void accept(T t);

	/**
	 * Returns a composed {@code Consumer} that performs, in sequence, this
	 * operation followed by the {@code after} operation.
	 *
	 * @param after
	 *            the operation to perform after this operation
	 * @return a composed {@code Consumer} that performs in sequence this
	 *         operation followed by the {@code after} operation
	 */
	Consumer<T> andThen(Consumer<? super T> after);
}
