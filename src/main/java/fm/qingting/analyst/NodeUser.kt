package fm.qingting.analyst

import fm.qingting.bean.UserBean

/**
 * The user part of the basic info; no id when nobody is logged in.
 */
class NodeUser(user: UserBean?) {
    /**
     * Read once: a later login or logout does not update it.
     */
    val qtId: String? = user?.qingting_id
}
