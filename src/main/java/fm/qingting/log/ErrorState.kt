package fm.qingting.log

/**
 * A state of the log module worth reporting, e.g. "TooManyLog" with the stored count.
 */
class ErrorState(val type: String, val extraInfo: Map<String, String>?)
