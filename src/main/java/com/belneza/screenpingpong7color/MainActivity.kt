/*
 * Home screen for the user whose key arrives as the "vhvid" extra. It shows that VHV record's
 * fname, forwards vhvid and status to each sub-screen, and searches PatientInfo by card number.
 * The search callback writes the local keyPatient and stest, which the result TextView's click
 * listener reads, so a tap only opens mainMenuActivity after a search has found a match. Both Back
 * and the menu's logout item show the same confirmation before starting firstMainActivity.
 */
package com.belneza.screenpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.PopupMenu
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.example.user.screenriskpingpong7color.AddPatientActivity
import com.example.user.screenriskpingpong7color.Employees_dataActivity
import com.example.user.screenriskpingpong7color.PatientInfo
import com.example.user.screenriskpingpong7color.User_data
import com.example.user.screenriskpingpong7color.ValueListeners
import com.example.user.screenriskpingpong7color.tableVHV
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.alert

class MainActivity : AppCompatActivity() {
    lateinit var databaseRef: DatabaseReference
    /**
     * Built from this activity's lifecycle when the field is initialised; the VHV name listener is
     * registered through it instead of directly on the reference.
     */
    val listeners = ValueListeners(lifecycle)
    override fun onBackPressed() {
        alert{
            title = "ออกจากระบบ"
            message = "คุณต้องการออกจากระบบใช่หรือไม่ ?"
            // Only the positive button navigates; the negative one just closes the dialog.
            positiveButton("ใช่"){
                startActivity(Intent(this@MainActivity,firstMainActivity::class.java))
            }
            negativeButton("ไม่"){}
        }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // A new PopupMenu is built and inflated on every click; only R.id.logout is handled, and
        // other items return false.
        mose.setOnClickListener {
            val menu = PopupMenu(this, it)
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {

                    R.id.logout -> {
                        alert{
                            title = "ออกจากระบบ"
                            message = "คุณต้องการออกจากระบบใช่หรือไม่ ?"
                            positiveButton("ใช่"){
                                startActivity(Intent(this@MainActivity,firstMainActivity::class.java))
                            }
                            negativeButton("ไม่"){}
                        }.show()

                        true
                    }
                    else -> false
                }
            }

            menu.inflate(R.menu.menu_icon)
            menu.show()

        }

        // Both values are required: extras!! throws if the activity was started without extras,
        // and getInt gives 0 when status is absent.
        val id = intent.extras!!.getString("vhvid")
        val status = intent.extras!!.getInt("status")

        val sid = findViewById<EditText>(R.id.editText6)
        // These locals are captured and shared by the search callback and the name click listener.
        // keyPatient holds the last matched patientid, and stest is 0 only while the last search
        // found a match.
        var keyPatient = ""
        var stest = 1
        var vtest = 1
        // Reads the node VHV/<id>; a missing node maps to null, leaving the name TextView empty.
        databaseRef = FirebaseDatabase.getInstance().reference.child("VHV").child(id)
        listeners.add(databaseRef, object : ValueEventListener
        {
            override fun onDataChange(snapshot: DataSnapshot)
            {
                val reviewData = snapshot.getValue(tableVHV::class.java)
                val review = findViewById<TextView>(R.id.textView132)
                review.text = reviewData?.fname
            }
            override fun onCancelled(databaseError: DatabaseError)
            {}
        })
        // Each navigation button forwards the same vhvid and status extras to its screen.
        addPatient2button.setOnClickListener {
            val intent = Intent(this,AddPatientActivity::class.java)
            intent.putExtra("vhvid",id)
            intent.putExtra("status",status)
            startActivity(intent)
        }
        registerM2button.setOnClickListener {

            val intent = Intent(this,registerActivity::class.java)
            intent.putExtra("vhvid",id)
            intent.putExtra("status",status)
            startActivity(intent)



        }

        button30.setOnClickListener {
            val intent = Intent(this,Employees_dataActivity::class.java)
            intent.putExtra("vhvid",id)
            intent.putExtra("status",status)
            startActivity(intent)
        }
        button34.setOnClickListener {
            val intent = Intent(this,User_data::class.java)
            intent.putExtra("vhvid",id)
            intent.putExtra("status",status)
            startActivity(intent)
        }
        button4.setOnClickListener {
            textView94.visibility = View.VISIBLE
            textView95.visibility = View.VISIBLE
            val idCard =  sid.text.toString()
            // Reassigns the field to the PatientInfo root; the VHV listener was registered earlier
            // and is unaffected.
            databaseRef = FirebaseDatabase
                    .getInstance().
                            reference.
                            child("PatientInfo")
            // A one-time read downloads every PatientInfo child and scans them in order. The
            // comparison is an exact, case-sensitive equals with no trimming, so "123 " does not
            // match card "123".
            databaseRef.addListenerForSingleValueEvent(object: ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    stest = 1
                    for(h in snapshot.children){
                        val valueData = h.getValue(PatientInfo::class.java)
                        if(idCard.equals(valueData!!.card)) {

                            // With children A, B and C where B matches, A sets vtest to 0, then B
                            // resets it to 1, sets stest to 0 and breaks, so no not-found text is
                            // written.
                            vtest = 1
                            keyPatient = valueData.patientid
                            textView94.text = valueData.prefix + " " + valueData.fname + " " + valueData.lname
                            textView95.text ="*กดที่ชื่อผู้ป่วยเพื่อแสดงรายละเอียด"
                            stest = 0
                            break
                        }
                        else{
                            vtest =0
                        }

                    }
                    if(vtest == 0){
                        textView94.text ="ไม่พบช้อมูล"
                    }
                    // When nothing matches, stest stays 1 and this text wins. With no children at
                    // all the loop never runs and only this check fires.
                    if (stest == 1){
                        textView94.text ="ไม่พบข้อมูล"
                    }
                }
                // Errors are ignored, leaving the previous result on screen.
                override fun onCancelled(error: DatabaseError) {
                }

            })
        }
        textView94.setOnClickListener {
            // stest only changes when the next search completes. Editing the card field without
            // pressing button4 still opens the previously matched patient.
            if(stest == 0){
                val intent = Intent(this,mainMenuActivity::class.java)
                intent.putExtra("vhvid",id)
                intent.putExtra("patientid",keyPatient)
                intent.putExtra("status",status)
                startActivity(intent)
            }


        }

    }
}
