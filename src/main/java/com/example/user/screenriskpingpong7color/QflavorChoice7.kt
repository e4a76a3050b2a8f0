/*
 * Holds four read-only strings, each empty unless given at construction.
 */
package com.example.user.screenriskpingpong7color

class QflavorChoice7(val unit1: String="",
                     val unit2: String="",
                     val unit3: String="",
                     val unit4: String="")
