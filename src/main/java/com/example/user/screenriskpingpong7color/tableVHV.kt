/*
 * Holds one VHV record as eight read-only strings, set once in the constructor.
 */
package com.example.user.screenriskpingpong7color

class tableVHV {
    val prefix : String
    val fname : String
    val lname : String
    val phonenumber : String
    val username : String
    val password : String
    val vhvid : String
    val time : String

    /**
     * The no-argument form delegates with every field blank, giving the class the no-argument
     * constructor that Firebase's getValue mapping requires.
     */
    constructor() : this("", "", "", "", "", "", "", "")
    constructor(prefix: String, fname: String, lname: String, phonenumber: String, username: String, password: String, vhvid: String, time: String){
        this.prefix = prefix
        this.fname = fname
        this.lname = lname
        this.phonenumber = phonenumber
        this.username = username
        this.password = password
        this.vhvid = vhvid
        this.time = time
    }
}
