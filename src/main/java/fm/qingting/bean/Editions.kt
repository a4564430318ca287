package fm.qingting.bean

class Editions {

    var duration: Float = 0f

    /**
     * expire is in seconds; for example 600 puts the cache end 300000 ms after creation.
     */
    var expire: Long = 0
    var editions: List<Edition> = ArrayList()

    // Stored as the creation time; read as the moment the cache runs out, five minutes before the expiry
    val cacheTime: Long = System.currentTimeMillis()
        get() = field + expire * 1000 - 5 * 60 * 1000.toLong()
}
