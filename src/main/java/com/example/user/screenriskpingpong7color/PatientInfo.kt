/*
 * Holds a patient's identity, contact and address details as read-only strings that default to
 * empty.
 */
package com.example.user.screenriskpingpong7color

/**
 * Every field is a val, so changing any detail means building a new instance; as a plain class it
 * compares by identity.
 */
class PatientInfo(
        val prefix: String = "", //คำนำหน้า
        val fname: String = "",//ชื่อ
        val lname: String = "",//นามสกุล
        val brithday: String = "",//วันเดือนปีเกิด
        val phonenumber: String = "",//เบอร์โทร
        val card: String = "",//เลขบัตรประชาชน
        val village: String = "",//หมู่บ้าน
        val housenumber: String = "",//บ้านเลขที่
        val villagenumber: String = "",//หมู่ที่
        val place: String = "",//ที่ตั้งหมู่บ้าน
        val district: String = "",//ตำบล
        val county: String = "",//อำเภอ
        val editdatatime: String = "",//วันที่
        val patientid: String = "",
        val time: String = ""

)
