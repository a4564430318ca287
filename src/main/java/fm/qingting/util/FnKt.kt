/*
 * Returns no-op lambdas for use as empty callbacks with zero or one argument.
 */
@file:JvmName("FnKt")

package fm.qingting.util

/**
 * Description: 函数
 */

fun emptyAction0(): () -> Unit {
    return {}
}

fun <T> emptyAction(): (T) -> Unit {
    return {}
}
