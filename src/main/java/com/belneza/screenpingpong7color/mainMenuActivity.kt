/*
 * Shows one patient's prefix, first name and last name from the "PatientInfo" database node, and
 * offers buttons that each start another screen. The three intent extras received here (patientid,
 * vhvid, status) are passed on unchanged to every screen it starts, so the selected patient and
 * the other two values carry through navigation. The live reads are registered through a
 * ValueListeners object built from this activity's lifecycle. A confirmed delete removes the
 * patient's nodes under three roots and returns to MainActivity.
 */
package com.belneza.screenpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.TextView
import com.example.user.screenriskpingpong7color.HealthActivity
import com.example.user.screenriskpingpong7color.PatientDetailPatient
import com.example.user.screenriskpingpong7color.PatientInfo
import com.example.user.screenriskpingpong7color.ValueListeners
import com.example.user.screenriskpingpong7color.edit_dataActivity
import com.example.user.screenriskpingpong7color.questionnaireActivity
import com.example.user.screenriskpingpong7color.screenRiskActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.jetbrains.anko.alert

class mainMenuActivity : AppCompatActivity() {
    /**
     * Set in onCreate to the "PatientInfo" root, so any use before onCreate runs throws because
     * the property is lateinit.
     */
    lateinit var databaseRef: DatabaseReference
    /**
     * Built when the activity object is constructed, and holds this activity's lifecycle; each add
     * call pairs a database reference with a listener.
     */
    val listeners = ValueListeners(lifecycle)
    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_menu)

        // The launching intent must carry extras, since they are read without a null check;
        // patientid becomes a child key below, so it selects which record is shown and deleted.
        val vhvId = intent.extras.getString("vhvid")
        // getInt gives 0 when "status" is absent.
        val status= intent.extras.getInt("status")
        val patientId = intent.extras.getString("patientid")
        // Each patient's record therefore lives at PatientInfo/<patientId>.
        databaseRef = FirebaseDatabase.getInstance().reference.child("PatientInfo")
        // Each listener fires once with the current record and again on every later change, so the
        // labels stay current while the screen is showing. Each of the three reads the whole
        // record to fill one label.
        listeners.add(databaseRef.child(patientId), object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The exists() check also covers the moment after deletion, when the record at
                // this path is removed and the listener reports an empty snapshot; the label then
                // keeps its old text instead of being cleared.
                if (snapshot.exists()) {
                    // getValue maps the snapshot's fields onto PatientInfo; because the snapshot
                    // exists, the !! below relies on that mapping returning an object.
                    var currentUser: PatientInfo? = snapshot.getValue(PatientInfo::class.java)
                    var textId61 = findViewById<TextView>(R.id.textView61)
                    textId61.text = currentUser!!.prefix
                }
            }

            // A failed or denied read is ignored, so the label keeps its layout text.
            override fun onCancelled(p0: DatabaseError) {
            }
        })
        listeners.add(databaseRef.child(patientId), object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    var currentUser: PatientInfo? = snapshot.getValue(PatientInfo::class.java)
                    var textId76 = findViewById<TextView>(R.id.textView76)
                    textId76.text = currentUser!!.fname
                }
            }

            override fun onCancelled(p0: DatabaseError) {
            }
        })
        listeners.add(databaseRef.child(patientId), object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    var currentUser: PatientInfo? = snapshot.getValue(PatientInfo::class.java)
                    var textId78 = findViewById<TextView>(R.id.textView78)
                    textId78.text = currentUser!!.lname
                }
            }

            override fun onCancelled(p0: DatabaseError) {
            }
        })
        var backMMbutton = findViewById<Button>(R.id.backMMbutton)
        backMMbutton.setOnClickListener {
            // startActivity is called without finish(), so this screen stays on the back stack
            // under the new MainActivity.
            val intent = Intent(this@mainMenuActivity, MainActivity::class.java)
            intent.putExtra("patientid", patientId);
            intent.putExtra("vhvid", vhvId);
            intent.putExtra("status", status);
            startActivity(intent)
        }
        var addHealthbutton = findViewById<Button>(R.id.addHealthbutton)
        addHealthbutton.setOnClickListener {

            val intent = Intent(this@mainMenuActivity, HealthActivity::class.java)
            intent.putExtra("patientid", patientId);
            intent.putExtra("vhvid", vhvId);
            intent.putExtra("status", status);
            startActivity(intent)
        }

        var addQusetionnairebutton = findViewById<Button>(R.id.addQusetionnairebutton)
        addQusetionnairebutton.setOnClickListener{
            val intent = Intent(this@mainMenuActivity, questionnaireActivity::class.java)
            intent.putExtra("patientid", patientId);
            intent.putExtra("vhvid", vhvId);
            intent.putExtra("status", status);
            startActivity(intent)
        }
        var addScreenRiskbutton = findViewById<Button>(R.id.addScreenRiskbutton)
            addScreenRiskbutton.setOnClickListener{
            val intent = Intent(this@mainMenuActivity, screenRiskActivity::class.java)
            intent.putExtra("patientid", patientId);
            intent.putExtra("vhvid", vhvId);
            intent.putExtra("status", status);
            startActivity(intent)
        }
        var editbutton = findViewById<Button>(R.id.editbutton)
        editbutton.setOnClickListener{
            val intent = Intent(this@mainMenuActivity, edit_dataActivity::class.java)
            intent.putExtra("patientid", patientId);
            intent.putExtra("vhvid", vhvId);
            intent.putExtra("status", status);
            startActivity(intent)
        }
        // Opens PatientDetailPatient with the same three extras.
        var button35 = findViewById<Button>(R.id.button35)
        button35.setOnClickListener{
            val intent = Intent(this@mainMenuActivity, PatientDetailPatient::class.java)
            intent.putExtra("patientid", patientId);
            intent.putExtra("vhvid", vhvId);
            intent.putExtra("status", status);
            startActivity(intent)
        }
        // Asks for confirmation, then deletes all records of the patient
        var button26 = findViewById<Button>(R.id.button26)
        button26.setOnClickListener{
            // Builds an Anko alert dialog; nothing is deleted until the positive button is
            // pressed, and show() at the end displays it.
            alert {
                title = "ยืนยันการลบข้อมูล"
                message = "จะทำการลบข้อมูลทั้งหมด\n- ข้อมูลส่วนตัว\n- ข้อมุลตรวจสุขภาพ\n- ข้อมูลแบบคัดกรองความเสี่ยง\n\nดำเนินการต่อหรือไม่ ?"
                positiveButton("ตกลง") { val intent = Intent(this@mainMenuActivity, MainActivity::class.java)
                    var firedb = FirebaseDatabase.getInstance()
                    // removeValue deletes the node and all of its children; the three deletes are
                    // started one after another and none is awaited, because the completion
                    // listeners are empty.
                    firedb.getReference("PatientInfo").child(patientId).removeValue()
                        .addOnCompleteListener{
                        }
                    // Health data is stored per patient under its own root, keyed by the same
                    // patientId.
                    firedb.getReference("HealthInfo").child(patientId).removeValue()
                        .addOnCompleteListener{
                        }
                    firedb.getReference("Questionnaires").child(patientId).removeValue()
                        .addOnCompleteListener{
                        }
                    intent.putExtra("patientid", patientId);
                    intent.putExtra("vhvid", vhvId);
                    intent.putExtra("status", status);
                    // MainActivity starts right after the deletes are issued, before any of them
                    // reports completion.
                    startActivity(intent)
                }
                // The negative button does nothing beyond closing the dialog, so the patient's
                // data is left as it is.
                negativeButton("ยกเลิก") {

                }
            }.show();
        }
    }


}
