/*
 * Registration screen that builds one record from a title choice and five text fields, saves it
 * under the "VHV" node of the Firebase Realtime Database, then opens MainActivity. The "vhvid" and
 * "status" extras received at start are passed on unchanged to MainActivity by both buttons. The
 * submit listener reads the inputs only when clicked, checks them in a fixed order, and writes
 * nothing unless all are filled.
 */
package com.belneza.screenpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.example.user.screenriskpingpong7color.tableVHV
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.text.SimpleDateFormat
import java.util.Calendar

class registerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        val userID = intent.extras.getString("vhvid")
        val userStatus = intent.extras.getInt("status")
        val Mr : RadioButton  = findViewById(R.id.MRradioButton)
        val Mrs : RadioButton  = findViewById(R.id.MRSradioButton2)
        val Miss : RadioButton = findViewById(R.id.MISSradioButton3)
        // Captured by the submit listener and kept between clicks; it stays empty until one of the
        // three title buttons is checked.
        var PositionId = ""
        val fname  : EditText = findViewById(R.id.editText7)
        val lastname  : EditText = findViewById(R.id.editText8)
        val phoneNum  : EditText  = findViewById(R.id.editText9)
        val userName  : EditText = findViewById(R.id.editText10)
        val pass : EditText  = findViewById(R.id.editText11)



        val regBtn : Button =  findViewById(R.id.submitRbutton)
        regBtn.setOnClickListener {
            // The checks run in this order, so if several buttons were checked, the last matching
            // one sets the title.
            if (Mr.isChecked){
                PositionId = "นาย"
            }
            if (Mrs.isChecked){
                PositionId = "นาง"
            }
            if (Miss.isChecked){
                PositionId = "นางสาว"
            }
            val fname_inp = fname.text.toString()
            val lastname_inp = lastname.text.toString()
            val phoneNum_inp = phoneNum.text.toString()
            val userName_inp = userName.text.toString()
            val pass_inp = pass.text.toString()
            // Timestamp to the minute, day-month-year with 24-hour time, taken at click time and
            // stored in the record.
            val date= SimpleDateFormat("dd-MM-yyyy HH:mm").format(Calendar.getInstance().getTime())

            var db: DatabaseReference
            db = FirebaseDatabase.getInstance().getReference("VHV")
            // A new unique child key is generated on every click, including clicks that then fail
            // validation.
            val key = db.push().key
            // Every field and a title must be filled in before the record is saved
            if (fname_inp == "") {
                val builder = AlertDialog.Builder(this@registerActivity)
                builder.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { _, _ -> }
                builder.show()
            } else if (lastname_inp == "") {
                val builder = AlertDialog.Builder(this@registerActivity)
                builder.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { _, _ -> }
                builder.show()
            } else if (phoneNum_inp == "") {
                val builder = AlertDialog.Builder(this@registerActivity)
                builder.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { _, _ -> }
                builder.show()
            } else if (userName_inp == "") {

                val builder = AlertDialog.Builder(this@registerActivity)
                builder.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { _, _ -> }
                builder.show()
            } else if (pass_inp == "") {
                val builder = AlertDialog.Builder(this@registerActivity)
                builder.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { _, _ -> }
                builder.show()
            }else if (PositionId == "") {
                val builder = AlertDialog.Builder(this@registerActivity)
                builder.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { _, _ -> }
                builder.show()

            } else {
                // The generated key is stored inside the record as well as used as its path under
                // "VHV".
                val userMember = tableVHV(PositionId, fname_inp,lastname_inp,phoneNum_inp,userName_inp, pass_inp,key,date)
                // The write is asynchronous and the completion listener does nothing, so the
                // screen moves on without waiting for the save to finish or fail.
                db.child(key).setValue(userMember).addOnCompleteListener{}
                // This activity is not finished, so it stays on the back stack beneath
                // MainActivity.
                val nextPage1 = Intent(this@registerActivity, MainActivity::class.java)
                nextPage1.putExtra("vhvid",userID)
                nextPage1.putExtra("status",userStatus)
                startActivity(nextPage1)
            }


        }
        val backBtn : Button = findViewById(R.id.backRbutton)
        // Returns to MainActivity without validating or saving anything.
        backBtn.setOnClickListener{
            val nextPage2 = Intent(this@registerActivity, MainActivity::class.java)
            nextPage2.putExtra("vhvid",userID)
            nextPage2.putExtra("status",userStatus)
            startActivity(nextPage2)
        }
    }
}
