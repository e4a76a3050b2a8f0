/*
 * Holds one screening record as mutable strings that all default to empty, so it can be created
 * with no arguments and filled in field by field; nothing here parses or checks the values, so the
 * caller must set bmi and the averaged pressures.
 */
package com.example.user.screenriskpingpong7color

/**
 * A plain class rather than a data class, so two records compare by identity.
 */
class HealthInfo (
     var weigth:String ="" , //น้ำหนัก
     var hieght:String =""   ,//ส่วนสูง
     var waistline:String =""  , //รอบเอว
     var bmi:String =""    ,//bmi
     var sbp:String  = "",     //ความดัน
     var dbp:String  ="",
     var sbp2:String  = "",     //ความดัน
     var dbp2:String   ="",
     var fpg:String = "",  // ระดับน้ำตาลในเลือด
     var pale:String  ="" ,
     var criteria:String =""  , //ส่งต่อ
     var idpingpong:String =""  , //ผลปิงปอง อ้วน
     var statuspingpong:String =""  ,
     var advice:String =""  ,
     var idpingpongbp:String =""  , //ผลปิงปอง ความดนั
     var idpingpongfpg:String =""  , //ผลปิงปอง เบาหวาน

     var sickid:String =""  ,
     var sickstatus:String =""  ,
     var sickadvice:String =""  ,

     var sumsbp:String =""  ,  //sbp dbp เฉลี่ย
    var sumdbp:String =""  , //sbp dbp เฉลี่ย
    var sumgroup:String =""  ,

     var complications:String = "",
     var nature:String = "",
     var note:String = "",
     var patientid:String = "",
     var time:String = "",
     var questionnairescreen:String = "",
     var vhvid : String = ""

)
