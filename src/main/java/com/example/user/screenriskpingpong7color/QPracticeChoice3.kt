/*
 * Holds four read-only strings, each empty unless passed in.
 */
package com.example.user.screenriskpingpong7color

class QPracticeChoice3 (
    val unit1:String = "",
    val unit2:String = "",
    val unit3:String = "",
    val unit4:String = ""
)
