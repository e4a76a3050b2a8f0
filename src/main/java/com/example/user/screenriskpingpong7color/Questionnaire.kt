/*
 * Carries one mutable record of eleven strings: eight choice fields, time, patientid and VHVid.
 * All default to empty and are vars, so an instance can be built bare and filled in field by
 * field.
 */
package com.example.user.screenriskpingpong7color

class Questionnaire(var choice11: String = "",
                    var choice12: String = "",
                    var choice2: String = "",
                    var choice3: String = "",
                    var choice4: String = "",
                    var choice5: String = "",
                    var choice6: String = "",
                    var choice7: String = "",
                    var time: String = "",
                    var patientid: String = "",
                    var VHVid: String = "")
