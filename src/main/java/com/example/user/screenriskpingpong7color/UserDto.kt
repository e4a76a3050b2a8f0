/*
 * Holds a mutable name and numbercard pair, both empty by default.
 */
package com.example.user.screenriskpingpong7color

class UserDto(var name : String = "", var numbercard: String = "")
