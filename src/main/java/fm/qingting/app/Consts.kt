/*
 * Holds the web addresses of the user agreement and the membership and auto-renewal terms as
 * compile-time constants.
 */
package fm.qingting.app

object Consts {
    const val LINK_USER_LICENCE = "https://docs.radio.example/docs/aggrements/user-agreement.html"
    const val LINK_VIP_LICENCE = "https://docs.radio.example/docs/aggrements/membership-privileges.html"
    const val LINK_VIP_RENEW_LICENCE = "https://docs.radio.example/docs/aggrements/membership-auto-renew.html"
}
