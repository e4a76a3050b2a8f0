/*
 * Finds a patient by card number and links to that patient's details. Each tap of the search
 * button reads every child of "PatientInfo" once and compares its card with the text typed in. The
 * first match shows the patient's name and stores its patientid. stest, vtest and patientinfokey
 * are locals shared by the listeners: the search callback sets them, and the name's click handler
 * reads them. So tapping the name does nothing until a search has found a patient. The back button
 * opens MainActivity and passes on vhvid and status.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.MainActivity

class listPatientActivity : AppCompatActivity() {
    /**
     * This is set again on every search tap and read only inside that listener.
     */
    lateinit var databaseRef: DatabaseReference
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_patient)

        val extras = intent.extras
        val id = extras!!.getString("vhvid")
        val status = extras!!.getInt("status")
        val textBox = findViewById<EditText>(R.id.editText15)
        // Keeps the patientid of the last match. A later failed search does not clear it, but it
        // also sets stest to 1, so this key cannot be sent.
        var patientinfokey: String = ""
        // 0 once a patient with the entered card has been found
        var stest: Int = 1
        // 0 when the last checked record did not match the entered card
        var vtest: Int = 1



        val buttonSearchPatient = findViewById<Button>(com.belneza.screenpingpong7color.R.id.button23)
        buttonSearchPatient.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The card must match exactly: no trimming or case folding is done, so "123 " does
                // not match "123".
                var qq: String = textBox.text.toString()

                // Each click reads PatientInfo once, for the text captured at that click.
                databaseRef = FirebaseDatabase.getInstance().getReference().child("PatientInfo");
                databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
                    // On a read error nothing changes, and the screen keeps whatever it showed
                    // before.
                    override fun onCancelled(error: DatabaseError) {
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        stest = 1

                        for (data in snapshot.children) {

                            val d = data.getValue(PatientInfo::class.java)


                            // For cards A, B, C and input B, A sets vtest to 0, then B matches,
                            // sets stest to 0 and vtest to 1, and stops the loop, so C is never
                            // checked. With input D every record fails, stest stays 1 and both
                            // "not found" texts are written. d!! throws if a child cannot be read
                            // as PatientInfo.
                            if (qq == d!!.card ) {
                                patientinfokey = d!!.patientid
                                // The name is prefix, first name and last name, joined by single
                                // spaces.
                                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView64).text = d.prefix + " " + d.fname + " " + d.lname
                                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView93).text = "*กดที่ชื่อผู้ป่วยเพื่อแสดงรายละเอียด"
                                stest = 0
                                vtest = 1
                                break
                            } else {
                                vtest = 0
                            }

                        }

                        // With no children the loop does not run, and vtest keeps its earlier
                        // value.
                        if (vtest == 0) {
                            findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView64).text = "ไม่พบช้อมูล"
                        }
                        // Runs after the vtest check, so when this search found no patient this
                        // text is the one left showing.
                        if (stest == 1) {
                            findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView64).text = "ไม่พบข้อมูล"
                        }
                    }

                })

            }

        });

        // The same TextView shows the search result and also acts as the link to the details
        // screen.
        val patientInfo = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView64)
        patientInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // stest is set back to 1 by each search, so only a search that found a patient
                // leaves the name clickable.
                if (stest == 0) {

                    val intent = Intent(this@listPatientActivity, detailPatientActivity::class.java)
                    intent.putExtra("vhvid", id)
                    intent.putExtra("patientid", patientinfokey)
                    intent.putExtra("status", status)
                    startActivity(intent)
                }
            }
        });

        val buttonBack = findViewById<Button>(com.belneza.screenpingpong7color.R.id.backLPbutton)
        buttonBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // patientid is not passed back here, only the two values this screen received.
                val intent = Intent(this@listPatientActivity, MainActivity::class.java)
                intent.putExtra("vhvid", id)
                intent.putExtra("status", status)
                startActivity(intent)
            }
        });

    }
}
