/*
 * An Exception that carries only a message; Java callers must catch it or declare it.
 */
package fm.qingting.common.android.device

class SimNotReadyException(message: String) : Exception(message)
