package fm.qingting.common.compat.util.function;

/**
 * Represents an operation upon two operands of the same type, producing a result
 * of the same type as the operands.  This is a specialization of
 * {@link BiFunction} for the case where the operands and the result are all
 * of the same type.
 *
 * @param <T> the type of the operands and result of the operator
 * 
 * @see BiFunction
 */
@FunctionalInterface
public interface BinaryOperator<T extends Object> extends BiFunction<T, T, T> {
}
