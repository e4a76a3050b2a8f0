/*
 * Collects one health check for a patient, checks it, derives BMI and averaged blood pressure, and
 * stores it in Firebase before returning to mainMenuActivity. All the work happens in the save
 * button's listener, which reads the radio buttons into captured local strings, checks fields one
 * at a time, and writes a HealthInfo under HealthInfo/patientId/timestamp. Both the save and back
 * buttons forward the same three extras they received, vhvid, patientid and status, so the menu
 * gets its context back. play and hide only show or hide the radioGroup5 group and the editText37
 * note field.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.database.FirebaseDatabase
import com.belneza.screenpingpong7color.mainMenuActivity

import java.text.SimpleDateFormat
import java.util.Calendar

class HealthActivity : AppCompatActivity()
{

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health)

        // The !! throws if the activity was started with no extras at all, while a missing vhvid
        // or patientid just gives null here; a null patientId only fails later, at the !! on the
        // write.
        val vhvId = intent.extras!!.getString("vhvid")
        val status = intent.extras!!.getInt("status")
        val patientId = intent.extras!!.getString("patientid")

        val hWeight = findViewById<EditText>(R.id.editText16)
        val hHeight = findViewById<EditText>(R.id.editText18)
        val hWaistline = findViewById<EditText>(R.id.editText19)
        val hSbp = findViewById<EditText>(R.id.editText23)
        val hDbp = findViewById<EditText>(R.id.editText29)
        val hSbp2 = findViewById<EditText>(R.id.editText30)
        val hDbp2 = findViewById<EditText>(R.id.editText31)
        val hFpg = findViewById<EditText>(R.id.editText32)


        var r1 = findViewById<RadioButton>(R.id.radioButton4)
        var r2 = findViewById<RadioButton>(R.id.radioButton5)
        // These strings are locals captured and changed by the click listener, so their values
        // carry over between clicks. Unchecking every option does not reset a choice made on an
        // earlier save attempt.
        var hPale: String = ""

        var r3 = findViewById<RadioButton>(R.id.radioButton23)
        var r4 = findViewById<RadioButton>(R.id.radioButton24)
        var hComplications: String = ""

        var r5  = findViewById<RadioButton>(R.id.radioButton25)
        var r6  = findViewById<RadioButton>(R.id.radioButton26)
        var r7  = findViewById<RadioButton>(R.id.radioButton27)
        var r8  = findViewById<RadioButton>(R.id.radioButton28)
        var r9  = findViewById<RadioButton>(R.id.radioButton29)
        var r10  = findViewById<RadioButton>(R.id.radioButton30)
        var hNature: String = ""
        val hNote = findViewById<EditText>(R.id.editText37)

        val healthSave = findViewById<Button>(com.belneza.screenpingpong7color.R.id.saveHbutton)
        healthSave.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                // For each pair, the later test wins if both are checked. If neither is checked,
                // the earlier value stays.
                if (r1.isChecked) {
                    hPale = "ซีด"
                }
                if (r2.isChecked) {
                    hPale = "ไม่ซีด"
                }
                if (r3.isChecked) {
                    hComplications = "1"
                }
                // r4 sets hNature to "-" first, but any of r5 to r10 that is still checked is
                // tested afterwards and overwrites it. Hiding the group with hide does not uncheck
                // those buttons.
                if (r4.isChecked) {
                    hComplications = "0"
                    hNature = "-"
                }
                if (r5.isChecked) {
                    hNature = "ตา"
                }
                if (r6.isChecked) {
                    hNature = "ไต"
                }
                if (r7.isChecked) {
                    hNature = "เท้า"
                }
                if (r8.isChecked) {
                    hNature = "หัวใจ"
                }
                if (r9.isChecked) {
                    hNature = "สมอง"
                }
                if (r10.isChecked) {
                    hNature = "อื่นๆ"
                }
                val note = hNote.text.toString()

                val weight = hWeight.text.toString()
                val height = hHeight.text.toString()
                val waistline = hWaistline.text.toString()
                val sbp = hSbp.text.toString()
                val dbp = hDbp.text.toString()
                val sbp2 = hSbp2.text.toString()
                val dbp2 = hDbp2.text.toString()
                val fpg = hFpg.text.toString()

                // The key has minute precision, so a second save for the same patient within the
                // same minute writes to the same node and replaces the first record.
                val timestamp = SimpleDateFormat("dd-MM-yyyy HH:mm").format(Calendar.getInstance().time)

                // Only a reference is taken here, so building it before validation writes nothing.
                // Data is sent only from the final else branch.
                val db = FirebaseDatabase.getInstance().getReference("HealthInfo")

                // Only the first empty field, or measurement that is not a number, is reported,
                // and nothing is written until every required value is present. hNature and the
                // note are never required, so hNature can still be empty when r3 is checked.
                if(weight.toFloatOrNull() == null)
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(น้ำหนัก)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(height.toFloatOrNull() == null)
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ส่วนสูง)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(waistline == "")
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(รอบเอว)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(sbp.toFloatOrNull() == null)
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ความดันโลหิตตัวบน ครั้งที่ 1)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(dbp.toFloatOrNull() == null)
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ความดันโลหิตตัวล่าง ครั้งที่ 1)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(sbp2.toFloatOrNull() == null)
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ความดันโลหิตตัวบน ครั้งที่ 2)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(dbp2.toFloatOrNull() == null)
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ความดันโลหิตตัวล่าง ครั้งที่ 2)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(fpg.toFloatOrNull() == null)
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ระดับน้ำตาลในเลือด)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(hPale == "")
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ความซีด)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else if(hComplications == "")
                {
                    val builders = AlertDialog.Builder(this@HealthActivity)
                    builders.setTitle("กรอกข้อมุลไม่ครบถ้วน")
                    builders.setMessage("กรุณาตรวจสอบข้อมูล(ภาวะแทรกซ้อน)อีกครั้ง")
                    builders.setPositiveButton("ตกลง") { _, _ -> }
                    builders.show()
                }
                else
                {
                    // BMI from the weight and the height converted from centimetres to metres
                    val we = weight.toDouble()
                    // The height is taken in centimetres and squared in metres. For example, 170
                    // gives 1.7 × 1.7 = 2.89, and a weight of 70 then gives 70 / 2.89 ≈ 24.22.
                    val he = height.toDouble() * .01 * (height.toDouble() * .01)
                    val bmi = we / he
                    // The stored BMI is the full Double text, for example "24.221453287197235",
                    // with no rounding.
                    val bmis = bmi.toString()

                    // averages of the two blood pressure readings
                    var PA = sbp.toFloat()+sbp2.toFloat()
                    // Example: readings of 120 and 130 give 250 / 2 = 125.0, stored as the text
                    // "125.0". The raw readings are stored as typed, next to this average.
                    var PA2 = PA/2
                    val SBP = PA2.toString()

                    var PB = dbp.toFloat()+dbp2.toFloat()
                    var PB2 = PB/2
                    val dBP = PB2.toString()

                    // The arguments are positional, so their order must match HealthInfo's
                    // constructor. The raw readings, the two averages, the choices and the ids go
                    // in, and the other arguments are a single space.
                    val infrom = HealthInfo(weight,height,waistline,bmis,sbp,dbp,sbp2,dbp2,fpg,hPale," "," "," "," "," "," "," "," "," ",SBP,dBP," ",
                        hComplications,hNature,note,patientId,timestamp," ",vhvId)
                    // setValue replaces whatever is already at patientId/timestamp. The completion
                    // listener is empty, so a failed write is not reported, and the navigation
                    // below runs without waiting for the write.
                    db.child(patientId!!).child(timestamp).setValue(infrom).addOnCompleteListener(OnCompleteListener {})

                    // A new menu activity is started without calling finish, so this screen stays
                    // on the back stack.
                    val intent = Intent(this@HealthActivity, mainMenuActivity::class.java)
                    intent.putExtra("patientid", patientId)
                    intent.putExtra("vhvid", vhvId)
                    intent.putExtra("status", status)
                    startActivity(intent)
                }
            }
        })
        // Goes back to the menu with the same extras and without saving. Anything typed here is
        // not stored.
        findViewById<Button>(com.belneza.screenpingpong7color.R.id.backHbutton).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                val intent = Intent(this@HealthActivity, mainMenuActivity::class.java)
                intent.putExtra("patientid", patientId)
                intent.putExtra("vhvid", vhvId)
                intent.putExtra("status", status)
                startActivity(intent)
            }
        })

    }

    /**
     * Shows the radioGroup5 group and the editText37 note field. The View parameter is not used.
     */
    fun play(v: View)
    {
        findViewById<RadioGroup>(com.belneza.screenpingpong7color.R.id.radioGroup5).visibility = View.VISIBLE
        findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText37).visibility = View.VISIBLE
    }
    /**
     * Hides the same two views with GONE, so they take no space in the layout. Their checked state
     * and text stay as they are and are still read on save.
     */
    fun hide(v: View){
        findViewById<RadioGroup>(com.belneza.screenpingpong7color.R.id.radioGroup5).visibility = View.GONE
        findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText37).visibility = View.GONE
    }
}
