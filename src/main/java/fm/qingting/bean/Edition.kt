/*
 * One playable edition: a tag, candidate URLs, and a bitrate defaulting to 0.
 */
package fm.qingting.bean

class Edition {
    var qetag: String? = null
    var urls: List<String>? = null
    var bitrate: Int = 0
}
