/*
 * Holds three read-only strings, each empty unless passed in.
 */
package com.example.user.screenriskpingpong7color

class QAlcoholChoice5 (
    val unit1:String = "",   //  ว/ด/ป  ล่าสุด
    val unit2:String = "",   // ข้อมูลการดื่มของข้าพเจ้า
    val unit3:String = ""
)
