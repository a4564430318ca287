package fm.qingting.app

import kotlin.reflect.KClass

/**
 * Extension on any KClass; yields the simple Java class name, e.g. "UserDao".
 */
val <T : Any> KClass<T>.TAG: String
    get() = java.simpleName

/**
 * The same tag, for callers that write getTAG(X::class) or X::class.getTAG().
 */
@JvmName("tagOf")
fun <T : Any> getTAG(kClass: KClass<T>): String = kClass.TAG

@JvmName("tagOfClass")
fun <T : Any> KClass<T>.getTAG(): String = TAG
