/*
 * Collects the string keys under which screens put and read extras, so both sides spell them the
 * same way. Each key is a compile-time constant, inlined where it is used.
 */
package fm.qingting.util

/**
 * Intent传递的Key值
 */
object Extras {
    const val DATA = "data"
    const val NAME = "name"
    const val URL = "url"
    const val TITLE = "title"
    const val CODE = "code"
    const val LIST = "list"
    const val PAYLOAD = "payload"
    const val FLAG = "flag"
    const val POSITION = "position"
    const val ACTION_LINK = "actionLink"
    const val TYPE = "type"
    const val ID = "id"
    const val ARG1 = "arg1"
    const val ARG2 = "arg2"
    const val ARG3 = "arg3"
    const val CALLBACK = "callback"
    const val CANCEL = "cancel"
    const val CATEGORY_ID = "categoryId"
    const val CHANNEL_ID = "channelId"
    const val CMD = "cmd"
    const val DATA2 = "data2"
    const val ERROR = "error"
    const val IMAGE_URL = "imageUrl"
    const val INDEX = "index"
    const val MAP = "map"
    /**
     * This is not the same as Errors.OK, which is an Int code, so code that imports both objects
     * must qualify the name.
     */
    const val OK = "ok"
    const val PASSWORD = "password"
    const val PRICE = "price"
    const val PROGRAM_ID = "programId"
    const val SORT = "sort"
    const val STOCK_CODES = "stockCodes"
    const val USER_NAME = "userName"
}
