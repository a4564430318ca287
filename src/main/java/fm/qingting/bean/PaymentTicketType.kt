package fm.qingting.bean

/**
 * Constant names are matched as strings by JSON parsing, so renaming them breaks parsing.
 */
enum class PaymentTicketType {

    award,//        = 1   奖励代金券
    voucher,//      = 2   普通代金券
    sale,//         = 3   满减
    discount,// = 4   打折
    item// = 5      产品绑定的代金券
}
