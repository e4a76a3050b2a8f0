/*
 * Holds eight read-only strings that default to empty, so any omitted argument stays blank.
 */
package com.example.user.screenriskpingpong7color

class QFamilyChoice1 (
    val unit1:String = "",   // ประวัติเบาหวาน
    val unit2:String = "",
    val unit3:String = "",
    val unit4:String = "",
    val unit5:String = "",
    val unit6:String = "",
    val unit7:String = "",
    val unit8:String = ""
)
