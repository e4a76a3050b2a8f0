/*
 * Shows one patient's name and lets the user pick a health-info time and a questionnaire time
 * before opening the result screen. onCreate reads vhvid, patientid and status from the launching
 * intent. It registers Firebase listeners that fill the name views and rebuild two reversed time
 * lists, then wires three buttons. Pressing button5 binds those lists to two spinners, whose
 * selections land in local variables captured by the Save handler. Save and Back forward the ids
 * and status so the next screen works on the same patient.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.mainMenuActivity

class screenRiskActivity : AppCompatActivity() {

    lateinit var databaseRef: DatabaseReference

    /**
     * Times read from the HealthInfo and Questionnaires children, in the order Firebase returns
     * them; the SS lists hold the same times reversed and are what the spinners show.
     */
    var health = mutableListOf<String>()
    var questionnaire = mutableListOf<String>()
    var healthSS = mutableListOf<String>()
    var questionnaireSS = mutableListOf<String>()
    /**
     * Every Firebase listener in this activity is registered through this object, built from the
     * activity lifecycle, rather than directly on a reference.
     */
    val listeners = ValueListeners(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_risk)

        // The caller must supply all three extras; patientid selects the PatientInfo, HealthInfo
        // and Questionnaires nodes read below.
        var vhvid = intent.extras.getString("vhvid")
        var patientid = intent.extras.getString("patientid")
        var status = intent.extras.getInt("status")

        // Locals captured and updated by the listener callbacks below: j and k count the children
        // read, and countj and countk walk backwards through the lists during the reversed copy.
        var j = 0
        var k = 0
        var countj = 0
        var countk = 0

        //read user name
        databaseRef = FirebaseDatabase.getInstance().reference.child("PatientInfo")
        // Three listeners on the same PatientInfo node fill prefix, first name and last name; each
        // rewrites its view whenever the node changes while the screen shows.
        listeners.add(databaseRef.child(patientid), object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    // getValue maps the snapshot onto PatientInfo, and the view is written only
                    // when the node exists, so a missing patient leaves the text as it was.
                    val st = dataSnapshot.getValue(PatientInfo::class.java)
                    (findViewById(com.belneza.screenpingpong7color.R.id.textView46) as TextView).text = st!!.prefix
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })
        listeners.add(databaseRef.child(patientid), object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val st = dataSnapshot.getValue(PatientInfo::class.java)
                    (findViewById(com.belneza.screenpingpong7color.R.id.textView49) as TextView).text = st!!.fname
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })
        listeners.add(databaseRef.child(patientid), object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val st = dataSnapshot.getValue(PatientInfo::class.java)
                    (findViewById(com.belneza.screenpingpong7color.R.id.textView55) as TextView).text = st!!.lname
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })

        //read Health info
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid)
        // databaseRef now points at HealthInfo for this patient; the name listeners above keep the
        // references they were registered with, so reassigning the field does not move them.
        listeners.add(databaseRef, object : ValueEventListener {
            override fun onDataChange(p0: DataSnapshot) {
                // Both lists are cleared first because each new snapshot delivers the full set of
                // children, and appending without clearing would repeat earlier times.
                health.clear()
                healthSS.clear()
                j = 0
                for (postSnapShot in p0.children) {
                    val value = postSnapShot.getValue(HealthInfo::class.java)
                    var sp_rslt = value!!.time
                    health.add(sp_rslt)
                    j++
                }
                // copy the times in reverse order
                countj = j
                // Example: health = [t1, t2, t3] gives countj 3, so the loop reads indexes 2, 1, 0
                // and healthSS becomes [t3, t2, t1]; an empty node skips the loop, so index -1 is
                // never read.
                for (item in health){
                    var ss = health.get(countj-1)
                    healthSS.add(ss)
                    countj--
                }
            }

            override fun onCancelled(p0: DatabaseError) {
                //listener for cancelled
            }
        })

        //read Questionnaire
        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientid)
        listeners.add(databaseRef, object : ValueEventListener {
            override fun onDataChange(p0: DataSnapshot) {
                questionnaire.clear()
                questionnaireSS.clear()
                k = 0
                for (postSnapShot in p0.children) {
                    val value = postSnapShot.getValue(Questionnaire::class.java)
                    var sp_rslt5 = value!!.time
                    questionnaire.add(sp_rslt5)
                    k++
                }
                // copy the times in reverse order
                countk = k
                // countk starts at the number of questionnaire children, which equals
                // questionnaire.size because both are reset together above.
                for (item in questionnaire){
                    var ss = questionnaire.get(countk-1)
                    questionnaireSS.add(ss)
                    countk--
                }
            }

            override fun onCancelled(p0: DatabaseError) {
                //listener for cancelled
            }
        })

        // time1 and time2 receive the spinner selections; q1_1 and q1_2 are not changed after this
        // point, and Save sends whatever all four hold at the moment it is pressed.
        var time1 = ""
        var time2 = ""

        var q1_1 = ""
        var q1_2 = ""

        // Save button
        (findViewById(com.belneza.screenpingpong7color.R.id.saveSRbutton) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // time1 goes out as "health" and time2 as "questionnaire"; until button5 has been
                // pressed and a spinner has reported a selection, both still carry their initial
                // values.
                var intent: Intent = Intent(this@screenRiskActivity, resultScreenRiskActivity::class.java)
                intent.putExtra("patientid",patientid)
                intent.putExtra("vhvid",vhvid)
                intent.putExtra("health",time1)
                intent.putExtra("questionnaire",time2)
                intent.putExtra("status",status)
                intent.putExtra("q1_1",q1_1)
                intent.putExtra("q1_2",q1_2)
                startActivity(intent)
            }
        })

        // Back button
        (findViewById(com.belneza.screenpingpong7color.R.id.backSRbutton) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Returns to the main menu with the same patient, VHV id and status, starting a
                // new activity rather than finishing this one.
                var intent: Intent = Intent(this@screenRiskActivity, mainMenuActivity::class.java)
                intent.putExtra("patientid",patientid)
                intent.putExtra("vhvid",vhvid)
                intent.putExtra("status",status)
                startActivity(intent)
            }
        })

        //spinner
        (findViewById(com.belneza.screenpingpong7color.R.id.button5) as Button).setOnClickListener {
            // The adapters are built only when this button is pressed, so the spinners show the
            // lists as filled by then; pressing it again after new data arrives rebuilds them.
            var items = healthSS
            var items2 = questionnaireSS

            // Health info
            val spinner = findViewById(R.id.spinner) as Spinner

            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, items)

            spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("not implemented")
                }
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Android also reports the initial selection once an adapter is set, so time1
                    // normally holds the first listed time even if the user never opens the
                    // spinner.
                    time1 = items[position]
                }
            })

            // Questionnaire
            val spinner7 = findViewById(R.id.spinner7) as Spinner

            spinner7.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_activated_1, items2)

            spinner7.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("not implemented")
                }
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    time2 = items2[position]
                }
            })
        }
    }
}
