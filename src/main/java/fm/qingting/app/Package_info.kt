package fm.qingting.app

import kotlin.reflect.KClass

/**
 * Extension on any KClass; yields the simple Java class name, e.g. "UserDao".
 */
val <T : Any> KClass<T>.TAG: String
    get() = java.simpleName
