/*
 * Holds seventeen read-only strings, unit1 to unit17, each defaulting to an empty string. Because
 * every parameter has a default, Kotlin also emits a no-argument constructor, so an instance can
 * be built empty and fields left unset stay "".
 */
package com.example.user.screenriskpingpong7color

class QSickChoice2(val unit1: String = "",
                   val unit2: String = "",
                   val unit3: String = "",
                   val unit4: String = "",
                   val unit5: String = "",
                   val unit6: String = "",
                   val unit7: String = "",
                   val unit8: String = "",
                   val unit9: String = "",
                   val unit10: String = "",
                   val unit11: String = "",
                   val unit12: String = "",
                   val unit13: String = "",
                   val unit14: String = "",
                   val unit15: String = "",
                   val unit16: String = "",
                   val unit17: String = "")
