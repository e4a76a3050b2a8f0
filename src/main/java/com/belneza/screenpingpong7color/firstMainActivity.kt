/*
 * Login screen for two kinds of users, backed by the Firebase Realtime Database. onCreate first
 * checks connectivity: on Wi-Fi or mobile data it shows the login controls, and with no connection
 * it shows an alert. It then subscribes to the "VHV" and "PatientInfo" nodes and keeps six lists
 * filled from each incoming snapshot. The login button compares the typed values with these lists
 * by index and opens the matching user's activity, passing that user's id. The lists fill
 * asynchronously, so a click before data arrives finds no match.
 */
package com.belneza.screenpingpong7color

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.example.user.screenriskpingpong7color.PatientInfo
import com.example.user.screenriskpingpong7color.ValueListeners
import com.example.user.screenriskpingpong7color.detailPatientActivity
import com.example.user.screenriskpingpong7color.tableVHV
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import org.jetbrains.anko.alert

class firstMainActivity : AppCompatActivity() {
    /**
     * Reassigned before the "PatientInfo" listeners are added; listeners already registered keep
     * the reference they were given.
     */
    lateinit var databaseRef: DatabaseReference
    /**
     * These three lists are filled from the same snapshot children in the same order, so entry i
     * of each belongs to the same "VHV" child.
     */
    var username_list = mutableListOf<String>()
    var password_list = mutableListOf<String>()
    var key_list = mutableListOf<String>()
    /**
     * Index-aligned like the VHV lists: card acts as the username, brithday as the password and
     * patientid as the key.
     */
    var pateintusername_list = mutableListOf<String>()
    var pateintpassword_list = mutableListOf<String>()
    var pateintkey_list = mutableListOf<String>()
    /**
     * Built with this activity's lifecycle, and every database listener below is registered
     * through it.
     */
    val listeners = ValueListeners(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_main)
        // getActiveNetworkInfo can return null when there is no network, so the safe call compared
        // with true yields false instead of throwing.
        val connec : ConnectivityManager = getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork : NetworkInfo? = connec.getActiveNetworkInfo()
        val isConnected : Boolean = activeNetwork?.isConnected == true
        // Only the Wi-Fi and mobile types reveal the login fields; any other connected type shows
        // no toast and no alert and leaves the views as the layout sets them.
        if(isConnected) {
            if (activeNetwork?.getType() == ConnectivityManager.TYPE_WIFI)
            {
                findViewById<EditText>(R.id.editText4).visibility=View.VISIBLE
                findViewById<EditText>(R.id.editText5).visibility=View.VISIBLE
                findViewById<TextView>(R.id.textView18).visibility=View.VISIBLE
                findViewById<RadioGroup>(R.id.radioGroup).visibility=View.VISIBLE
                findViewById<Button>(R.id.loginFMbutton).visibility=View.VISIBLE
                Toast.makeText(baseContext,"Connected via WIFI Network", Toast.LENGTH_SHORT).show()
            }
            if (activeNetwork?.getType()==ConnectivityManager.TYPE_MOBILE)
            {
                findViewById<EditText>(R.id.editText4).visibility=View.VISIBLE
                findViewById<EditText>(R.id.editText5).visibility=View.VISIBLE
                findViewById<TextView>(R.id.textView18).visibility=View.VISIBLE
                findViewById<RadioGroup>(R.id.radioGroup).visibility=View.VISIBLE
                findViewById<Button>(R.id.loginFMbutton).visibility=View.VISIBLE
                Toast.makeText(baseContext,"Connected via MOBILE Network", Toast.LENGTH_SHORT).show()
            }
        }else
        {
            // Anko dialog whose close button has an empty handler; setup continues after this
            // branch, so the listeners and the offline button are still wired.
            alert {
                title =  "ไม่มีการเชื่อต่อ Internet"
                message = "เชื่อมต่อ Internet เพื่อใช้งานส่วนของ อสม."
                negativeButton(buttonText = "ปิด") {

                }
            }.show()
        }
            // Read at click time, so the user can switch roles after the screen loads.
            val checkVHV = findViewById<RadioButton>(R.id.radioButton21)
            val checkPatient = findViewById<RadioButton>(R.id.radioButton9)

            databaseRef = FirebaseDatabase.getInstance().reference.child("VHV")
            // Each listener clears its list before refilling, so every update replaces the
            // contents rather than appending; a snapshot with 3 children leaves the list at size
            // 3.
            listeners.add(databaseRef, object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    username_list.clear()
                    snapshot.children.forEach {
                        val vhv = it.getValue(tableVHV::class.java)
                        username_list.add(vhv!!.username)
                    }
                }
            })

            listeners.add(databaseRef, object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    password_list.clear()
                    snapshot.children.forEach {
                        val vhv = it.getValue(tableVHV::class.java)
                        password_list.add(vhv!!.password)
                    }
                }
            })

            listeners.add(databaseRef, object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    key_list.clear()
                    snapshot.children.forEach {
                        val vhv = it.getValue(tableVHV::class.java)
                        key_list.add(vhv!!.vhvid)
                    }
                }
            })


            // Changes only which node the following registrations target.
            databaseRef = FirebaseDatabase.getInstance().reference.child("PatientInfo")
            listeners.add(databaseRef, object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    pateintusername_list.clear()
                    snapshot.children.forEach {
                        val vhv = it.getValue(PatientInfo::class.java)
                        pateintusername_list.add(vhv!!.card)
                    }
                }
            })

            listeners.add(databaseRef, object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    pateintpassword_list.clear()
                    snapshot.children.forEach {
                        val vhv = it.getValue(PatientInfo::class.java)
                        pateintpassword_list.add(vhv!!.brithday)
                    }
                }
            })

            listeners.add(databaseRef, object : ValueEventListener {
                override fun onCancelled(p0: DatabaseError) {
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    pateintkey_list.clear()
                    snapshot.children.forEach {
                        val vhv = it.getValue(PatientInfo::class.java)
                        pateintkey_list.add(vhv!!.patientid)
                    }
                }
            })


            // These ids come from the R class of the com.example.user package, not this package's
            // R.
            val emaileditText = findViewById<EditText>(com.example.user.screenriskpingpong7color.R.id.editText4)
            val passwordeditText = findViewById<EditText>(com.example.user.screenriskpingpong7color.R.id.editText5)
            findViewById<Button>(R.id.loginFMbutton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val inputuser = emaileditText.text.toString()
                    val inputpassword = passwordeditText.text.toString()
                    // A match needs the username and the password at the same index: a name at
                    // index 1 with the password found only at index 3 logs nobody in. The loop
                    // keeps running after a match.
                    if (checkVHV.isChecked)
                    {val size = username_list.size
                    for (i in 0 until size) {
                        if (username_list.get(i) == inputuser && password_list.get(i) == inputpassword) {
                            val intent = Intent(this@firstMainActivity, MainActivity::class.java)
                            // Example: if inputs match entry 2, MainActivity receives key_list[2]
                            // as "vhvid".
                            intent.putExtra("vhvid",key_list.get(i))
                            // Status 0 marks a VHV login and status 1 a patient login for the
                            // receiving activity.
                            intent.putExtra("status",0)
                            startActivity(intent)
                        }
                    }
                    }
                    // A separate if rather than else, so the patient lists are checked
                    // independently of the VHV branch.
                    if (checkPatient.isChecked)
                    {
                        val size = pateintusername_list.size
                        for (i in 0 until size) {
                            if (pateintusername_list.get(i) == inputuser && pateintpassword_list.get(i) == inputpassword) {
                                val intent = Intent(this@firstMainActivity, detailPatientActivity::class.java)
                                // The patient's id from the same index as the matched card and
                                // brithday.
                                intent.putExtra("patientid",pateintkey_list.get(i))
                                intent.putExtra("status",1)
                                startActivity(intent)
                            }
                        }
                    }

                }
            })

            // Opens ScreenOfflineActivity without reading the lists or the connection state, so
            // this path works offline.
            findViewById<Button>(R.id.screenriskofficelinebutton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(this@firstMainActivity, ScreenOfflineActivity::class.java)
                    startActivity(intent)
                }
            })


    }
}
