package fm.qingting.viewmodel

/**
 * Entries have no explicit values, so their declaration order fixes their ordinals.
 */
enum class PaymentVendor{
    //钱包
    qingting,
    //碎片
    ticket,
    //钱包+碎片
    mix,
    //(inner)钱包
    aqingting,
    //(inner)钱包+碎片
    amix,
    //微信
    weixin_native,
}
