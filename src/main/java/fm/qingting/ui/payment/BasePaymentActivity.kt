/*
 * Declares an open, empty subclass of BasePlayerActivity that adds no members of its own.
 */
package fm.qingting.ui.payment

import fm.qingting.ui.BasePlayerActivity

open class BasePaymentActivity:BasePlayerActivity() {
}
