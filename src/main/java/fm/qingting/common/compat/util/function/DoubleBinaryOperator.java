package fm.qingting.common.compat.util.function;

/**
 * Represents an operation upon two {@code double}-valued operands and producing
 * a {@code double}-valued result.
 *
 * <p>This is a functional interface whose functional method is
 * {@link #applyAsDouble(double, double)}.
 *
 * @see BinaryOperator
 */
@FunctionalInterface
public interface DoubleBinaryOperator {

    /**
     * Applies this operator to the given operands.
     *
     * @param left the first operand
     * @param right the second operand
     * @return the operator result
     */
    double applyAsDouble(double left, double right);
}
