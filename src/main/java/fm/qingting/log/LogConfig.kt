package fm.qingting.log

/**
 * Settings of the log module: the upload interval in ms, the encryptor that turns a log (type,
 * content) into a stored LogBean, the committer that uploads one LogBean and tells whether it was
 * taken, and the handler of the module's error states.
 */
class LogConfig(
    val interval: Long,
    val encryptor: (String, String) -> LogBean,
    val committer: (LogBean) -> Boolean,
    val errorHandler: (ErrorState) -> Unit
)
