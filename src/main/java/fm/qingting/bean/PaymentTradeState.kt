/*
 * Four lowercase trade states; reordering them changes their ordinal values.
 */
package fm.qingting.bean

//    wait|success|refund|cancel
enum class PaymentTradeState {

    refund,
    success,
    wait,
    cancel
}
