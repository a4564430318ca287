package fm.qingting.bean

class PingResult {
    /**
     * A status of 1 means it connected and 0 means it could not connect.
     */
    var status = 0 //状态 0不能连接  1连接
    var time: Long = 0 //时间
    var ip: String? = null//ip
    var response: String? = null //内容
}
