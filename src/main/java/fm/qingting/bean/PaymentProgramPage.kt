/*
 * One base price plus nullable lists of tickets and program price options.
 */
package fm.qingting.bean

class PaymentProgramPage{
    var price:Float = 0f;//: 100,
    var tickets:List<PaymentTicketBean>? = null;
    var programs_list:List<PaymentProgramBean>?= null;
}
