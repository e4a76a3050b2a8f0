/*
 * Collects a new patient's details from a form, checks that the required fields are filled in, and
 * writes the record to the Firebase Realtime Database under the "PatientInfo" node. onCreate reads
 * the "vhvid" and "status" extras from the starting intent and passes them on to whichever screen
 * comes next. A date picker fills the birthday TextView. The save button then reads every field,
 * picks a title prefix from the radio buttons and runs a chain of empty checks. It writes the
 * record and opens the main menu only when every check passes.
 */
package com.example.user.screenriskpingpong7color

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.belneza.screenpingpong7color.MainActivity
import com.belneza.screenpingpong7color.mainMenuActivity
import java.text.SimpleDateFormat
import java.util.Calendar

class AddPatientActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_patient)
        // The intent must carry these extras, because intent.extras is used without a null check;
        // both values are only forwarded on navigation.
        val vhvid = intent.extras.getString("vhvid")
        val status = intent.extras.getInt("status")
        // The picker opens on today's date, which is captured once when the screen is created.
        val ea = Calendar.getInstance()
        val ey:Int = ea.get(Calendar.YEAR)
        val em:Int = ea.get(Calendar.MONTH)
        val ed:Int = ea.get(Calendar.DAY_OF_MONTH)
        // The chosen birthday is written as day/month/year without zero padding, so 5 March 2020
        // shows as "5/3/2020". This text is later saved as the birthday string.
        findViewById<Button>(com.belneza.screenpingpong7color.R.id.buttonDate).setOnClickListener(View.OnClickListener { view ->
            DatePickerDialog(this@AddPatientActivity,
                    DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        // the picker's month is zero-based
                        findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView133).text = "$dayOfMonth/${monthOfYear + 1}/$year"
                    },ey,em,ed).show()
        })
        var radioButton: RadioButton = findViewById(R.id.radioButton)
        var radioButton1: RadioButton = findViewById(R.id.radioButton2)
        var radioButton2: RadioButton = findViewById(R.id.radioButton3)
        // prefix is declared outside the save listener, so it keeps the value from the last
        // checked radio button between clicks.
        var prefix:String = ""
        var f_name: EditText = findViewById(R.id.editText12)
        var l_name: EditText = findViewById(R.id.editText14)
        var birthday: TextView = findViewById(R.id.textView133)
        var phone: EditText = findViewById(R.id.editText21)
        var identi_number: EditText = findViewById(R.id.editText20)
        var village: EditText = findViewById(R.id.editText22)
        var home_number: EditText = findViewById(R.id.editText28)
        var moo: EditText = findViewById(R.id.editText27)
        var place: EditText = findViewById(R.id.editText24)
        var district: EditText = findViewById(R.id.editText25)
        var province: EditText = findViewById(R.id.editText26)
        // Each press re-reads every field and builds a fresh creation timestamp and push key,
        // whether or not validation passes.
        findViewById<Button>(com.belneza.screenpingpong7color.R.id.saveAPbutton).setOnClickListener(View.OnClickListener { view ->
            if (radioButton.isChecked){
                prefix = "นาย"
            }
            if (radioButton1.isChecked){
                prefix = "นาง"
            }
            if (radioButton2.isChecked){
                prefix = "นางสาว"
            }
            var f = f_name.text.toString()
            var l = l_name.text.toString()
            var b_day = birthday.text.toString()
            var p_hone = phone.text.toString()
            var i_number = identi_number.text.toString()
            var vil_lage = village.text.toString()
            var h_number = home_number.text.toString()
            var v_lage = moo.text.toString()
            var pl = place.text.toString()
            var dist = district.text.toString()
            var pro = province.text.toString()
            // The creation time uses a zero-padded 24-hour format, for example "05-03-2020 14:07".
            val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
            val currentDate = sdf.format(Calendar.getInstance().time)
            val patient = FirebaseDatabase.getInstance().getReference("PatientInfo")
            // push() creates a new unique child key locally; nothing is written until setValue is
            // called below.
            val keytime = patient.push().key
            // Only one dialog shows per press, for the first empty field in this order: first
            // name, last name, birthday, ID number, then prefix. Phone and the address fields are
            // never checked and may be saved empty.
            if (f!= null && f.equals("")){
                        var dialog = AlertDialog.Builder(this)
                        dialog.setTitle("กรอกข้อมูลไม่ครบถ้วน")
                        dialog.setMessage("กรุณาตรวจสอบข้อมูล(ชื่อ)อีกครั้ง")
                        dialog.setPositiveButton("ตกลง"){
                                dialog, which ->
                        }
                        dialog.show()
                    }
                else if(l != null && l.equals("")){
                var dialog = AlertDialog.Builder(this)
                dialog.setTitle("กรอกข้อมูลไม่ครบถ้วน")
                dialog.setMessage("กรุณาตรวจสอบข้อมูล(นามสกุล)อีกครั้ง")
                dialog.setPositiveButton("ตกลง"){
                        dialog, which ->
                }
                dialog.show()
            }
            else if (b_day != null && b_day.equals("")){
                var dialog = AlertDialog.Builder(this)
                dialog.setTitle("กรอกข้อมูลไม่ครบถ้วน")
                dialog.setMessage("กรุณาตรวจสอบข้อมูล(วัน/เดือน/ปีเกิด)อีกครั้ง")
                dialog.setPositiveButton("ตกลง"){
                        dialog, which ->
                }
                dialog.show()
            }
                else if (i_number != null && i_number.equals("")){
                        var dialog = AlertDialog.Builder(this)
                        dialog.setTitle("กรอกข้อมูลไม่ครบถ้วน")
                        dialog.setMessage("กรุณาตรวจสอบข้อมูล(เลขบัตรประชาชน)อีกครั้ง")
                        dialog.setPositiveButton("ตกลง"){
                                dialog, which ->
                        }
                        dialog.show()
                    }
                    else if (prefix != null && prefix.equals("")){
                        var dialog = AlertDialog.Builder(this)
                        dialog.setTitle("กรอกข้อมูลไม่ครบถ้วน")
                        dialog.setMessage("กรุณาตรวจสอบข้อมูล(คำนำหน้า)อีกครั้ง")
                        dialog.setPositiveButton("ตกลง"){
                                dialog, which ->
                        }
                        dialog.show()
                    }
            else{
                // save the patient under the pushed key
                val new = prefix
                // The pushed key is used both as the child path and as a field inside the
                // PatientInfo record. The completion listener is empty, so the main menu opens
                // right after the write is issued, without waiting for its result, and receives
                // the new key as "patientid".
                patient.child(keytime).setValue(PatientInfo(new,f,l,b_day,p_hone,i_number,vil_lage,h_number,v_lage,pl,dist,pro,"",keytime,currentDate)).addOnCompleteListener {

                }
                // back to main menu
                startActivity(Intent(this@AddPatientActivity, mainMenuActivity::class.java).putExtra("patientid",keytime).putExtra("vhvid",vhvid).putExtra("status",status))
            }


        })
        // Back leaves without saving and returns to MainActivity with the same "vhvid" and
        // "status" extras.
        findViewById<Button>(com.belneza.screenpingpong7color.R.id.backAPbutton).setOnClickListener(View.OnClickListener { view ->
            startActivity(Intent(this@AddPatientActivity, MainActivity::class.java).putExtra("vhvid",vhvid).putExtra("status",status))

        })
    }
}
