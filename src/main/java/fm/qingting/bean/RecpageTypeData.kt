package fm.qingting.bean

class RecpageTypeData {

    /**
     * Expected to be one of the listed SPAN values; row and col may be null.
     */
    var layout: String? = null  //SPAN_1_1 SPAN_1_2 SPAN_1_3 SPAN_1_4 SPAN_2_1 SPAN_3_1 SPAN_4_2  SPAN_1_12

    var title: String? = null   //标题

    var row: Int? = null    //行数

    var col: Int? = null    //列数

    var urlScheme: String? = null

    var data: MutableList<RecpageTypeItemData>? = null
}
