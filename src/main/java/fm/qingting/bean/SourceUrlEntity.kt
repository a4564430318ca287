/*
 * Holds a source's editions, expiry and duration, and records its creation time.
 */
package fm.qingting.bean

class SourceUrlEntity {
    private val createdAt = System.currentTimeMillis()
    var editions: List<Edition> = arrayListOf()
    var expire: Long = 0
    var duration: Float = 0f

    //略微调小,防止过期
    fun getCacheTime(): Long {
        // expire is in seconds; e.g. expire 3600 gives createdAt plus 3,300,000 ms, five minutes
        // early.
        return createdAt + expire * 1000 - 5 * 60 * 1000
    }
}
