/*
 * Collects the answers to a questionnaire from check boxes and radio buttons, checks that every
 * question has an answer, and writes them to a Firebase Realtime Database record. The record is
 * stored under the patient id and a timestamp. Three intent extras arrive with the screen and are
 * passed on unchanged to mainMenuActivity. They go out on both exit paths: after a successful save
 * and through the back button. Everything happens inside onCreate, where the two button listeners
 * capture the extras and the answer strings as locals.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.belneza.screenpingpong7color.mainMenuActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class questionnaireActivity : AppCompatActivity() {

    lateinit var databaseRef : DatabaseReference

    /**
     * Reads the extras once and wires two listeners. The save listener rebuilds all eight answer
     * strings from the current view state on each click, then either shows a dialog or saves and
     * navigates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questionnaire)

        // The "status" extra is read with getInt, so a missing key yields 0. The two string extras
        // are used as the record's owner fields, and per3 is also the database key.
        val per1 = this.intent.extras.getString("vhvid")
        val per2 = this.intent.extras.getInt("status")
        val per3 = this.intent.extras.getString("patientid")

        // These locals live as long as the listener closure that captures them. That is why each
        // one is reset to "" at the top of its block on every click.
        var qchoice11 = ""
        var qchoice12 = ""
        var qchoice2 = ""
        var qchoice3 = ""
        var qchoice4 = ""
        var qchoice5 = ""
        var qchoice6 = ""
        var qchoice7 = ""

        val savebutt = findViewById<Button>(R.id.saveQusetionnairebutton)
        savebutt.setOnClickListener {
            // Without this reset, a second click would append to the previous click's string, and
            // a question could pass validation on stale answers.
            qchoice11 = ""
            // Each checked box appends its position and a comma, so the string keeps a trailing
            // comma. For example, checkBox1 and checkBox3 checked gives "1,3,", and no boxes
            // checked leaves "".
            if (findViewById<CheckBox>(R.id.checkBox1).isChecked) {
                qchoice11 = "${qchoice11}1,"
            }
            if (findViewById<CheckBox>(R.id.checkBox2).isChecked) {
                qchoice11 = qchoice11 + "2,"
            }
            if (findViewById<CheckBox>(R.id.checkBox3).isChecked) {
                qchoice11 = qchoice11 + "3,"
            }
            if (findViewById<CheckBox>(R.id.checkBox4).isChecked) {
                qchoice11 = qchoice11 + "4,"
            }
            if (findViewById<CheckBox>(R.id.checkBox5).isChecked) {
                qchoice11 = qchoice11 + "5,"
            }
            if (findViewById<CheckBox>(R.id.checkBox6).isChecked) {
                qchoice11 = qchoice11 + "6,"
            }
            if (findViewById<CheckBox>(R.id.checkBox7).isChecked) {
                qchoice11 = qchoice11 + "7,"
            }
            if (findViewById<CheckBox>(R.id.checkBox8).isChecked) {
                qchoice11 = qchoice11 + "8,"
            }

            // The second group uses checkBox9 to checkBox16 but numbers them from 1 again.
            // checkBox9 maps to "1," and checkBox16 maps to "8,".
            qchoice12 = ""
            if (findViewById<CheckBox>(R.id.checkBox9).isChecked) {
                qchoice12 = "${qchoice12}1,"
            }
            if (findViewById<CheckBox>(R.id.checkBox10).isChecked) {
                qchoice12 = qchoice12 + "2,"
            }
            if (findViewById<CheckBox>(R.id.checkBox11).isChecked) {
                qchoice12 = qchoice12 + "3,"
            }
            if (findViewById<CheckBox>(R.id.checkBox12).isChecked) {
                qchoice12 = qchoice12 + "4,"
            }
            if (findViewById<CheckBox>(R.id.checkBox13).isChecked) {
                qchoice12 = qchoice12 + "5,"
            }
            if (findViewById<CheckBox>(R.id.checkBox14).isChecked) {
                qchoice12 = qchoice12 + "6,"
            }
            if (findViewById<CheckBox>(R.id.checkBox15).isChecked) {
                qchoice12 = qchoice12 + "7,"
            }
            if (findViewById<CheckBox>(R.id.checkBox16).isChecked) {
                qchoice12 = qchoice12 + "8,"
            }

            // The ids are not in numeric order here. checkBox33 down to checkBox21 give 1 to 13,
            // then checkBox17, 18 and 20 give 14 to 16, and the box with id checkBox gives 17. For
            // example, checkBox33 plus checkBox produces "1,17,".
            qchoice2 = ""
            if (findViewById<CheckBox>(R.id.checkBox33).isChecked) {
                qchoice2 = "${qchoice2}1,"
            }
            if (findViewById<CheckBox>(R.id.checkBox32).isChecked) {
                qchoice2 = qchoice2 + "2,"
            }
            if (findViewById<CheckBox>(R.id.checkBox31).isChecked) {
                qchoice2 = qchoice2 + "3,"
            }
            if (findViewById<CheckBox>(R.id.checkBox30).isChecked) {
                qchoice2 = qchoice2 + "4,"
            }
            if (findViewById<CheckBox>(R.id.checkBox29).isChecked) {
                qchoice2 = qchoice2 + "5,"
            }
            if (findViewById<CheckBox>(R.id.checkBox28).isChecked) {
                qchoice2 = qchoice2 + "6,"
            }
            if (findViewById<CheckBox>(R.id.checkBox27).isChecked) {
                qchoice2 = qchoice2 + "7,"
            }
            if (findViewById<CheckBox>(R.id.checkBox26).isChecked) {
                qchoice2 = qchoice2 + "8,"
            }
            if (findViewById<CheckBox>(R.id.checkBox25).isChecked) {
                qchoice2 = qchoice2 + "9,"
            }
            if (findViewById<CheckBox>(R.id.checkBox24).isChecked) {
                qchoice2 = qchoice2 + "10,"
            }
            if (findViewById<CheckBox>(R.id.checkBox23).isChecked) {
                qchoice2 = qchoice2 + "11,"
            }
            if (findViewById<CheckBox>(R.id.checkBox22).isChecked) {
                qchoice2 = qchoice2 + "12,"
            }
            if (findViewById<CheckBox>(R.id.checkBox21).isChecked) {
                qchoice2 = qchoice2 + "13,"
            }
            if (findViewById<CheckBox>(R.id.checkBox17).isChecked) {
                qchoice2 = qchoice2 + "14,"
            }
            if (findViewById<CheckBox>(R.id.checkBox18).isChecked) {
                qchoice2 = qchoice2 + "15,"
            }
            if (findViewById<CheckBox>(R.id.checkBox20).isChecked) {
                qchoice2 = qchoice2 + "16,"
            }
            if (findViewById<CheckBox>(R.id.checkBox).isChecked) {
                qchoice2 = qchoice2 + "17,"
            }

            // The radio buttons are tested one by one like the check boxes. If more than one is
            // checked, each position is appended, for example "1,3,". If only radioButton22 is
            // checked, the result is "4,".
            qchoice3 = ""
            if (findViewById<RadioButton>(R.id.radioButton6).isChecked) {
                qchoice3 = "${qchoice3}1,"
            }
            if (findViewById<RadioButton>(R.id.radioButton7).isChecked) {
                qchoice3 = qchoice3 + "2,"
            }
            if (findViewById<RadioButton>(R.id.radioButton8).isChecked) {
                qchoice3 = qchoice3 + "3,"
            }
            if (findViewById<RadioButton>(R.id.radioButton22).isChecked) {
                qchoice3 = qchoice3 + "4,"
            }

            // This is a three-option question with the same encoding: radioButton10 to
            // radioButton12 map to "1," to "3,".
            qchoice4 = ""
            if (findViewById<RadioButton>(R.id.radioButton10).isChecked) {
                qchoice4 = "${qchoice4}1,"
            }
            if (findViewById<RadioButton>(R.id.radioButton11).isChecked) {
                qchoice4 = qchoice4 + "2,"
            }
            if (findViewById<RadioButton>(R.id.radioButton12).isChecked) {
                qchoice4 = qchoice4 + "3,"
            }

            // This is a three-option question: radioButton13 to radioButton15 map to "1," to "3,".
            qchoice5 = ""
            if (findViewById<RadioButton>(R.id.radioButton13).isChecked) {
                qchoice5 = "${qchoice5}1,"
            }
            if (findViewById<RadioButton>(R.id.radioButton14).isChecked) {
                qchoice5 = qchoice5 + "2,"
            }
            if (findViewById<RadioButton>(R.id.radioButton15).isChecked) {
                qchoice5 = qchoice5 + "3,"
            }

            // This is a five-option question: radioButton16 to radioButton20 map to "1," to "5,".
            qchoice6 = ""
            if (findViewById<RadioButton>(R.id.radioButton16).isChecked) {
                qchoice6 = "${qchoice6}1,"
            }
            if (findViewById<RadioButton>(R.id.radioButton17).isChecked) {
                qchoice6 = qchoice6 + "2,"
            }
            if (findViewById<RadioButton>(R.id.radioButton18).isChecked) {
                qchoice6 = qchoice6 + "3,"
            }
            if (findViewById<RadioButton>(R.id.radioButton19).isChecked) {
                qchoice6 = qchoice6 + "4,"
            }
            if (findViewById<RadioButton>(R.id.radioButton20).isChecked) {
                qchoice6 = qchoice6 + "5,"
            }

            // This is the last check-box group: checkBox34 to checkBox37 map to "1," to "4,",
            // again with a trailing comma.
            qchoice7 = ""
            if (findViewById<CheckBox>(R.id.checkBox34).isChecked) {
                qchoice7 = "${qchoice7}1,"
            }
            if (findViewById<CheckBox>(R.id.checkBox35).isChecked) {
                qchoice7 = qchoice7 + "2,"
            }
            if (findViewById<CheckBox>(R.id.checkBox36).isChecked) {
                qchoice7 = qchoice7 + "3,"
            }
            if (findViewById<CheckBox>(R.id.checkBox37).isChecked) {
                qchoice7 = qchoice7 + "4,"
            }

            // The timestamp uses the device's default time zone and has minute resolution. It
            // serves as the record's key and is also stored inside the record.
            val dateNow = SimpleDateFormat("dd-MM-yyyy HH:mm").format(Calendar.getInstance().time)
            // Only this top-level path name is fixed here. The patient and timestamp children are
            // added at save time.
            val questionnaireRef = FirebaseDatabase.getInstance().getReference("Questionnaires")

            // Every question needs at least one answer before saving
            if(qchoice11 == ""){
                // The else-if chain stops at the first empty answer, checked in the order 11, 12,
                // 2, 3, 4, 5, 6, 7. So only one dialog appears per click, and all eight dialogs
                // carry the same title and message.
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                // The empty lambda means the positive button only closes the dialog. The user
                // stays on the form with their selections intact.
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else if(qchoice12 == ""){
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else if(qchoice2 == ""){
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else if(qchoice3 == ""){
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else if(qchoice4 == ""){
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else if(qchoice5 == ""){
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else if(qchoice6 == ""){
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else if(qchoice7 == ""){
                val alert = AlertDialog.Builder(this@questionnaireActivity)
                alert.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                alert.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                alert.setPositiveButton("ตกลง"){ dialog, whichButton ->}
                alert.show()
            }else{
                // The path is Questionnaires/<patientid>/<dd-MM-yyyy HH:mm>. setValue replaces
                // whatever is at that path, so two saves for the same patient within the same
                // minute leave only the later one. The Questionnaire arguments are the eight
                // answer strings, then dateNow, per3 and per1, in that order.
                questionnaireRef.child(per3).child(dateNow)
                        .setValue(Questionnaire(qchoice11,qchoice12,qchoice2,qchoice3,qchoice4,qchoice5,qchoice6,qchoice7,dateNow,per3,per1)).addOnCompleteListener {
                        }
                // startActivity runs right after setValue is issued, without waiting for the
                // completion listener. The three extras go back under the same keys they arrived
                // with, so mainMenuActivity receives the same patient, vhvid and status.
                val go = Intent(this@questionnaireActivity, mainMenuActivity::class.java)
                go.putExtra("patientid",per3)
                go.putExtra("vhvid",per1)
                go.putExtra("status",per2)
                startActivity(go)
            }
        }

        // This listener leaves without reading or saving any answers. It only forwards the three
        // original extras to mainMenuActivity. Neither listener calls finish, so this screen stays
        // on the back stack.
        val backbutt = findViewById<Button>(R.id.backQbutton)
        backbutt.setOnClickListener {
            val go = Intent(this@questionnaireActivity, mainMenuActivity::class.java)
            go.putExtra("patientid",per3)
            go.putExtra("vhvid",per1)
            go.putExtra("status",per2)
            startActivity(go)
        }
    }
}
