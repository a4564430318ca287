/*
 * Rank tabs, each giving a label, request type and optional category id.
 */
package fm.qingting.viewmodel

enum class RankType(val label:String,val type:String,val categoryId:Int?=null){
    channels("专辑榜","channels"),
    channels1("小说榜","channels",521),
    vipbuys("精品榜","vipbuys")
}
