/*
 * Holds five read-only strings, each empty by default and set only through the constructor.
 */
package com.example.user.screenriskpingpong7color

class QExerciseChoice6 (
    val unit1:String = "",   //  ข้อมูลระยะเวลาออกกำลังกาย
    val unit2:String = "",   // ต่อครั้ง
    val unit3:String = "",
    val unit4:String = "",
    val unit5:String = ""
)
